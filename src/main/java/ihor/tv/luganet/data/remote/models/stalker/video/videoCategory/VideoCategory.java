package ihor.tv.luganet.data.remote.models.stalker.video.videoCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of video categories.
 */
public class VideoCategory {

    @SerializedName("results")
    @Expose
    private List<ResultVideoCategory> results;

    public List<ResultVideoCategory> getResults() {
        return results;
    }
}
