/*
 * Only "results" is mapped, so "status" is dropped and callers cannot check it; getResults is null
 * if the key is missing.
 */
package ihor.tv.luganet.data.remote.models.stalker.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of TV channels: {"status": "OK", "results": [...]}.
 */
public class Chanel {

    @SerializedName("results")
    @Expose
    private List<ResultChanel> results;

    public List<ResultChanel> getResults() {
        return results;
    }
}
