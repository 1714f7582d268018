package ihor.tv.luganet.data.remote.models.stalker.video.videoInfoSerialMrgalinkApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Media API reply for a film: {"result": [{"name": ..., "url": ..., "screenshots": [...]}]}.
 */
public class VideoMegalinkApiResponse {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
