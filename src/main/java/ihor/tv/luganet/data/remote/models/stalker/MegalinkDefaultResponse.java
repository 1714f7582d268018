/*
 * Gson fills these fields by reflection from the JSON keys named in @SerializedName; nothing sets
 * them afterwards.
 */
package ihor.tv.luganet.data.remote.models.stalker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the request form endpoint: {"success": true, "message": "..."}.
 */
public class MegalinkDefaultResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A reply without "success" leaves the primitive at false.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
