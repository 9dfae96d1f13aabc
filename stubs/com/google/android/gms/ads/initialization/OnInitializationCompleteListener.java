// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: the start-up listener.
package com.google.android.gms.ads.z;

public interface c_2 {
    void a(b_2 status);
}
