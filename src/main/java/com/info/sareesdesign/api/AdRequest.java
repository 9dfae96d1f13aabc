/*
 * Bundles what sendRequest reads: the JSON text posted as the body, the listener for any server
 * reply, and the error listener for no reply.
 */
package com.info.sareesdesign.api;

import com.info.sareesdesign.api.listener.AdErrorListener;
import com.info.sareesdesign.api.listener.AdRequestListener;

public class AdRequest {
    final AdIdType type;
    final String json;
    final AdRequestListener listener;
    final AdErrorListener errorListener;

    public AdRequest(AdIdType type, String json, AdRequestListener listener, AdErrorListener errorListener) {
        this.type = type;
        this.json = json;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
