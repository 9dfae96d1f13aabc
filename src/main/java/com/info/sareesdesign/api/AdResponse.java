/*
 * Parses the items array into AdItem wrappers when built, and getItems returns that same list.
 */
package com.info.sareesdesign.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The ad server's reply: {"items":[{...}, ...]}. */
public class AdResponse {
    private final List<AdItem> items = new ArrayList<>();

    /**
     * A missing items key or a non-object element throws JSONException, failing the whole
     * response.
     */
    AdResponse(JSONObject reply) throws JSONException {
        JSONArray array = reply.getJSONArray("items");
        for (int i = 0; i < array.length(); i++) {
            items.add(new AdItem(array.getJSONObject(i)));
        }
    }

    public List<AdItem> getItems() {
        return items;
    }
}
