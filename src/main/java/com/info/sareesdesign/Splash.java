/*
 * Runs the launch screen: it makes sure the listed permissions are granted, fetches the ad
 * configuration, then opens the next activity. On API 23 and up any missing permission triggers
 * one request for all five and the flow resumes in onRequestPermissionsResult; otherwise a delayed
 * task checks for a network and calls loadAdConfig. A reply is saved through AdRepository, then
 * scheduleNavigation waits again before navigateNext picks the first-run or the regular screen.
 * onDestroy cancels whatever the current handler still holds.
 */
package com.info.sareesdesign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.info.sareesdesign.activity.Launchsareesdesign;
import com.info.sareesdesign.api.AdIdType;
import com.info.sareesdesign.api.AdInfo;
import com.info.sareesdesign.api.AdItem;
import com.info.sareesdesign.api.AdRepository;
import com.info.sareesdesign.api.AdRequest;
import com.info.sareesdesign.api.AdResponse;
import com.info.sareesdesign.api.AppUtils;
import com.info.sareesdesign.api.RequestCodes;
import com.info.sareesdesign.api.listener.AdErrorListener;
import com.info.sareesdesign.api.listener.AdRequestListener;
import com.info.sareesdesign.util.BaseActivity;

import java.util.ArrayList;

import kinjal.info.sareesdesign.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Navigation is only reached from a successful, non-null ad-config response. With no network, or
 * an error reply, the screen stays here; a failed request shows a message.
 */
public class Splash extends BaseActivity {
    private AdRepository adRepository;
    private AdInfo adInfo;
    /**
     * Refilled from each successful reply; only its first element is read, as an AdItem.
     */
    private final ArrayList<Object> adItems = new ArrayList<>();

    private Handler handler;
    private Runnable delayedNavigation;
    /**
     * On the path without a permission prompt it is waited out twice, before the request and
     * before navigation, so the screen shows for at least 5000 ms plus the request time.
     */
    private final long splashDelayMillis = 2500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adRepository = new AdRepository(this);

        checkPermissionsAndStart();
    }

    private void checkPermissionsAndStart() {
        // Below API 23 no runtime check is made and the delayed start is scheduled at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {

                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO
                }, RequestCodes.PERMISSIONS);
                // Returning here leaves all further progress to onRequestPermissionsResult; no
                // delay is scheduled.
                return;
            }
        }
        handler = new Handler();
        delayedNavigation = () -> {
            // The network is checked once, when the delay ends; without one nothing else is
            // scheduled and the screen stays.
            if (isNetworkAvailable()) {
                loadAdConfig();
            }
        };
        handler.postDelayed(delayedNavigation, splashDelayMillis);

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only a null active network counts as offline; the connection state is not read.
        return activeNetwork != null;
    }

    /**
     * Sends one request built from buildAdIdJson with two listeners: the request listener handles
     * a reply or an error message, while the error listener shows the no-connection text. Only
     * onSuccess can move on, through scheduleNavigation.
     */
    private void loadAdConfig() {

        adRepository.sendRequest(new AdRequest(AdIdType.ADID, buildAdIdJson(),
                new AdRequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            adItems.clear();
                            Log.e("responce", String.valueOf(object));
                            // The reply is cast to AdResponse without a check; its items replace
                            // the list, and an empty list makes get(0) throw
                            // IndexOutOfBoundsException.
                            AdResponse adResponse = (AdResponse) object;
                            adItems.addAll(adResponse.getItems());
                            AdItem adItem = (AdItem) adItems.get(0);

                            String adId = adItem.getAdId();
                            String adName = adItem.getAdName();
                            String bannerId = adItem.getBannerId();
                            String videoCallApp = adItem.getVideoCallApp();
                            String marketApp = adItem.getMarketApp();
                            String urId = adItem.getUrId();
                            String updateNote = adItem.getUpdateNote();
                            String startId = adItem.getStartId();
                            String video_id = adItem.getVideoId();
                            String video_national = adItem.getVideoNational();
                            String m_id = adItem.getMId();

                            Log.e("ad", "" + startId + video_id + video_national + m_id);
                            // Compared case-sensitively with "true"; a null urId throws here.
                            if (urId.equals("true")) {
                                adRepository.saveAdInfo(new AdInfo().setAdId(adId).setAdName(adName).setBannerId(bannerId).setVideoCallApp(videoCallApp).setStartId(startId).setVideoId(video_id).setVideoNational(video_national).setMId(m_id).setMarketApp(marketApp).setUpdateNote(updateNote));

                                // Read back after saving so the log shows what the repository now
                                // returns, including getters this builder chain does not set.
                                adInfo = adRepository.getAdInfo();
                                Log.e("Adid", "" + adInfo.getVideoCallTitle() + "\n" + adInfo.getBannerUnitId() + "\n" + adInfo.getInterstitialUnitId() + "\n" + adInfo.getAdId() + "\n" + adInfo.getNativeUnitId() + "\n" + adInfo.getUpdateUrl() + "\n" + adInfo.getLatestVersion() + "\n" + adInfo.getVideoCallUrl() + "\n" + adInfo.getUpdateMessage() + "\n" + adInfo.getUpdateNote() + "\n");

                            } else {
                                // Each id is saved as an empty string and only the update note is
                                // taken from the reply; navigation is still scheduled below.
                                adRepository.saveAdInfo(new AdInfo().setAdId("").setAdName("").setBannerId("").setVideoCallApp("").setStartId("").setVideoId("").setVideoNational("").setMId("").setMarketApp("").setUpdateNote(updateNote));
                            }
                            scheduleNavigation();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Log.e("error", errorMessage);
                        // Only a message is shown; nothing is retried or scheduled, so the screen
                        // stays.
                        AppUtils.showMessage(Splash.this, errorMessage, Toast.LENGTH_SHORT);
                    }
                }, new AdErrorListener() {
            @Override
            public void onError() {
                AppUtils.showMessage(Splash.this, AppUtils.getString(Splash.this, R.string.no_connection), Toast.LENGTH_SHORT);
            }
        }));
    }

    /**
     * Replaces the handler from the first delay, whose task has already run by the time a reply
     * arrives; on the permission path the field was still null.
     */
    private void scheduleNavigation() {
        handler = new Handler();
        handler.postDelayed(this::navigateNext, splashDelayMillis);
    }

    @Override
    protected void onDestroy() {
        // A screen left or recreated before the delays end does not navigate.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void navigateNext() {
        // A missing flag counts as a first run: the launch screen opens and false is written with
        // apply, so later calls open Start. This activity is not finished here.
        Boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                .getBoolean("isFirstRun", true);
        if (isFirstRun) {
            startActivity(new Intent(Splash.this, Launchsareesdesign.class));
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
        } else {
            startActivity(new Intent(Splash.this, Start.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage permissions block progress; camera and audio denials still continue.
        if (requestCode == RequestCodes.PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED))) {
                AppUtils.showMessage(this, AppUtils.getString(this, R.string.external_storage_permission), Toast.LENGTH_SHORT);
                return;
            }
            // Unlike the start without a prompt, this calls loadAdConfig at once, with no delay
            // and no network check.
            loadAdConfig();
        }
    }

    /**
     * Yields {"functionality":"ad_id","article_id":<package name>}; each key is accumulated once,
     * so both hold plain strings. A JSONException is only printed and the keys added so far are
     * still returned.
     */
    public String buildAdIdJson() {
        JSONObject params = new JSONObject();
        try {
            params.accumulate("functionality", "ad_id");
            String packageName = this.getPackageName();
            params.accumulate("article_id", packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = params.toString();
        AppUtils.log("JSON", str);
        return str;
    }
}
