/*
 * One genre of a video category; id and title are Strings and stay null when their key is missing.
 */
package ihor.tv.luganet.data.remote.models.stalker.video.videoGenre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video genre.
 */
public class ResultVideoGenres {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
