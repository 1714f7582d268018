/*
 * Gson fills this wrapper from a video list reply; getResults returns the parsed ResultVideoInfo
 * list, or null when "results" is missing.
 */
package ihor.tv.luganet.data.remote.models.stalker.video.videoInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of videos.
 */
public class VideoInfo {

    @SerializedName("results")
    @Expose
    private List<ResultVideoInfo> results;

    public List<ResultVideoInfo> getResults() {
        return results;
    }
}
