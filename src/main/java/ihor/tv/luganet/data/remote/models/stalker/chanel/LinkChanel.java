package ihor.tv.luganet.data.remote.models.stalker.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stream link of a channel: {"status": "OK", "results": "http://..."}.
 */
public class LinkChanel {

    @SerializedName("results")
    @Expose
    private String results;

    public String getResults() {
        return results;
    }
}
