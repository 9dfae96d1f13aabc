// Stand-in for the ad SDK: an ad request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    /** Tells later, on the main thread, whether the unit id loads: any non-empty one does. */
    public void load(String unitId, Consumer<Boolean> result) {
        new Handler(Looper.getMainLooper()).post(() -> result.accept(unitId != null && !unitId.isEmpty()));
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
