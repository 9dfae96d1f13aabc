// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: an ad size in dp.
package com.google.android.gms.ads;

public class f {
    /** The standard banner. */
    public static final f a = new f(320, 50);

    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
