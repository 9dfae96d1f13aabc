// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: an ad request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class e {
    /** Tells later, on the main thread as a network load would, whether the unit id loads: any non-empty one does. */
    public void a(String unitId, Consumer<Boolean> result) {
        new Handler(Looper.getMainLooper()).post(() -> result.accept(unitId != null && !unitId.isEmpty()));
    }

    public static class a_2 {
        public e d() {
            return new e();
        }
    }
}
