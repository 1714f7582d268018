/*
 * One episode of a serial from the media API. Gson fills url, season name and series name from the
 * keys named, and each stays null when its key is missing.
 */
package ihor.tv.luganet.data.remote.models.stalker.video.videoInfoMegalinkApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One episode of a serial.
 */
public class Episode {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("season_name")
    @Expose
    private String seasonName;

    @SerializedName("series_name")
    @Expose
    private String seriesName;

    public String getUrl() {
        return url;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getSeriesName() {
        return seriesName;
    }
}
