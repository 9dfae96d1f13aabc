// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: the native ad loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.k;

public class d_2 {
    private final a_2 builder;

    private d_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(e request) {
        request.a(builder.unitId, ok -> {
            if (ok && builder.adListener != null) {
                builder.adListener.v(new k(builder.unitId));
            }
            c_2.a(builder.listener, ok);
        });
    }

    public static class a_2 {
        private final String unitId;
        private k.a_2 adListener;
        private c_2 listener;

        public a_2(Context context, String unitId) {
            this.unitId = unitId;
        }

        public a_2 e(k.a_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public a_2 f(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
