// Stand-in for the ad SDK: the banner view. A loaded banner shows as a plain solid bar of its size.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
    private AdSize size = AdSize.BANNER;
    private String unitId;

    public PublisherAdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdSizes(AdSize... sizes) {
        // Only the first size is kept, unlike the real view, which can serve any of the given
        // sizes.
        size = sizes[0];
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(PublisherAdRequest request) {
        request.load(unitId, ok -> {
            if (ok) {
                setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
                setVisibility(VISIBLE);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }
}
