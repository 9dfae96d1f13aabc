// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: the ad listener, whose methods do nothing by default.
package com.google.android.gms.ads;

public abstract class c_2 {
    /** Code of a load that found no ad. */
    public static final int NO_FILL = 3;

    static void a(c_2 listener, boolean loaded) {
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.K();
        } else {
            listener.C(NO_FILL);
            listener.D(new m());
        }
    }

    /** Closed. */
    public void A() {
    }

    /** Failed to load, with a code. */
    public void C(int code) {
    }

    /** Failed to load, with an error. */
    public void D(m error) {
    }

    /** Loaded. */
    public void K() {
    }
}
