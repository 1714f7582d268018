/*
 * Keeps a few strings and one boolean in a single private SharedPreferences file, each under its
 * own fixed key. Each setter writes one key with apply. Each getter reads it back, returning an
 * empty string when the key is absent, or true for the save-pass flag. Both login and clear erase
 * the whole file.
 */
package ihor.tv.luganet.data.local;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    /**
     * Changing this name points every helper at a new, empty file; values stored under the old
     * name are not carried over.
     */
    private static final String PREF_FILE_NAME = "ihor.tv.megalinktv";

    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_LOGIN = "user_login";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_ID_USER = "user_id";
    private static final String KEY_REMINDER_TEXT = "reminder_text";
    private static final String KEY_IS_SAVE_PASS = "is_save_pass";
    private static final String KEY_ID_CHANEL_IS_PLAY = "id_chanel_is_play";

    private final SharedPreferences mPreferences;

    public PreferencesHelper(Context context) {
        // Within one process Android returns the same SharedPreferences object for the same name,
        // so separate helpers see each other's writes at once.
        mPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setToken(String token) {
        // apply updates the in-memory copy before returning, so getToken sees the new value
        // straight away, while the disk write happens later and reports no failure. A null token
        // removes the key, and getToken then returns an empty string.
        mPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken() {
        return mPreferences.getString(KEY_TOKEN, "");
    }

    public void setLogin(String login) {
        mPreferences.edit().putString(KEY_LOGIN, login).apply();
    }

    public String getLogin() {
        return mPreferences.getString(KEY_LOGIN, "");
    }

    public void setPassword(String password) {
        mPreferences.edit().putString(KEY_PASSWORD, password).apply();
    }

    public String getPassword() {
        return mPreferences.getString(KEY_PASSWORD, "");
    }

    public void setUserId(String userId) {
        mPreferences.edit().putString(KEY_ID_USER, userId).apply();
    }

    public String getUserId() {
        return mPreferences.getString(KEY_ID_USER, "");
    }

    public void setReminderText(String reminderText) {
        mPreferences.edit().putString(KEY_REMINDER_TEXT, reminderText).apply();
    }

    public String getReminderText() {
        return mPreferences.getString(KEY_REMINDER_TEXT, "");
    }

    public void setIsSavePass(boolean isSavePass) {
        mPreferences.edit().putBoolean(KEY_IS_SAVE_PASS, isSavePass).apply();
    }

    public boolean getIsSavePass() {
        // Reads true until false is stored, and goes back to true after clear.
        return mPreferences.getBoolean(KEY_IS_SAVE_PASS, true);
    }


    public void setIdChanelIsPlay(String idChanelIsPlay) {
        mPreferences.edit().putString(KEY_ID_CHANEL_IS_PLAY, idChanelIsPlay).apply();
    }

    public String getIdChanelIsPlay() {
        return mPreferences.getString(KEY_ID_CHANEL_IS_PLAY, "");
    }

    public void login() {
        // Wipes every key in the file, including the save-pass flag, so afterwards every getter
        // returns its default.
        clear();
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }


}
