// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: the start-up status.
package com.google.android.gms.ads.z;

public class b_2 {
}
