/*
 * Keeps the ad configuration as ten strings in the private preferences file "ad_info" and fetches
 * fresh data from the ad server. saveAdInfo and getAdInfo use the same keys, so a saved value is
 * read back unchanged. sendRequest posts on a new thread and reports back on the main thread.
 */
package com.info.sareesdesign.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kinjal.info.sareesdesign.R;

/** Keeps the ad configuration in the app's preferences and asks the ad server for it. */
public class AdRepository {
    private final Context context;
    private final SharedPreferences preferences;

    public AdRepository(Context context) {
        this.context = context;
        // Every repository made on the same app shares this file, so the tests can read what
        // another instance saved.
        preferences = context.getSharedPreferences("ad_info", Context.MODE_PRIVATE);
    }

    public void saveAdInfo(AdInfo info) {
        // apply changes the in-memory values at once and writes to disk later. A null field, as
        // AdItem gives for a missing key, removes its key, so it reads back as "".
        preferences.edit()
                .putString("adId", info.adId)
                .putString("adName", info.adName)
                .putString("bannerId", info.bannerId)
                .putString("videoCallApp", info.videoCallApp)
                .putString("startId", info.startId)
                .putString("videoId", info.videoId)
                .putString("videoNational", info.videoNational)
                .putString("mId", info.mId)
                .putString("marketApp", info.marketApp)
                .putString("updateNote", info.updateNote)
                .apply();
    }

    public AdInfo getAdInfo() {
        return new AdInfo()
                .setAdId(preferences.getString("adId", ""))
                .setAdName(preferences.getString("adName", ""))
                .setBannerId(preferences.getString("bannerId", ""))
                .setVideoCallApp(preferences.getString("videoCallApp", ""))
                .setStartId(preferences.getString("startId", ""))
                .setVideoId(preferences.getString("videoId", ""))
                .setVideoNational(preferences.getString("videoNational", ""))
                .setMId(preferences.getString("mId", ""))
                .setMarketApp(preferences.getString("marketApp", ""))
                .setUpdateNote(preferences.getString("updateNote", ""));
    }

    /**
     * Posts the request's JSON to the ad server off the main thread, then calls the request's
     * listeners on the main thread: a 200 reply with its items, another with its message, and no
     * connection with the error listener.
     */
    public void sendRequest(AdRequest request) {
        // The URL is read on the calling thread. The Handler is bound to the main looper, so the
        // listeners run where views may be touched.
        String url = context.getString(R.string.ad_server_url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.json.getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // A missing error body or a body that is not JSON throws here, so it ends in the
                // error listener rather than in onError.
                InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream();
                JSONObject reply = new JSONObject(read(in));
                connection.disconnect();
                if (status == 200) {
                    // A 200 reply without an items array throws and also reaches the error
                    // listener.
                    AdResponse response = new AdResponse(reply);
                    main.post(() -> request.listener.onSuccess(response));
                } else {
                    // For example, a 404 reply of {"message":"unknown package x"} gives
                    // onError("unknown package x"), and one without a message gives "HTTP 404".
                    String message = reply.optString("message", "HTTP " + status);
                    main.post(() -> request.listener.onError(message));
                }
            } catch (Exception e) {
                AppUtils.log("AdRepository", "ad server not reached: " + e);
                main.post(request.errorListener::onError);
            }
        }).start();
    }

    /**
     * Decodes UTF-8 once at the end, so a multi-byte character split across two 4096-byte chunks
     * stays intact.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString(StandardCharsets.UTF_8.name());
    }
}
