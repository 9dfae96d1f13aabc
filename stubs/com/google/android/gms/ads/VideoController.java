// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: a native ad's video controller; the stand-in's ads have no video.
package com.google.android.gms.ads;

public class t {
    public boolean a() {
        return false;
    }

    public void b(a_2 callbacks) {
    }

    public abstract static class a_2 {
    }
}
