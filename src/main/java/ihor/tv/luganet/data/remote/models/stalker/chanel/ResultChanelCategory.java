/*
 * One genre entry. Its id is a String, the same type as ResultChanel's genreId, and both fields
 * are null when their key is missing.
 */
package ihor.tv.luganet.data.remote.models.stalker.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One TV genre (channel category).
 */
public class ResultChanelCategory {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
