package ihor.tv.luganet.data.remote.models.stalker.video.videoQuality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Media API reply listing the quality variants of a video.
 */
public class VideoQualityResponse {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
