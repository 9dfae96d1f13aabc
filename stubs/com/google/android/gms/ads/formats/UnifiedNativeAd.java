// Stand-in for the ad SDK: a native ad. It carries a headline and a body that name its unit id, and no other asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final String unitId;

    public UnifiedNativeAd(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Frees nothing in this stub, while the real ad releases its resources here.
     */
    public void destroy() {
    }

    public String getHeadline() {
        return "Ad " + unitId;
    }

    public String getBody() {
        return "An ad of unit " + unitId;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public Object getMediaContent() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
