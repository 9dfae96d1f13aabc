/*
 * Walks the app from launch to the last screen it reaches and prints each one, with a real local
 * HTTP server behind it. run drives the activities in order and relies on SplashTest.next to wait
 * for each next intent. show and print turn the window, toast and dialog into indented console
 * lines.
 */
package com.info.sareesdesign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import adserver.AdServer;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): does the host's part. It starts the ad server stand-in, launches Splash as
 * the launcher does, answers the permission prompt as a user tapping Allow, lets time pass,
 * follows each activity started and prints each screen reached. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        HttpServer server = AdServer.start(AdServer.PORT, AdServer.config());
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // setup runs create, start and resume, so the permission request already exists when
            // it is read below.
            Activity activity = Robolectric.buildActivity(Splash.class, intent).setup().get();
            show(activity);
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            System.out.println("Permission prompt: " + String.join(", ", asked) + " -> Allow");
            // Draining this keeps SplashTest.next from returning the prompt instead of the next
            // screen.
            shadowOf(activity).getNextStartedActivity(); // the prompt itself
            shadowOf(activity.getApplication()).grantPermissions(asked);
            // A new int array is all zeros, which is PERMISSION_GRANTED, so five asked permissions
            // report {0, 0, 0, 0, 0}.
            int[] granted = new int[asked.length];
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, granted);
            // Follows the chain until nothing starts within next's wait, building each named class
            // with that intent; an intent without a component would throw.
            for (Intent next; (next = SplashTest.next(activity)) != null; ) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                show(activity);
            }
        } finally {
            server.stop(0);
        }
    }

    /**
     * Idles 100 ms of app time so posted callbacks and dialog shows run first. The toast is the
     * latest of the whole run, so it may come from an earlier screen.
     */
    private static void show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("== Screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  Dialog \"" + shadowOf(dialog).getTitle() + "\": " + shadowOf(dialog).getMessage());
            for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                if (dialog.getButton(button).getVisibility() == View.VISIBLE) {
                    System.out.println("    [" + dialog.getButton(button).getText() + "]");
                }
            }
        }
    }

    /**
     * A hidden view skips its whole subtree, and groups keep the same indent. The ViewGroup branch
     * comes first, so a com.google view that is a group is walked rather than marked as a banner.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        } else if (view.getClass().getName().startsWith("com.google")) {
            System.out.println(indent + "[banner ad]");
        }
    }
}
