// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: its start-up.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.z.b_2;
import com.google.android.gms.ads.z.c_2;

public class o {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
