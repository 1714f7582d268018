/*
 * One quality variant: the quality code and its url, both Strings left null when missing. Because
 * the code is a String, compare it with equals, not ==.
 */
package ihor.tv.luganet.data.remote.models.stalker.video.videoQuality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One quality variant; quality is a code "1".."7".
 */
public class Result {

    @SerializedName("quality")
    @Expose
    private String quality;

    @SerializedName("url")
    @Expose
    private String url;

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }
}
