// Stand-in for the ad SDK: the start-up status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
