// Stand-in for the ad SDK: a load error.
package com.google.android.gms.ads;

public class LoadAdError {
}
