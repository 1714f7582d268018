/*
 * Declares the Retrofit endpoints the app calls: token, live channels and genres, favourites,
 * programme guide, video catalogue and links, progress marks, statistics, complaints and a ping.
 * Paths starting with stalker_portal are resolved against the base URL given to Retrofit, while
 * entries with a full URL go to their own host whatever that base is. Every method except getToken
 * and setRequest takes a header map that the caller fills; no headers are added here. Methods
 * returning Single<Response<T>> hand HTTP error statuses to the subscriber as a Response whose
 * isSuccessful is false, while those returning Single<ResponseBody> emit an error instead.
 */
package ihor.tv.luganet.data.remote.apis;

import ihor.tv.luganet.data.remote.models.stalker.MegalinkDefaultResponse;
import ihor.tv.luganet.data.remote.models.stalker.autorization.AutorizationToken;
import ihor.tv.luganet.data.remote.models.stalker.chanel.Chanel;
import ihor.tv.luganet.data.remote.models.stalker.chanel.ChanelCategory;
import ihor.tv.luganet.data.remote.models.stalker.chanel.LinkChanel;
import ihor.tv.luganet.data.remote.models.stalker.epg.Epg;
import ihor.tv.luganet.data.remote.models.stalker.epg.EpgLinkResponse;
import ihor.tv.luganet.data.remote.models.stalker.video.videoCategory.VideoCategory;
import ihor.tv.luganet.data.remote.models.stalker.video.videoGenre.VideoGenres;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.VideoInfo;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfoMegalinkApi.VideoSerialMagalinkApiResponse;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfoSerialMrgalinkApi.VideoMegalinkApiResponse;
import ihor.tv.luganet.data.remote.models.stalker.video.videoLink.VideoLink;
import ihor.tv.luganet.data.remote.models.stalker.video.videoQuality.VideoQualityResponse;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime; no request is made until a returned Single is
 * subscribed, and each subscription sends a new request.
 */
public interface StalkerApi {

    /**
     * Every entry of params is form-encoded into the body as passed, and Retrofit rejects a null
     * key or value in the map; no header map is taken here.
     */
    @POST("stalker_portal/auth/token")
    @FormUrlEncoded
    Single<Response<AutorizationToken>> getToken(
            @FieldMap Map<String, String> params
    );

    // chanel
    @GET("stalker_portal/api/v2/users/{id}/tv-channels")
    Single<Response<Chanel>> getAllUserChanel(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    /**
     * The full URL makes Retrofit ignore the base URL, so this request and the caller's headers go
     * to a different host from the portal paths.
     */
    @GET("http://media.example/toptv")
    Single<Response<Chanel>> getTopUserChanel(
            @HeaderMap Map<String, String> headers
    );

    @GET("stalker_portal/api/v2/tv-genres/")
    Single<Response<ChanelCategory>> getCategory(
            @HeaderMap Map<String, String> headers
    );

    /**
     * The category value is URL-encoded into one path segment, so a slash inside it is escaped
     * rather than starting a new segment.
     */
    @GET("stalker_portal/api/v2/tv-genres/{category}/tv-channels")
    Single<Response<Chanel>> getChanelIsCategory(
            @Path("category") String category,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Same path as getAllUserChanel plus a fixed mark=favorite query, and the body is parsed into
     * the same Chanel type.
     */
    @GET("stalker_portal/api/v2/users/{id}/tv-channels?mark=favorite")
    Single<Response<Chanel>> getUserChanelFavorite(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    /**
     * The channel id travels as the ch_id form field here, while the removal below puts it in a
     * path segment instead.
     */
    @POST("stalker_portal/api/v2/users/{id}/tv-favorites")
    @FormUrlEncoded
    Single<ResponseBody> setChanelFavorites(
            @Path("id") String id,
            @Field("ch_id") String idChanel,
            @HeaderMap Map<String, String> headers);

    @DELETE("stalker_portal/api/v2/users/{id}/tv-favorites/{chanelId}")
    Single<ResponseBody> deleteUserChanelFavorite(
            @Path("id") String id,
            @Path("chanelId") String idChanel,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Page size and order are fixed in the path: at most six items, sorted descending by the added
     * field.
     */
    @GET("stalker_portal/api/v2/video?sortby_desc=added&limit=6")
    Single<Response<VideoInfo>> getVideoAdded(
            @HeaderMap Map<String, String> headers
    );

    /**
     * The id here goes into a video-categories path, not a users path, and the favourite mark
     * comes from the fixed query.
     */
    @GET("stalker_portal/api/v2/video-categories/{id}/video?mark=favorite")
    Single<Response<VideoInfo>> getCameraFavorite(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Both the user id and the channel id are needed to build this path.
     */
    @GET("stalker_portal/api/v2/users/{UserId}/tv-channels/{ChanelId}/link")
    Single<Response<LinkChanel>> getChanelLink(
            @Path("UserId") String userId,
            @Path("ChanelId") String idChanel,
            @HeaderMap Map<String, String> headers
    );

    /**
     * fromTimestamp and toTimestamp are added as the from and to query parameters after the path;
     * a null value leaves that parameter out.
     */
    @GET("stalker_portal/api/v2/tv-channels/{ChanelId}/epg/?")
    Single<Response<Epg>> getEpgFromTime(
            @Path("ChanelId") String idChanel,
            @Query("from") String fromTimestamp,
            @Query("to") String toTimestamp,
            @HeaderMap Map<String, String> headers
    );

    /**
     * The next=5 query is fixed, so a caller can't ask for another count through this method.
     */
    @GET("stalker_portal/api/v2/tv-channels/{ChanelId}/epg/?next=5")
    Single<Response<Epg>> getNextFiveEpg(
            @Path("ChanelId") String idChanel,
            @HeaderMap Map<String, String> headers
    );

    @GET("stalker_portal/api/v2/video-categories")
    Single<Response<VideoCategory>> getVideoCategory(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Genres are listed per category, and getVideoFromGenre below needs both the category and the
     * genre id.
     */
    @GET("stalker_portal/api/v2/video-categories/{idCategory}/video-genres")
    Single<Response<VideoGenres>> getVideoGenreFromCategory(
            @Path("idCategory") String id_category,
            @HeaderMap Map<String, String> headers
    );

    @GET("stalker_portal/api/v2/video-categories/{idCategory}/video-genres/{idGenre}/video")
    Single<Response<VideoInfo>> getVideoFromGenre(
            @Path("idCategory") String id_category,
            @Path("idGenre") String id_genre,
            @HeaderMap Map<String, String> headers
    );


    /**
     * The limit of 250 is fixed in the query, so a single call asks for at most 250 videos.
     */
    @GET("stalker_portal/api/v2/users/{id}/video?limit=250")
    Single<Response<VideoInfo>> getVideoAll(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    @GET("stalker_portal/api/v2/users/{id}/video?mark=not_ended")
    Single<Response<VideoInfo>> getVideoNotEnded(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Same URL as getVideoSerialAllInfoFromId; the two differ only in the type the body is parsed
     * into, so the caller must pick the one that matches the reply.
     */
    @GET("http://media.example/video/{id}")
    Single<Response<VideoMegalinkApiResponse>> getVideoAllInfoFromId(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    @GET("http://media.example/video/{id}")
    Single<Response<VideoSerialMagalinkApiResponse>> getVideoSerialAllInfoFromId(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Another full URL, so this goes to the separate host with the caller's headers.
     */
    @GET("http://media.example/quality/{id}")
    Single<Response<VideoQualityResponse>> getVideoQuality(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    /**
     * sortBy is sent as the sortby query parameter; a null value omits it.
     */
    @GET("stalker_portal/api/v2/users/{id}/video?")
    Single<Response<VideoInfo>> getVideoSortBy(
            @Path("id") String id,
            @Query("sortby") String sortBy,
            @HeaderMap Map<String, String> headers
    );

    @GET("stalker_portal/api/v2/users/{id}/video?mark=favorite")
    Single<Response<VideoInfo>> getVideoFavorite(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Lists a category's videos with no genre, user or mark filter.
     */
    @GET("stalker_portal/api/v2/video-categories/{id}/video")
    Single<Response<VideoInfo>> getVideoFromCategory(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );


    /**
     * The video id is sent as the video_id form field, while deleteUserVideoFavorite puts it in
     * the path.
     */
    @POST("stalker_portal/api/v2/users/{id}/video-favorites")
    @FormUrlEncoded
    Single<ResponseBody> setVideoFavorites(
            @Path("id") String id,
            @Field("video_id") String idVideo,
            @HeaderMap Map<String, String> headers);


    /**
     * Each Long in params is turned into text for the form body, so end_time 125 is sent as
     * end_time=125. PUT sets the mark, and the DELETE below on the same path removes it.
     */
    @PUT("stalker_portal/api/v2/users/{id}/video/{idVideo}/not-ended")
    @FormUrlEncoded
    Single<ResponseBody> addVideoNotEnded(
            @Path("id") String id,
            @Path("idVideo") String idVideo,
            @FieldMap Map<String, Long> params,
            @HeaderMap Map<String, String> headers);

    @DELETE("stalker_portal/api/v2/users/{id}/video/{idVideo}/not-ended")
    Single<ResponseBody> delVideoNotEnded(
            @Path("id") String id,
            @Path("idVideo") String idVideo,
            @HeaderMap Map<String, String> headers);

    /**
     * Both ids are URL-encoded path segments; no body is sent.
     */
    @DELETE("stalker_portal/api/v2/users/{id}/video-favorites/{videoId}")
    Single<ResponseBody> deleteUserVideoFavorite(
            @Path("id") String id,
            @Path("videoId") String videoId,
            @HeaderMap Map<String, String> headers);

    /**
     * This and the two methods after it read ranking lists from fixed full URLs, not from the
     * portal base URL.
     */
    @GET("http://media.example/top")
    Single<Response<VideoInfo>> getVideoTop(
            @HeaderMap Map<String, String> headers
    );

    @GET("http://media.example/topMonth")
    Single<Response<VideoInfo>> getVideoTopMonth(
            @HeaderMap Map<String, String> headers
    );

    @GET("http://media.example/watchToday")
    Single<Response<VideoInfo>> getVideoWatchToday(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Sends the same request as setComplaintsIPTV: same URL, id segment, form map and headers.
     */
    @POST("http://media.example/claim/{id}")
    @FormUrlEncoded
    Single<ResponseBody> setComplaints(
            @Path("id") String idVideo,
            @FieldMap Map<String, String> params,
            @HeaderMap Map<String, String> headers);

    @POST("http://media.example/claim/{id}")
    @FormUrlEncoded
    Single<ResponseBody> setComplaintsIPTV(
            @Path("id") String idVideo,
            @FieldMap Map<String, String> params,
            @HeaderMap Map<String, String> headers);

    /**
     * The search text goes in the q parameter, which Retrofit URL-encodes, so spaces and reserved
     * characters can be passed as they are.
     */
    @GET("stalker_portal/api/v2/video")
    Single<Response<VideoInfo>> getVideoSearch(
            @Query("q") String query,
            @HeaderMap Map<String, String> headers
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
     * base URL has, unlike the relative portal paths above.
     */
    @GET("/stalker_portal/api/v2/video/{id_video}/link")
    Single<Response<VideoLink>> getVideoLink(
            @Path("id_video") String ideoId,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Resolved from the host root in the same way as getVideoLink, with namberSerial as an extra
     * path segment.
     */
    @GET("/stalker_portal/api/v2/video/{id_video}/episodes/{namberSerial}/link")
    Single<Response<VideoLink>> getVideoLinkSerial(
            @Path("id_video") String ideoId,
            @Path("namberSerial") String namberSerial,
            @HeaderMap Map<String, String> headers
    );

    /**
     * The form fields come entirely from params; StalkerService fills them with type and media_id.
     */
    @POST("stalker_portal/api/v2/users/{id}/media-info")
    @FormUrlEncoded
    Single<ResponseBody> setStatisticVideo(
            @Path("id") String id,
            @FieldMap Map<String, String> params,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Only the body is returned, so a non-success status reaches the subscriber as an error.
     */
    @GET("stalker_portal/api/v2/users/{id}/ping")
    Single<ResponseBody> ping(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    @GET("stalker_portal/api/v2/epg/{id}/link")
    Single<Response<EpgLinkResponse>> getEpgLink(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );


    /**
     * Goes over HTTPS to a separate host and takes no caller headers; only the form fields from
     * params are supplied.
     */
    @POST("https://service.example/request")
    @FormUrlEncoded
    Single<Response<MegalinkDefaultResponse>> setRequest(
            @FieldMap Map<String, String> params
    );
}
