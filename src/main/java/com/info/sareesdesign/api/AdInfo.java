/*
 * Holds the ten ad and update strings from the ad server, each starting as an empty string and
 * filled by chained setters that return the same object. The fields are package-private so
 * AdRepository can copy them to preferences directly. Several getters read a differently named
 * field, so follow the getter and not the field name when changing a value.
 */
package com.info.sareesdesign.api;

/** The app's ad configuration, as the ad server last gave it. */
public class AdInfo {
    String adId = "";
    String adName = "";
    String bannerId = "";
    String videoCallApp = "";
    String startId = "";
    String videoId = "";
    String videoNational = "";
    String mId = "";
    String marketApp = "";
    String updateNote = "";

    public AdInfo setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdInfo setAdName(String adName) {
        this.adName = adName;
        return this;
    }

    public AdInfo setBannerId(String bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    public AdInfo setVideoCallApp(String videoCallApp) {
        this.videoCallApp = videoCallApp;
        return this;
    }

    public AdInfo setStartId(String startId) {
        this.startId = startId;
        return this;
    }

    public AdInfo setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public AdInfo setVideoNational(String videoNational) {
        this.videoNational = videoNational;
        return this;
    }

    public AdInfo setMId(String mId) {
        this.mId = mId;
        return this;
    }

    public AdInfo setMarketApp(String marketApp) {
        this.marketApp = marketApp;
        return this;
    }

    public AdInfo setUpdateNote(String updateNote) {
        this.updateNote = updateNote;
        return this;
    }

    public String getAdId() {
        return adId;
    }

    public String getBannerUnitId() {
        return bannerId;
    }

    /**
     * The interstitial unit comes from startId, the native unit from videoNational, and the
     * video-call title and URL from videoCallApp and videoId.
     */
    public String getInterstitialUnitId() {
        return startId;
    }

    public String getNativeUnitId() {
        return videoNational;
    }

    public String getVideoCallTitle() {
        return videoCallApp;
    }

    public String getVideoCallUrl() {
        return videoId;
    }

    public String getUpdateUrl() {
        return marketApp;
    }

    /**
     * The update message comes from mId, and both getLatestVersion and getUpdateNote return
     * updateNote, so setUpdateNote("1.0.6") makes both read "1.0.6".
     */
    public String getUpdateMessage() {
        return mId;
    }

    public String getLatestVersion() {
        return updateNote;
    }

    public String getUpdateNote() {
        return updateNote;
    }
}
