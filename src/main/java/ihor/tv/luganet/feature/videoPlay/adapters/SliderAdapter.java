/*
 * Shows a list of image URLs in a RecyclerView, one item_series row per URL, loading each image
 * with Picasso into the row's ivMiniLogo. The list is replaced wholesale by addSeries, which then
 * refreshes the whole adapter; rows are created only as CategoryViewHolder, whose image field is
 * bound by ButterKnife.
 */
package ihor.tv.luganet.feature.videoPlay.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ihor.tv.luganet.R;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mSeriesList = new ArrayList<>();
    private Context mContext;

    public SliderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only CategoryViewHolder, whatever the
        // view type.
        CategoryViewHolder categoryViewHolder=(CategoryViewHolder)holder;
        String imageUrl = mSeriesList.get(position);
        Log.wtf("test",imageUrl);
        Picasso.with(mContext)
                .load(imageUrl)
                .into(categoryViewHolder.ivMiniLogo);
    }

    @Override
    public int getItemCount() {
        return mSeriesList.size();
    }


    /**
     * Clears before copying, so each call shows exactly the given list; an empty list empties the
     * slider.
     */
    public void addSeries(List<String> series) {
        mSeriesList.clear();
        mSeriesList.addAll(series);
        notifyDataSetChanged();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMiniLogo)
        AppCompatImageView ivMiniLogo;

        CategoryViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills ivMiniLogo here, so it is set before onBindViewHolder loads an
            // image into it.
            ButterKnife.bind(this, itemView);
        }
    }

}
