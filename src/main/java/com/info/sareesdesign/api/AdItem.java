/*
 * Wraps one object of the server's items array and reads each field by its snake-case key, such as
 * "start_id" for getStartId. AdResponse builds it through the package-private constructor, and
 * toString gives the object's JSON text.
 */
package com.info.sareesdesign.api;

import org.json.JSONObject;

/** One item of the ad server's reply; a missing field reads as null. */
public class AdItem {
    private final JSONObject item;

    AdItem(JSONObject item) {
        this.item = item;
    }

    /**
     * With a null fallback, an absent key reads as null rather than an empty string.
     */
    private String get(String name) {
        return item.optString(name, null);
    }

    public String getAdId() {
        return get("ad_id");
    }

    public String getAdName() {
        return get("ad_name");
    }

    public String getBannerId() {
        return get("banner_id");
    }

    public String getVideoCallApp() {
        return get("video_call_app");
    }

    public String getMarketApp() {
        return get("market_app");
    }

    public String getUrId() {
        return get("ur_id");
    }

    public String getUpdateNote() {
        return get("update_note");
    }

    public String getStartId() {
        return get("start_id");
    }

    public String getVideoId() {
        return get("video_id");
    }

    public String getVideoNational() {
        return get("video_national");
    }

    public String getMId() {
        return get("m_id");
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
