// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: the banner view. A loaded banner shows as a plain solid bar of its size.
package com.google.android.gms.ads.w;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.f;

public class e extends View {
    private f size = f.a;
    private String unitId;

    public e(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdSizes(f... sizes) {
        size = sizes[0];
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void a(d_2 request) {
        request.a(unitId, ok -> {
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
