/*
 * Gson maps one guide entry from an element of Epg's results. Every field is boxed or a String, so
 * a missing key leaves null, and unboxing that null throws.
 */
package ihor.tv.luganet.data.remote.models.stalker.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One programme guide entry; start and end are Unix seconds.
 */
public class ResultEpg {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * These are seconds, not milliseconds. End minus start gives the length: start 3600 and end
     * 5400 is 1800 s, or 30 minutes. Multiply by 1000 before building a java.util.Date.
     */
    @SerializedName("start")
    @Expose
    private Long start;

    @SerializedName("end")
    @Expose
    private Long end;

    @SerializedName("in_archive")
    @Expose
    private Integer inArchive;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getStart() {
        return start;
    }

    public Long getEnd() {
        return end;
    }

    public Integer getInArchive() {
        return inArchive;
    }
}
