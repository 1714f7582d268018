/*
 * Gson fills this wrapper from the genre reply; getResults gives the parsed list, or null when
 * "results" is absent, so callers must check before iterating.
 */
package ihor.tv.luganet.data.remote.models.stalker.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of TV genres (channel categories).
 */
public class ChanelCategory {

    @SerializedName("results")
    @Expose
    private List<ResultChanelCategory> results;

    public List<ResultChanelCategory> getResults() {
        return results;
    }
}
