package ihor.tv.luganet.data.remote.models.stalker.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Archive link of a guide entry: {"status": "OK", "results": "http://..."}.
 */
public class EpgLinkResponse {

    @SerializedName("results")
    @Expose
    private String results;

    public String getResults() {
        return results;
    }
}
