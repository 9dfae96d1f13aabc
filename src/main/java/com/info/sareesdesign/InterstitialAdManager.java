/*
 * Keeps one shared interstitial ad that is loaded ahead of time and shown on request. init reads
 * the stored ad info, creates the ad with its interstitial unit id, starts a load and installs a
 * listener that reloads after each close and retries one failed load. show either displays a ready
 * ad and runs the caller's callback when it closes, or starts a load and runs the callback at
 * once, so callers put their next step in the callback. Calling show before init just runs the
 * callback.
 */
package com.info.sareesdesign;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.info.sareesdesign.api.AdInfo;
import com.info.sareesdesign.api.AdRepository;

public class InterstitialAdManager {
    private static InterstitialAdManager instance;
    private AdInfo adInfo;
    private InterstitialAd interstitialAd;

    /**
     * Replaced on each successful show and never cleared, so a close notifies the listener from
     * the latest show.
     */
    private OnAdClosedListener closeListener;

    private boolean loadFailed = false;
    private AdRepository adRepository;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void init(Context context) {
        adRepository = new AdRepository(context);
        adInfo = adRepository.getAdInfo();
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adInfo.getInterstitialUnitId());
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("interstitialAd", "is onAdClosed");
                if (closeListener != null)
                    closeListener.onAdClosed();
                // Reloading right after a close lets the next show find an ad ready.
                loadAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("interstitialAd", "is onAdFailedToLoad");
                // Retries only once until the next show()
                if (!loadFailed) {
                    loadFailed = true;
                    loadAd();
                    Log.e("interstitialAd", "false one time load");
                } else {
                    Log.e("interstitialAd", "true no more load");
                }
            }

            @Override
            public void onAdLoaded() {
                Log.e("interstitialAd", "is onAdLoaded");
                super.onAdLoaded();
            }
        });
        // Usually skipped by the guard in loadAd, since the request started above is still
        // loading.
        loadAd();
    }

    public void loadAd() {
        // The guard stops overlapping requests and does nothing before init has created the ad.
        if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("interstitialAd", "is loding");
        }
    }

    public void show(OnAdClosedListener onAdClosedListener) {
        if (isLoaded()) {
            loadFailed = false;
            closeListener = onAdClosedListener;
            interstitialAd.show();
        } else {
            loadAd();
            onAdClosedListener.onAdClosed();
        }
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

}
