/*
 * Holds constant request codes; PERMISSIONS is 1, the code SplashTest passes back.
 */
package com.info.sareesdesign.api;

public final class RequestCodes {
    public static final int PERMISSIONS = 1;
}
