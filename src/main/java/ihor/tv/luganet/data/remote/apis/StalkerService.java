/*
 * Wraps StalkerApi so callers pass plain arguments. Most methods forward their arguments unchanged
 * to the interface method of the same or nearly the same name and return the resulting Single.
 * setRequest, setStatisticVideo and addVideoNotEnded build their form field map here from typed
 * arguments before forwarding. The only state is the StalkerApi given to the constructor, and each
 * call creates its own map, so calls share no data. No scheduler, retry or error handling is
 * applied: the caller subscribes, chooses threads and checks the Response or the error itself.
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Keeps no cache; each returned Single sends its own HTTP request when subscribed.
 */
public class StalkerService {

    /**
     * Set once in the constructor and never replaced, so every method uses the same Retrofit-built
     * interface.
     */
    private final StalkerApi mStalkerApi;

    public StalkerService(StalkerApi stalkerApi) {
        // The reference is stored as given; a null api only shows up as a NullPointerException on
        // the first call.
        mStalkerApi = stalkerApi;
    }

    public Single<Response<AutorizationToken>> getToken(
            Map<String, String> params) {
        // The params are sent as form fields exactly as passed; nothing is added or checked here.
        return mStalkerApi.getToken(params);
    }

    public Single<Response<Chanel>> getAllUserChanel(
            String userId,
            Map<String, String> mHeader) {
        return mStalkerApi.getAllUserChanel(userId, mHeader);
    }

    public Single<Response<Chanel>> getTopUserChanel(
            Map<String, String> mHeader) {
        return mStalkerApi.getTopUserChanel(mHeader);
    }

    public Single<Response<ChanelCategory>> getCategory(
            Map<String, String> mHeader
    ) {
        return mStalkerApi.getCategory(mHeader);
    }

    public Single<Response<Chanel>> getChanelIsCategory(
            String idCategory,
            Map<String, String> mHeader
    ) {
        return mStalkerApi.getChanelIsCategory(idCategory, mHeader);
    }

    /**
     * Forwards to getUserChanelFavorite, which uses the getAllUserChanel path plus the fixed
     * favourite mark.
     */
    public Single<Response<Chanel>> getUserCnanelFavorite(
            String userId,
            Map<String, String> mHeader) {
        return mStalkerApi.getUserChanelFavorite(userId, mHeader);
    }

    public Single<ResponseBody> setChanelFavorites(
            String userId,
            String idChanel,
            Map<String, String> mHeader) {
        // The channel id becomes the ch_id form field, while deleteChanelFavorites below sends it
        // as a path segment.
        return mStalkerApi.setChanelFavorites(userId, idChanel, mHeader);
    }

    public Single<ResponseBody> deleteChanelFavorites(
            String userId,
            String idChanel,
            Map<String, String> mHeader) {
        // Forwards to deleteUserChanelFavorite, an HTTP DELETE with both ids in the path and no
        // body.
        return mStalkerApi.deleteUserChanelFavorite(userId, idChanel, mHeader);
    }

    public Single<Response<VideoInfo>> getVideoAdded(
            Map<String, String> mHeader
    ) {
        return mStalkerApi.getVideoAdded(mHeader);
    }

    public Single<Response<LinkChanel>> getChanelLink(
            String userId,
            String idChanel,
            Map<String, String> mHeader
    ) {
        return mStalkerApi.getChanelLink(userId, idChanel, mHeader);
    }

    public Single<Response<Epg>> getEpgFromTime(
            String idChanel,
            String fromTimestamp,
            String toTimestamp,
            Map<String, String> mHeader) {
        // The timestamps are passed through as strings with no check; a null one drops that query
        // parameter from the request.
        return mStalkerApi.getEpgFromTime(idChanel, fromTimestamp, toTimestamp, mHeader);
    }

    public Single<Response<Epg>> getNextFiveEpg(
            String idChanel,
            Map<String, String> mHeader
    ) {
        return mStalkerApi.getNextFiveEpg(idChanel, mHeader);
    }

    public Single<Response<VideoCategory>> getVideoCategory(
            Map<String, String> mHeader
    ) {
        return mStalkerApi.getVideoCategory(mHeader);
    }

    public Single<Response<VideoGenres>> getVideoGenreFromCategory(
            String idCategory,
            Map<String, String> mHeader) {
        return mStalkerApi.getVideoGenreFromCategory(idCategory, mHeader);
    }

    public Single<Response<VideoInfo>> getVideoFromGenre(
            String idCategory,
            String idGenre,
            Map<String, String> mHeader) {
        // Both ids become path segments, so neither may be left out.
        return mStalkerApi.getVideoFromGenre(idCategory, idGenre, mHeader);
    }

    public Single<Response<VideoInfo>> getVideoAll(
            String userId,
            Map<String, String> mHeader) {
        // The server call asks for at most 250 videos, a limit fixed in the interface path.
        return mStalkerApi.getVideoAll(userId, mHeader);
    }

    public Single<Response<VideoInfo>> getVideoNotEnded(String id, Map<String, String> mHeader) {
        return mStalkerApi.getVideoNotEnded(id, mHeader);
    }

    public Single<Response<VideoMegalinkApiResponse>> getVideoAllInfoFromId(
            String id,
            Map<String, String> mHeader) {
        // Uses the same URL as getVideoSerialAllInfoFromId and differs only in the type the body
        // is parsed into.
        return mStalkerApi.getVideoAllInfoFromId(id, mHeader);
    }

    public Single<Response<VideoSerialMagalinkApiResponse>> getVideoSerialAllInfoFromId(
            String id,
            Map<String, String> mHeader) {
        return mStalkerApi.getVideoSerialAllInfoFromId(id, mHeader);
    }

    public Single<Response<VideoQualityResponse>> getVideoQuality(
            String id,
            Map<String, String> mHeader) {
        return mStalkerApi.getVideoQuality(id, mHeader);
    }

    public Single<Response<VideoInfo>> getVideoSortBy(
            String userId,
            String param,
            Map<String, String> mHeader) {
        // param becomes the sortby query value; passing null leaves the request unsorted by this
        // parameter.
        return mStalkerApi.getVideoSortBy(userId, param, mHeader);
    }

    public Single<Response<VideoInfo>> getVideoFaforite(
            String userId,
            Map<String, String> mHeader) {
        // Forwards to getVideoFavorite, which adds the fixed favourite mark to the user's video
        // path.
        return mStalkerApi.getVideoFavorite(userId, mHeader);
    }

    /**
     * This and the next two methods reach the separate host through fixed full URLs.
     */
    public Single<Response<VideoInfo>> getVideoTop(Map<String, String> mHeader) {
        return mStalkerApi.getVideoTop(mHeader);
    }

    public Single<Response<VideoInfo>> getVideoTopMonth(Map<String, String> mHeader) {
        return mStalkerApi.getVideoTopMonth(mHeader);
    }

    public Single<Response<VideoInfo>> getVideoWatchToday(Map<String, String> mHeader) {
        return mStalkerApi.getVideoWatchToday(mHeader);
    }

    public Single<ResponseBody> setComplaints(
            String idVideo,
            Map<String, String> mParams,
            Map<String, String> mHeader
    ) {
        // Makes the same request as setComplaintsIPTV; the form fields come from mParams as
        // passed.
        return mStalkerApi.setComplaints(idVideo, mParams, mHeader);
    }

    public Single<ResponseBody> setComplaintsIPTV(
            String idVideo,
            Map<String, String> mParams,
            Map<String, String> mHeader
    ) {
        return mStalkerApi.setComplaintsIPTV(idVideo, mParams, mHeader);
    }


    public Single<ResponseBody> setVideoFavorites(
            String userId,
            String idVideo,
            Map<String, String> mHeader
    ) {
        return mStalkerApi.setVideoFavorites(userId, idVideo, mHeader);
    }

    public Single<ResponseBody> dellVideoFavorites(
            String userId,
            String idVideo,
            Map<String, String> mHeader
    ) {
        // Forwards to deleteUserVideoFavorite; the video id travels in the path here, while
        // setVideoFavorites sends it as a form field.
        return mStalkerApi.deleteUserVideoFavorite(userId, idVideo, mHeader);
    }

    public Single<Response<VideoInfo>> getVideoSearch(
            String query,
            Map<String, String> mHeader
    ) {
        return mStalkerApi.getVideoSearch(query, mHeader);
    }

    public Single<Response<VideoLink>> getVideoLink(
            String ideoId,
            Map<String, String> mHeader) {
        // Resolved from the host root because of the leading slash on the interface path.
        return mStalkerApi.getVideoLink(ideoId, mHeader);
    }

    public Single<Response<VideoInfo>> getVideoFromCategory(
            String idCategory,
            Map<String, String> mHeader) {
        return mStalkerApi.getVideoFromCategory(idCategory, mHeader);
    }

    public Single<Response<VideoInfo>> getCameraFavorite(
            String idCategory,
            Map<String, String> mHeader) {
        return mStalkerApi.getCameraFavorite(idCategory, mHeader);
    }

    public Single<Response<VideoLink>> getVideoLinkSerial(
            String ideoId,
            String namberSerial,
            Map<String, String> mHeader) {
        // namberSerial is URL-encoded into its own path segment after the video id.
        return mStalkerApi.getVideoLinkSerial(ideoId, namberSerial, mHeader);
    }

    public Single<Response<MegalinkDefaultResponse>> setRequest(
            String phone,
            String address) {
        // A fresh map for each call; the field order in the body follows HashMap iteration, not
        // the order of the puts. Retrofit rejects null values in a field map, so a null phone or
        // address makes the Single fail instead of sending.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("address", address);
        mParams.put("phone", phone);
        return mStalkerApi.setRequest(mParams);
    }

    public Single<ResponseBody> setStatisticVideo(String userId, String idVideo, Map<String, String> mHeader) {
        // type is always video here. For example, idVideo 42 for userId 7 posts type=video and
        // media_id=42 to the media-info path of user 7.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("type", "video");
        mParams.put("media_id", idVideo);
        return mStalkerApi.setStatisticVideo(userId, mParams, mHeader);
    }

    public Single<ResponseBody> ping(String userId, Map<String, String> mHeader) {
        // Returns only the body, so a non-success status reaches the subscriber as an error.
        return mStalkerApi.ping(userId, mHeader);
    }

    public Single<Response<EpgLinkResponse>> getEpgLink(String id, Map<String, String> mHeader) {
        return mStalkerApi.getEpgLink(id, mHeader);
    }

    public Single<ResponseBody> addVideoNotEnded(String id, String idVideo, long time, Map<String, String> mHeader) {
        // The long is boxed into a Long map because the interface takes Map<String, Long>;
        // Retrofit sends it as text, so time 125 becomes end_time=125.
        Map<String, Long> mParams = new HashMap<>();
        mParams.put("end_time", time);
        return mStalkerApi.addVideoNotEnded(id, idVideo, mParams, mHeader);
    }

    public Single<ResponseBody> delVideoNotEnded(String id, String idVideo, Map<String, String> mHeader) {
        // Clears the mark that addVideoNotEnded sets, using DELETE on the same path and sending no
        // time.
        return mStalkerApi.delVideoNotEnded(id, idVideo, mHeader);
    }
}
