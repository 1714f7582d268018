/*
 * Shows video entries as slider cards in a RecyclerView, one ResultVideoInfo per card. addSlider
 * replaces the list and redraws. onBindViewHolder builds each card's text from the item fields
 * plus string resources and loads the cover with Picasso. Its hd and censored fields must not be
 * null, since equals is called on them.
 */
package ihor.tv.luganet.feature.main.adapters;

import android.content.Context;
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
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * addSlider copies the caller's items into this list, so later changes to the caller's list do
     * not show here.
     */
    private List<ResultVideoInfo> mSliderList = new ArrayList<>();
    private Context mContext;

    public SliderAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself.
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SliderViewHolder instances.
        SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
        ResultVideoInfo videoInfo = mSliderList.get(position);
        sliderViewHolder.mTvNameVideo.setText(videoInfo.getName());
        // Genres, year and a suffix are joined with a slash, so genres "Drama" and year "2010"
        // give "Drama/2010 год.".
        sliderViewHolder.mTvGenreTimeDateVideo.setText(videoInfo.getGenres() + "/" + videoInfo.getYear() + " год.");
        sliderViewHolder.mTvDirector.setText(mContext.getResources().getString(R.string.director)  + videoInfo.getDirector());
        // Only the string "1" gives the HD label; any other value gives SD.
        if (videoInfo.getHd().equals("1")){
            sliderViewHolder.mTvHd.setText(mContext.getResources().getString(R.string.hd) + " HD");
        }else {
            sliderViewHolder.mTvHd.setText(mContext.getResources().getString(R.string.hd) + " SD");
        }

        // The rating is appended straight after the resource prefix, with no separator added.
        sliderViewHolder.mTvKinopoisk.setText( mContext.getResources().getString(R.string.kinipoisk)  + videoInfo.getRatingKinopoisk());
        sliderViewHolder.tvCensored.setText(videoInfo.getDescription());
        // Only the string "1" selects the +18 age-limit text; any other value selects the no-limit
        // text.
        if (videoInfo.getCensored().equals("1")){
            sliderViewHolder.mTvDescription.setText("Возрастные ограничения: +18");
        }else {
            sliderViewHolder.mTvDescription.setText("Возрастные ограничения: нет");
        }
        // The cover URL is a fixed host plus the item's cover path, loaded without resizing.
        Picasso.with(mContext).load("http://media.example/" + videoInfo.getCover()).into(sliderViewHolder.ivSlider);
    }

    @Override
    public int getItemCount() {
        return mSliderList.size();
    }

    /**
     * Replaces all cards rather than appending; an empty list clears the slider.
     */
    public void addSlider(List<ResultVideoInfo> videoInfoList) {
        mSliderList.clear();
        mSliderList.addAll(videoInfoList);
        notifyDataSetChanged();
    }


    static class SliderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNameVideo)
        AppCompatTextView mTvNameVideo;
        @BindView(R.id.tvGenreTimeDateVideo)
        AppCompatTextView mTvGenreTimeDateVideo;
        @BindView(R.id.tvDirector)
        AppCompatTextView mTvDirector;
        @BindView(R.id.tvHd)
        AppCompatTextView mTvHd;
        @BindView(R.id.tvKinopoisk)
        AppCompatTextView mTvKinopoisk;
        @BindView(R.id.tvDescription)
        AppCompatTextView mTvDescription;
        @BindView(R.id.ivSlider)
        AppCompatImageView ivSlider;
        @BindView(R.id.tvCensored)
        AppCompatTextView tvCensored;

        SliderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
