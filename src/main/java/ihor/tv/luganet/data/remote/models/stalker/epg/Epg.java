/*
 * Declared as ArrayList, so Gson builds an ArrayList for "results"; getResults returns that same
 * list, or null when the key is absent.
 */
package ihor.tv.luganet.data.remote.models.stalker.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Programme guide of a channel.
 */
public class Epg {

    @SerializedName("results")
    @Expose
    private ArrayList<ResultEpg> results;

    public ArrayList<ResultEpg> getResults() {
        return results;
    }
}
