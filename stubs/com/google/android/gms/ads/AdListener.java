// Stand-in for the ad SDK: the ad listener, whose methods do nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Code of a load that found no ad. */
    public static final int NO_FILL = 3;

    static void report(AdListener listener, boolean loaded) {
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(NO_FILL);
            listener.onAdFailedToLoad(new LoadAdError());
        }
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int code) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
