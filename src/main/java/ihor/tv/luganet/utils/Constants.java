/*
 * Holds the app's shared string and number constants, grouped in nested classes by use. The groups
 * are server and request keys, notification names, fragment tags and indexes, video field keys,
 * category and sort values, preference keys and an intent key. The nested classes are inner
 * classes, but their constant fields are static. They are therefore read without any instance, for
 * example as Constants.Remote.BASE_URL.
 */
package ihor.tv.luganet.utils;

public final class Constants {

  public class Remote {
    public static final String BASE_URL = "http://portal.tvservice.example/";

    private static final String DOMEN_PROD_LIVE = "portal.tvservice.example";
    public static final String AUTHORIZATION = "Authorization";
    public static final String HEADER_ACCEPT_KEY = "accept";
    public static final String HEADER_ACCEPT_VALUE = "application/json";
    /**
     * Together with GRAND_TYPE_VALUE this forms grant_type=password, the field of the OAuth 2
     * password grant.
     */
    public static final String GRAND_TYPE_KEY = "grant_type";
    public static final String GRAND_TYPE_VALUE = "password";
    public static final String CLIENT_TYPE_KEY = "client_type";
    public static final String CLIENT_TYPE_VALUE = "Android";
    public static final String NOTIFICATION_TAG = "notification_tag";
    /**
     * 24 × 60 × 60 = 86400 seconds in a day.
     */
    public static final long DAY_TO_SECOND = 86400;
    public static final long INTERVAL_30_MIN =5000;
    /**
     * Milliseconds: 60 × 60 × 3 × 1000 = 10,800,000, which is three hours.
     */
    public static final long INTERVAL_180_MIN = 60 * 60 * 3 * 1000;
    /**
     * 60 × 60 × 24 × 1000 = 86,400,000 ms, one day. The product is computed in int before widening
     * to long. It fits here, but 25 days (2,160,000,000) would overflow.
     */
    public static final long INTERVAL_24_HOU = 60 * 60 * 24 * 1000;


    public static final String NOTIFICATION_TAG_1 = "notification_tag_1";
    public static final String NOTIFICATION_TAG_2 = "notification_tag_2";

    public static final String NOTIFICATION_CHANNEL_NAME = "Skyview notification tv";
    public static final String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID_TV";
    public static final String VIDEO_FRAGMENT_TAG =  "video_fragment";

    /**
     * Index 1 sits between HOME_FRAGMENT 0 and CAMERA_FRAGMENT 2, and each index pairs with the
     * fragment tag of the same prefix.
     */
    public static final int VIDEO_FRAGMENT = 1;

    /**
     * Key strings for single video attributes. The code that writes a value and the code that
     * reads it must use the same constant.
     */
    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_NAME = "video_name";
    public static final String VIDEO_CENSORED = "video_censored";
    public static final String VIDEO_MPAA = "video_rating_mpaa";
    public static final String VIDEO_KINOPOISK = "video_rating_kinopoisk";
    public static final String VIDEO_YEAR = "video_year";
    public static final String VIDEO_INFO = "video_info";
    public static final String VIDEO_HD = "video_hd";
    public static final String VIDEO_COVER = "video_cover";
    public static final String VIDEO_ORIGINAL_NAME = "video_original_name";
    public static final String VIDEO_SERIES = "video_series";
    public static final String VIDEO_DESCRIPTION = "video_description";
    public static final String VIDEO_LINK = "video_link";
    public static final String VIDEO_ACTORS = "video_actors";
    public static final String VIDEO_DIRECTOR = "video_director";
    public static final String VIDEO_GENRES = "video_genres";


    public static final String HOME_FRAGMENT_TAG =  "home_fragment";
    public static final String CAMERA_FRAGMENT_TAG =  "camera_fragment";

    public static final int HOME_FRAGMENT = 0;

    public static final int CAMERA_FRAGMENT = 2;

    /**
     * The two values differ in case: movies is lower-case and Cam is capitalised.
     */
    public static final String VIDEO_CATEGORY_MOVIES = "movies";
    public static final String CAMERA_CATEGORY_MOVIES = "Cam";

    public static final String VIDEO_SORT_BY_GENRE = "genres";
    public static final String VIDEO_SORT_BY_DIRECTOR = "director";
    public static final String VIDEO_SORT_BY_YEAR = "year";
    public static final String VIDEO_SORT_NO = "no";
    public static final String VIDEO_SORT_REVERSED = "reversed";
    public static final String VIDEO_SORT_MULT = "mult";
    public static final String VIDEO_SORT_SERIAL = "serial";
    public static final String VIDEO_SORT_FILM = "film";
  }

  public class OtherValue {

    /**
     * PresenterConstants and DataTimer have no members.
     */
    public class PresenterConstants {

    }

    public class DataTimer {

    }

    public class Preferences {
      /**
       * Name of the preferences file; the constants below are key names inside it.
       */
      public static final String PREF_FILE_NAME = "ihor.tv.megalinktv";
      public static final String TOKEN = "user_token";
      public static final String USER_LOGIN = "user_login";
      public static final String USER_PASSWORD = "user_password";
      public static final String IS_SAVE_PASS = "is_save_pass";
      public static final String ID_CHANEL_IS_PLAY = "id_chanel_is_play";
      public static final String USER_ID= "user_id";
      public static final String REMINDER_TEXT= "reminder_text";
    }

  }

  public class ActivityIntentKeys {
    public static final String ID_CHANEL = "id_chanel";
  }
}
