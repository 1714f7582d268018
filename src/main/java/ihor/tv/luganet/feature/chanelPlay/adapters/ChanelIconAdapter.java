/*
 * Shows a list of channels as a row of logo images. addChanel replaces the whole list and redraws
 * it. Each bound row then loads its logo through Picasso from a fixed portal address plus the
 * channel's logo path, scaled to 60 by 60. The view holder binds its image view with Butter Knife
 * when it is created.
 */
package ihor.tv.luganet.feature.chanelPlay.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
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

public class ChanelIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ResultChanel> mChanelList = new ArrayList<>();

    public ChanelIconAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChanelIconViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chanel_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChanelIconViewHolder chanelIconViewHolder = (ChanelIconViewHolder) holder;
        ResultChanel chanel = mChanelList.get(position);
        // Picasso loads asynchronously and cancels any earlier request aimed at the same image
        // view, so a recycled row does not end up showing the previous channel's logo.
        Picasso.with(mContext).load("http://iptv-portal.example/" + chanel.getLogo()).resize(60, 60).into(chanelIconViewHolder.mIvChanelIcon);
    }

    @Override
    public int getItemCount() {
        return mChanelList.size();
    }

    public void addChanel(List<ResultChanel> chanelList) {
        // Clearing first makes each call a replace, not an append; an empty list leaves no rows.
        mChanelList.clear();
        mChanelList.addAll(chanelList);
        notifyDataSetChanged();
    }

    static class ChanelIconViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivChanelIcon)
        AppCompatImageView mIvChanelIcon;


        ChanelIconViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
