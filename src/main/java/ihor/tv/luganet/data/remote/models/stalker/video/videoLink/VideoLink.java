package ihor.tv.luganet.data.remote.models.stalker.video.videoLink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Play link of a video or episode: {"status": "OK", "results": "http://..."}.
 */
public class VideoLink {

    @SerializedName("results")
    @Expose
    private String results;

    public String getResults() {
        return results;
    }
}
