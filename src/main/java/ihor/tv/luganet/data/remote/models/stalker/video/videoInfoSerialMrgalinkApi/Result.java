/*
 * One film: a name, a play url and a screenshot list, each null when its key is missing. Sibling
 * packages declare classes named Result as well, so the import decides which one is parsed.
 */
package ihor.tv.luganet.data.remote.models.stalker.video.videoInfoSerialMrgalinkApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One film in the media API reply.
 */
public class Result {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("screenshots")
    @Expose
    private List<String> screenshots;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getScreenshots() {
        return screenshots;
    }
}
