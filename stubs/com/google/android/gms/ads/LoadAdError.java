// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: a load error.
package com.google.android.gms.ads;

public class m {
}
