package com.info.sareesdesign;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.l;
import com.info.sareesdesign.api.AdInfo;
import com.info.sareesdesign.api.AdRepository;

/**
 * Process-wide single holder of one interstitial. Each init() replaces the ad and repository and
 * ties the ad to the given context.
 */
public class InterstitialAdManager {
    private static InterstitialAdManager instance;
    private AdInfo adInfo;
    private l interstitialAd;

    private OnAdClosedListener closeListener;

    private boolean loadFailed = false;
    private AdRepository adRepository;

    /**
     * Lazily created without locking, so it relies on being used from the main thread only.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.b();
    }

    public void init(Context context) {
        adRepository = new AdRepository(context);
        adInfo = adRepository.getAdInfo();
        String iId = adInfo.getInterstitialUnitId();
        interstitialAd = new l(context);
        interstitialAd.g(iId);
        interstitialAd.d(new e.a_2().d());

        interstitialAd.e(new c_2() {
            @Override
            public void A() {
                // The stored listener is notified before the next ad is requested, so navigation
                // is not delayed by the reload.
                super.A();
                Log.e("interstitialAd", "is onAdClosed");
                if (closeListener != null)
                    closeListener.onAdClosed();
                loadAd();
            }

            @Override
            public void C(int i) {
                super.C(i);
                Log.e("interstitialAd", "is onAdFailedToLoad");
                // Retries only once until the next show()
                if (!loadFailed) {
                    // Reset only in show() when an ad is actually displayed.
                    loadFailed = true;
                    loadAd();
                    Log.e("interstitialAd", "false one time load");
                } else {
                    Log.e("interstitialAd", "true no more load");
                }
            }

            @Override
            public void K() {
                Log.e("interstitialAd", "is onAdLoaded");
                super.K();
            }
        });
        loadAd();
    }

    public void loadAd() {
        // Skipped when interstitialAd is null, or when isLoaded() would already be true.
        if (interstitialAd != null && !interstitialAd.c() && !interstitialAd.b()) {
            e adRequest = new e.a_2().d();
            interstitialAd.d(adRequest);
            Log.e("interstitialAd", "is loding");
        }
    }

    public void show(OnAdClosedListener onAdClosedListener) {
        if (isLoaded()) {
            loadFailed = false;
            // The listener is kept until the next successful show(). The not-loaded path below
            // never stores it.
            closeListener = onAdClosedListener;
            interstitialAd.j();
        } else {
            loadAd();
            // Runs synchronously, so the caller proceeds without waiting for the load started
            // above.
            onAdClosedListener.onAdClosed();
        }
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

}
