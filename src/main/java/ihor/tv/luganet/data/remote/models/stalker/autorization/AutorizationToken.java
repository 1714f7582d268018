/*
 * Gson copies the token and user id from the auth reply into these fields by reflection; either
 * getter returns null when its key is absent.
 */
package ihor.tv.luganet.data.remote.models.stalker.autorization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of stalker_portal/auth/token (password grant).
 */
public class AutorizationToken {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
