/*
 * Shows channels in a RecyclerView, one row per ResultChanel with name, genre id, logo and a
 * favorite checkbox. addChanel replaces the whole list and redraws it. onBindViewHolder fills a
 * recycled row from the item at its position and wires the checkbox to the FavoriteChanelListener.
 * registerCallBack must be called before the user taps a checkbox, because the click handler calls
 * the listener directly.
 */
package ihor.tv.luganet.feature.main.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ihor.tv.luganet.R;
import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanel;

import java.util.ArrayList;
import java.util.List;

public class ChanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter; addChanel copies the caller's items into it, so later changes to the
     * caller's list do not show here.
     */
    private List<ResultChanel> mChanelList = new ArrayList<>();
    private Context mContext;
    private FavoriteChanelListener mFavoriteChanelListener;

    public ChanelAdapter(Context context) {
        mContext = context;
    }

    public interface FavoriteChanelListener{
        void addFavoriteChanel(String id);
        void delFavoriteChanel(String id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ChanelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chanel, parent, false));
    }

    public void registerCallBack(FavoriteChanelListener favoriteChanelListener){
        mFavoriteChanelListener = favoriteChanelListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ChanelViewHolder instances.
        ChanelViewHolder chanelViewHolder = (ChanelViewHolder) holder;

        ResultChanel chanel = mChanelList.get(position);
        chanelViewHolder.mTvChanelName.setText(chanel.getName());
        chanelViewHolder.mTvChanelCategory.setText(chanel.getGenreId());

        // The logo URL is a fixed host plus the item's logo path, and Picasso scales the image to
        // 60 by 55 pixels.
        Picasso.with(mContext).load("http://media.example/" + mChanelList.get(position).getLogo()).resize(60, 55).into(chanelViewHolder.mIvLogoChanel);
        // Only a favorite value of 1 checks the box. Both branches set the state, so a recycled
        // row never keeps the previous channel's check.
        if (chanel.getFavorite() == 1){
            chanelViewHolder.mChBFavoriteChanel.setChecked(true);
        }else {
            chanelViewHolder.mChBFavoriteChanel.setChecked(false);
        }
        // Replaced on every bind, so a recycled row reports the channel it now shows. By the time
        // onClick runs the box has already toggled, so unchecked means remove and checked means
        // add.
        chanelViewHolder.mChBFavoriteChanel.setOnClickListener(v ->{
            if (!chanelViewHolder.mChBFavoriteChanel.isChecked()){
                mFavoriteChanelListener.delFavoriteChanel(chanel.getId().toString());
            }else {
                mFavoriteChanelListener.addFavoriteChanel(chanel.getId().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChanelList.size();
    }

    /**
     * Replaces the list rather than appending to it; an empty list clears every row.
     */
    public void addChanel(List<ResultChanel> chanelList) {
        mChanelList.clear();
        mChanelList.addAll(chanelList);
        notifyDataSetChanged();
    }

    static class ChanelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvChanelName)
        AppCompatTextView mTvChanelName;
        @BindView(R.id.tvChanelCategory)
        AppCompatTextView mTvChanelCategory;
        @BindView(R.id.ivLogoChanel)
        AppCompatImageView mIvLogoChanel;
        @BindView(R.id.chFavoriteChanel)
        AppCompatCheckBox mChBFavoriteChanel;

        ChanelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
