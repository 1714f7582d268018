/*
 * One serial: a name and its episodes, with episodes null rather than empty when the key is
 * absent. Other packages also declare a class named Result, so imports must pick this package.
 */
package ihor.tv.luganet.data.remote.models.stalker.video.videoInfoMegalinkApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One serial in the media API reply.
 */
public class Result {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("episodes")
    @Expose
    private List<Episode> episodes;

    public String getName() {
        return name;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
