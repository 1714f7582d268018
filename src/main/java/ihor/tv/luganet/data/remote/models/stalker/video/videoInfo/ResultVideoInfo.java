/*
 * Gson builds one video by reflection from an element of VideoInfo's results. Text values and
 * numeric-looking values alike are kept as Strings and are null when missing, while favorite and
 * notEnded are primitives that read 0 when absent. setFavorite is the only mutator, so apart from
 * that flag the object carries exactly what the reply held.
 */
package ihor.tv.luganet.data.remote.models.stalker.video.videoInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One video.
 */
public class ResultVideoInfo {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("original_name")
    @Expose
    private String originalName;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("director")
    @Expose
    private String director;

    @SerializedName("actors")
    @Expose
    private String actors;

    /**
     * Year, hd, censored and both ratings are Strings. Gson's String handling also accepts a JSON
     * number, so a reply that sends the year as a number still parses, but callers must convert
     * the value before doing arithmetic with it.
     */
    @SerializedName("year")
    @Expose
    private String year;

    @SerializedName("genres")
    @Expose
    private String genres;

    @SerializedName("censored")
    @Expose
    private String censored;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("hd")
    @Expose
    private String hd;

    @SerializedName("rating_kinopoisk")
    @Expose
    private String ratingKinopoisk;

    @SerializedName("rating_imdb")
    @Expose
    private String ratingImdb;

    /**
     * Null when the key is missing, while an empty JSON array gives an empty list, so callers must
     * handle the two cases separately.
     */
    @SerializedName("series")
    @Expose
    private ArrayList<String> series;

    /**
     * Primitive, so a missing key reads as 0; notEnded below behaves the same way.
     */
    @SerializedName("favorite")
    @Expose
    private int favorite;

    @SerializedName("not_ended")
    @Expose
    private int notEnded;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public String getActors() {
        return actors;
    }

    public String getYear() {
        return year;
    }

    public String getGenres() {
        return genres;
    }

    public String getCensored() {
        return censored;
    }

    public String getCover() {
        return cover;
    }

    public String getHd() {
        return hd;
    }

    public String getRatingKinopoisk() {
        return ratingKinopoisk;
    }

    public String getRatingImdb() {
        return ratingImdb;
    }

    public ArrayList<String> getSeries() {
        return series;
    }

    public int getFavorite() {
        return favorite;
    }

    /**
     * Changes only this object in memory; nothing here sends the new value anywhere.
     */
    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getNotEnded() {
        return notEnded;
    }
}
