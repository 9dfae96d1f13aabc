/*
 * Shares one dialog button listener that dismisses its dialog when tapped.
 */
package com.info.sareesdesign.activity;

import android.content.DialogInterface;

public final class Lambdasareesdesign {
    /** Dismisses the dialog. */
    public static final DialogInterface.OnClickListener NO_BUTTON_LISTENER = (dialog, which) -> dialog.dismiss();
}
