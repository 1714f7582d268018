package ihor.tv.luganet.data.remote.models.stalker.video.videoInfoMegalinkApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Media API reply for a serial: {"result": [{"name": ..., "episodes": [...]}]}.
 */
public class VideoSerialMagalinkApiResponse {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
