// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: a banner's ad request.
package com.google.android.gms.ads.w;

import com.google.android.gms.ads.e;

public class d_2 extends e {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
