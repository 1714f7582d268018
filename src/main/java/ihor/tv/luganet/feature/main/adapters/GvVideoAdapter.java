/*
 * Feeds a list or grid of video entries through an ArrayAdapter, showing cover, name, year,
 * genres, a not-ended marker and a favorite checkbox. It keeps its own list, and getCount reports
 * that list's size. getView inflates or reuses a row, looks up its views and fills them from the
 * item at that position. A checkbox click tells the FavoriteVideoListener and writes the new
 * favorite flag back into the item. registerCallBack must come before any tap.
 */
package ihor.tv.luganet.feature.main.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.squareup.picasso.Picasso;

import ihor.tv.luganet.R;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GvVideoAdapter extends ArrayAdapter {

    /**
     * getView inflates item_film_info itself, so the resource passed here does not decide the row
     * layout.
     */
    public GvVideoAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    private FavoriteVideoListener mFavoriteVideoListener;

    private Context context;
    /**
     * updateList fills this list by copying, and getList hands it out directly.
     */
    private List<ResultVideoInfo> list = new ArrayList<>();

    /**
     * Replaces all items and redraws; an empty list leaves no rows.
     */
    public void updateList(List<ResultVideoInfo> videoInfoList){
        list.clear();
        list.addAll(videoInfoList);
        notifyDataSetChanged();
    }

    private LayoutInflater inflater;

    public void registerCallBack(FavoriteVideoListener favoriteVideoListener){
        mFavoriteVideoListener = favoriteVideoListener;
    }

    public interface FavoriteVideoListener{
        void addFavoriteVideo(String id);
        void delFavoriteVideo(String id);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the live list rather than a copy, so callers' changes show after the next redraw.
     */
    public List<ResultVideoInfo> getList() {
        return list;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        AppCompatImageView logo;
        AppCompatTextView genre;
        AppCompatTextView notEnded;
        AppCompatTextView name;
        AppCompatTextView year;
        AppCompatCheckBox checkBox;

        // Reuses a recycled row when one is given and inflates only otherwise.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_film_info, parent, false);
        } else {
            view = convertView;
        }

        // No holder is cached, so every call looks each view up again in the row.
        logo = view.findViewById(R.id.ivVideoInfo);
        genre = view.findViewById(R.id.tvGenre);
        notEnded = view.findViewById(R.id.tvNotEn);
        name = view.findViewById(R.id.tvVideoName);
        year = view.findViewById(R.id.tvVideoYear);
        checkBox = view.findViewById(R.id.chFavoriteVideo);
        name.setText(list.get(position).getName());
        year.setText(list.get(position).getYear());
        // Logs the cover path of each row at Timber's wtf level.
        Timber.wtf(list.get(position).getCover());
        genre.setText(list.get(position).getGenres());
        // The cover URL is a fixed host plus the item's cover path.
        Picasso.with(context).load("http://media.example/" + list.get(position).getCover()).into(logo);
        // Only a favorite value of 1 checks the box; setting both states clears leftovers from a
        // recycled row.
        if (list.get(position).getFavorite() == 1){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        // The box has already toggled when this runs. Writing the flag back into the item, for
        // example setting it to 1 after a check, keeps the box checked when the row is rebuilt.
        checkBox.setOnClickListener( v -> {
            if (!checkBox.isChecked()){
                mFavoriteVideoListener.delFavoriteVideo(list.get(position).getId().toString());
                list.get(position).setFavorite(0);
            }else {
                mFavoriteVideoListener.addFavoriteVideo(list.get(position).getId().toString());
                list.get(position).setFavorite(1);
            }
        });

        // INVISIBLE keeps the marker's space in the layout, so rows line up whether or not it
        // shows.
        if (list.get(position).getNotEnded() == 1){
            notEnded.setVisibility(View.VISIBLE);
        }else {
            notEnded.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
