/*
 * Gives screens one object for the remote service and the saved preferences: channels, programme
 * guide, videos, favourites, complaints and session data. Each request method collects its
 * arguments, adds one of two header maps and hands back the service's Single without subscribing
 * to it. The bearer header reads the stored token when the request method is called, so setToken
 * has to run before any request that needs that header is built. The preference accessors delegate
 * to the helper, and login() wipes stored data while keeping the saved credentials. getNtpTime
 * gives network time through TrueTime.
 */
package ihor.tv.luganet.data;

import android.content.Context;

import com.instacart.library.truetime.TrueTime;

import ihor.tv.luganet.App;
import ihor.tv.luganet.data.local.PreferencesHelper;
import ihor.tv.luganet.data.remote.apis.StalkerService;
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
import ihor.tv.luganet.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DataManager {

    /**
     * Filled by the injection in the constructor. It stays null until inject returns, and every
     * request method below dereferences it.
     */
    @Inject
    StalkerService mStalkerService;
    @Inject
    PreferencesHelper mPreferencesHelper;
    @Inject
    Context mContext;

    /**
     * The constructor runs the injection itself, so App's component must already exist when a
     * DataManager is created. Creating one earlier fails before any field is set.
     */
    public DataManager(){
        App.getAppComponent().inject(this);
    }

    /**
     * Builds the form fields for the token request from the grant type and client type constants
     * plus the raw login and password. Along with setRequest, this is one of only two requests
     * here sent with neither header map.
     */
    public Single<Response<AutorizationToken>> getToken(String login, String password){
        Map<String, String> map = new HashMap<>();
        map.put(Constants.Remote.GRAND_TYPE_KEY, Constants.Remote.GRAND_TYPE_VALUE);
        map.put("username", login);
        map.put("password", password);
        map.put(Constants.Remote.CLIENT_TYPE_KEY, Constants.Remote.CLIENT_TYPE_VALUE);
        return mStalkerService.getToken(map);
    }
    /**
     * Sends the saved user id with the bearer header. Once login() has cleared preferences, the id
     * sent is whatever the helper returns for an empty store.
     */
    public Single<Response<Chanel>> getAllUserChanel(){

        return mStalkerService.getAllUserChanel(getUserId(), generateHeadersAuth());
    }
    // наиболее популярное
    public Single<Response<Chanel>> getTopUserChanel(){

        // Uses the constant API-key header instead of the bearer token, so it does not read the
        // saved token. getVideoAllInfoFromId, getVideoSerialAllInfoFromId, getVideoQuality, both
        // complaint calls and the three top lists do the same.
        return mStalkerService.getTopUserChanel(generateHeadersAuthMgalinkApi());
    }

    public Single<Response<ChanelCategory>> getCategory(){
        return mStalkerService.getCategory(generateHeadersAuth());
    }
   /**
    * The category id is passed through unchanged. Unlike the favourites calls, no user id is
    * attached.
    */
   public  Single<Response<Chanel>>  getChanelIsCategory(String idCategory){
        return mStalkerService.getChanelIsCategory(idCategory,  generateHeadersAuth());
    }

    public Single<Response<Chanel>> getUserCnanelFavorite(){
        return mStalkerService.getUserCnanelFavorite(getUserId(), generateHeadersAuth());
    }

   /**
    * Adding a favourite sends the user id and the channel id. deleteChanelFavorites below sends
    * the same pair to a separate service method.
    */
   public Single<ResponseBody> setChanelFavorites(String chanelId){

        return mStalkerService.setChanelFavorites(getUserId(), chanelId, generateHeadersAuth());
    }
    public Single<ResponseBody> deleteChanelFavorites(String chanelId){

        return mStalkerService.deleteChanelFavorites(getUserId(), chanelId, generateHeadersAuth());
    }
    //новое
    public Single<Response<VideoInfo>> getVideoAdded(){

        return mStalkerService.getVideoAdded( generateHeadersAuth());
    }
    public Single<Response<LinkChanel>> getChanelLink(String chanelId){

        return mStalkerService.getChanelLink(getUserId(), chanelId, generateHeadersAuth());
    }

    public Single<Response<Epg>> getEpgFromTime(String chanelId, String from, String to){

        return mStalkerService.getEpgFromTime(chanelId, from, to, generateHeadersAuth());
    }
    public Single<Response<Epg>> getNextFiveEpg(String chanelId){

        return mStalkerService.getNextFiveEpg(chanelId, generateHeadersAuth());
    }

    public Single<Response<VideoCategory>> getVideoCategory(){
        return mStalkerService.getVideoCategory(generateHeadersAuth());
    }

    public Single<Response<VideoGenres>> getVideoGenreFromCategory(String id){
        return mStalkerService.getVideoGenreFromCategory(id, generateHeadersAuth());
    }

    public Single<Response<VideoInfo>> getVideoFromGenre(String idCategory, String idGenre){

        return mStalkerService.getVideoFromGenre(idCategory,idGenre, generateHeadersAuth());
    }
    public Single<Response<VideoInfo>> getVideoAll(){

        // Reads the user id straight from the helper, which gives the same value getUserId()
        // would.
        return mStalkerService.getVideoAll( mPreferencesHelper.getUserId(), generateHeadersAuth());
    }
    public Single<Response<VideoInfo>> getVideoNotEnded(){

        return mStalkerService.getVideoNotEnded( mPreferencesHelper.getUserId(), generateHeadersAuth());
    }

    public Single<Response<VideoMegalinkApiResponse>> getVideoAllInfoFromId(String id){

        return mStalkerService.getVideoAllInfoFromId(id, generateHeadersAuthMgalinkApi());
    }
   public Single<Response<VideoSerialMagalinkApiResponse>> getVideoSerialAllInfoFromId(String id){

        return mStalkerService.getVideoSerialAllInfoFromId(id, generateHeadersAuthMgalinkApi());
    }

   public Single<Response<VideoQualityResponse>> getVideoQuality(String videoId){

       return mStalkerService.getVideoQuality(videoId, generateHeadersAuthMgalinkApi());
    }

    /**
     * Puts the two complaint texts under the keys video and sound. HashMap accepts null values, so
     * a missing text is passed on as null rather than failing here.
     */
    public Single<ResponseBody> setComplaints(String id, String videoComplaints, String soundComplaints){
        Map<String, String> map = new HashMap<>();

        map.put("video", videoComplaints);
        map.put("sound", soundComplaints);
        return mStalkerService.setComplaints(id,  map, generateHeadersAuthMgalinkApi());
    }
    /**
     * Same map as setComplaints with an added epg entry, sent to the separate IPTV complaint
     * method.
     */
    public Single<ResponseBody> setComplaintsIPTV(String id, String videoComplaints, String soundComplaints , String epgComplaints){
        Map<String, String> map = new HashMap<>();

        map.put("video", videoComplaints);
        map.put("sound", soundComplaints);
        map.put("epg", epgComplaints);
        return mStalkerService.setComplaintsIPTV(id,  map, generateHeadersAuthMgalinkApi());
    }

    /**
     * Records an unfinished video: the saved user id, the video id and timeCodes go to the service
     * unchanged.
     */
    public Single<ResponseBody> addVideoNotEnded(String id, long timeCodes){
        return mStalkerService.addVideoNotEnded( mPreferencesHelper.getUserId(), id, timeCodes, generateHeadersAuth());
    }

    public Single<ResponseBody> delVideoNotEnded(String id){

        return mStalkerService.delVideoNotEnded( mPreferencesHelper.getUserId(), id, generateHeadersAuth());
    }

    /**
     * sortBy is forwarded as given, with no check on its value.
     */
    public Single<Response<VideoInfo>> getVideoSortBy( String sortBy ){
        return mStalkerService.getVideoSortBy( mPreferencesHelper.getUserId(), sortBy, generateHeadersAuth());
    }

    public Single<Response<VideoInfo>> getVideoFavorite( ){
        return mStalkerService.getVideoFaforite( mPreferencesHelper.getUserId(), generateHeadersAuth());
    }




    /**
     * None of the three top lists sends a user id, and none sends the bearer token.
     */
    public Single<Response<VideoInfo>> getVideoTop( ){
        return mStalkerService.getVideoTop( generateHeadersAuthMgalinkApi());
    }
    public Single<Response<VideoInfo>> getVideoTopMonth( ){
        return mStalkerService.getVideoTopMonth( generateHeadersAuthMgalinkApi());
    }
    public Single<Response<VideoInfo>> getVideoWatchToday( ){
        return mStalkerService.getVideoWatchToday( generateHeadersAuthMgalinkApi());
    }


    public Single<ResponseBody> setVideoFavorites(String videoId){

        return mStalkerService.setVideoFavorites(getUserId(), videoId, generateHeadersAuth());
    }

    public Single<ResponseBody> dellVideoFavorites(String videoId){

        return mStalkerService.dellVideoFavorites(getUserId(), videoId, generateHeadersAuth());
    }

    public Single<Response<VideoInfo>> getVideoSearch(String query){

        return mStalkerService.getVideoSearch(query, generateHeadersAuth());
    }

    public Single<Response<VideoLink>> getVideoLink(String idVideo){

        return mStalkerService.getVideoLink(idVideo, generateHeadersAuth());
    }
    public Single<Response<VideoInfo>> getVideoFromCategory(String idCategory){

        return mStalkerService.getVideoFromCategory(idCategory, generateHeadersAuth());
    }
    public Single<Response<VideoInfo>> getCameraFavorite(String idCategoryCamera){

        return mStalkerService.getCameraFavorite(idCategoryCamera, generateHeadersAuth());
    }

    /**
     * Unlike getVideoLink, which takes one id, this takes the link id and the serial id together.
     */
    public Single<Response<VideoLink>> getVideoLinkSerial(String idVideoLink, String idSerial){

        return mStalkerService.getVideoLinkSerial(idVideoLink, idSerial, generateHeadersAuth());
    }

    public Single<ResponseBody> setStatisticVideo(String video){

        return mStalkerService.setStatisticVideo(getUserId(), video, generateHeadersAuth());
    }

    /**
     * Sends only the user id and the bearer header, so it fails in the same way as other requests
     * when the token is stale.
     */
    public Single<ResponseBody> ping(){

        return mStalkerService.ping(getUserId(), generateHeadersAuth());
    }

    public Single<Response<EpgLinkResponse>> getEpgLink(String idEgp){

        return  mStalkerService.getEpgLink(idEgp, generateHeadersAuth());
    }

    /**
     * fromCallable defers the NTP exchange until subscription, runs it on the I/O scheduler and
     * delivers the Date on the Android main thread. Every subscription builds and initialises
     * TrueTime again.
     */
    public Observable<Date> getNtpTime() {
        return Observable.fromCallable(new NtpTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Kept as an inner, non-static class so call() can reach the enclosing DataManager's private
     * getTime.
     */
    class NtpTime implements Callable<Date> {

        public NtpTime() {}

        @Override
        public Date call() throws Exception {
            return getTime();
        }
    }

    private Date getTime() {
        // An IOException from initialize is printed and swallowed, so execution still reaches
        // TrueTime.now().
        try {
            // Sets a fixed NTP host, turns logging off and passes a connection timeout of 31_428
            // as given.
            TrueTime.build()
                    .withNtpHost("time.google.com")
                    .withLoggingEnabled(false)
                    .withConnectionTimeout(31_428)
                    .initialize();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return TrueTime.now();
    }
    //Pref
    public void setToken(String token){mPreferencesHelper.setToken(token);}
    /**
     * Unlike getToken(login, password), this overload makes no request; it only returns the saved
     * token that the bearer header uses.
     */
    public String getToken(){return mPreferencesHelper.getToken();}

    public void setUserId(String id){ mPreferencesHelper.setUserId(id);}
    /**
     * Many request methods call this to fill their user id argument, so changing the stored id
     * changes every later request built here.
     */
    public String getUserId(){return mPreferencesHelper.getUserId();}

    public void setUserLogin(String login){mPreferencesHelper.setLogin(login);}
    public String getUserLogin(){return mPreferencesHelper.getLogin();}
    public void setUserPassord(String pass){mPreferencesHelper.setPassword(pass);}
    public String getUserPassword(){return mPreferencesHelper.getPassword();};

    public void setReminderText(String reminderText){mPreferencesHelper.setReminderText(reminderText);}
    public String getReminderText(){return mPreferencesHelper.getReminderText(); }

    public void setIdChanelIsPlay(String id){mPreferencesHelper.setIdChanelIsPlay(id);};
    /**
     * Passes phone and address through unchanged. No auth header is added, unlike the other request
     * methods.
     */
    public Single<Response<MegalinkDefaultResponse>> setRequest(String phone, String address){
       return mStalkerService.setRequest(phone, address);
    }

    public void setIsSavePass(boolean falg){mPreferencesHelper.setIsSavePass(falg);}
    public boolean getIsSavePass(){ return mPreferencesHelper.getIsSavePass();}

    /**
     * Returns the id saved by setIdChanelIsPlay. login() clears it along with the other
     * non-credential values.
     */
    public String getIdChanelIsPlay(){return mPreferencesHelper.getIdChanelIsPlay();}

    // clears stored preferences but keeps the saved login, password and save-password flag
    public void login(){
        // Login, password and the save-password flag must be read before clear(). Reading them after
        // would return what clear() left. Everything else stays cleared, including the token and the
        // user id.
        String log = getUserLogin();
        String pass = getUserPassword();
        boolean isSavePass = getIsSavePass();
        mPreferencesHelper.clear();
        setUserLogin(log);
        setUserPassord(pass);
        setIsSavePass(isSavePass);
    }

    /**
     * Builds a fresh map on each call. The token is read at call time, so a Single created before
     * setToken keeps the old header value even if it is subscribed later.
     */
    private Map<String, String> generateHeadersAuth(){
        Map<String, String> headers = new HashMap<>();

        headers.put(Constants.Remote.AUTHORIZATION, "Bearer " + getToken());
        return  headers;
    }

    /**
     * Holds only a constant X-Request-Api value and nothing tied to the user or the session.
     */
    private Map<String, String> generateHeadersAuthMgalinkApi(){
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Request-Api" , "YOUR_API_KEY");
        return  headers;
    }




}
