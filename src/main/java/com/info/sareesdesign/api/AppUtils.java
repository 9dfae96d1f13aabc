/*
 * Thin static wrappers over the debug log, resource strings and toasts; showMessage expects a
 * Toast length constant.
 */
package com.info.sareesdesign.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class AppUtils {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static void showMessage(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
