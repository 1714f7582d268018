/*
 * Gson fills each channel from one element of Chanel's results array; boxed and String fields stay
 * null when their key is missing.
 */
package ihor.tv.luganet.data.remote.models.stalker.chanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One TV channel.
 */
public class ResultChanel {

    /**
     * Boxed, so getId returns null for a missing id, and unboxing that to int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("genre_id")
    @Expose
    private String genreId;

    /**
     * Primitive, so an absent key reads as 0.
     */
    @SerializedName("favorite")
    @Expose
    private int favorite;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getGenreId() {
        return genreId;
    }

    public int getFavorite() {
        return favorite;
    }
}
