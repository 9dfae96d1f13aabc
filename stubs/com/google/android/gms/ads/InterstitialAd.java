// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: the interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {
    private String unitId;
    private c_2 listener;
    private boolean loading;
    private boolean loaded;

    public l(Context context) {
    }

    public void g(String unitId) {
        this.unitId = unitId;
    }

    public void e(c_2 listener) {
        this.listener = listener;
    }

    public void d(e request) {
        loading = true;
        request.a(unitId, ok -> {
            loading = false;
            loaded = ok;
            c_2.a(listener, ok);
        });
    }

    public boolean b() {
        return loaded;
    }

    public boolean c() {
        return loading;
    }

    /** Shows a loaded ad, which uses it up; the user's closing it is reported later. */
    public void j() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.A();
                }
            });
        }
    }
}
