/*
 * Gson fills this wrapper from a genre reply; getResults returns the parsed list, or null when
 * "results" is absent.
 */
package ihor.tv.luganet.data.remote.models.stalker.video.videoGenre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of video genres of a category.
 */
public class VideoGenres {

    @SerializedName("results")
    @Expose
    private List<ResultVideoGenres> results;

    public List<ResultVideoGenres> getResults() {
        return results;
    }
}
