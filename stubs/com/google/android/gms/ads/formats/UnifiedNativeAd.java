// Stand-in for the ad SDK, which no registry here serves and which is not rebuilt: a native ad. It carries a headline and a body that name its unit id, and no other asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.t;

public class k {
    private final String unitId;

    public k(String unitId) {
        this.unitId = unitId;
    }

    /** Destroys the ad. */
    public void a() {
    }

    /** Headline. */
    public String e() {
        return "Ad " + unitId;
    }

    /** Body. */
    public String c() {
        return "An ad of unit " + unitId;
    }

    /** Call to action. */
    public String d() {
        return null;
    }

    /** Icon. */
    public b_2 f() {
        return null;
    }

    /** Media content. */
    public Object h() {
        return null;
    }

    /** Price. */
    public String i() {
        return null;
    }

    /** Star rating. */
    public Double j() {
        return null;
    }

    /** Store. */
    public String k() {
        return null;
    }

    /** Advertiser. */
    public String b() {
        return null;
    }

    /** Video controller. */
    public t l() {
        return new t();
    }

    /** Called with each loaded ad. */
    public interface a_2 {
        void v(k ad);
    }

    /** An image asset. */
    public abstract static class b_2 {
        public abstract Drawable a();
    }
}
