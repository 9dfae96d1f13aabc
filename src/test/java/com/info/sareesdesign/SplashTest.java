/*
 * Checks Splash's launch flow against a local ad server on a fixed port: permission handling, what
 * it saves from the reply, where it navigates, and the toasts a failed request gives. launch seeds
 * the server item and the granted permissions before building Splash. next waits for the
 * asynchronous result by trading real sleeps for looper time.
 */
package com.info.sareesdesign;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import adserver.AdServer;

import com.info.sareesdesign.activity.Launchsareesdesign;
import com.info.sareesdesign.api.AdInfo;
import com.info.sareesdesign.api.AdRepository;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kinjal.info.sareesdesign.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Result arrays follow this order, so {-1, -1, 0, -1, -1} grants only CAMERA.
     */
    private static final String[] ALL = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA,
            "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"};
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    /**
     * Each test binds a new server to the same port, so leaving one running would make the next
     * start fail to bind.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The data file must hold an item under the package name, or getJSONObject throws. Permissions
     * are granted before setup so the first check sees them.
     */
    private Splash launch(String urId, String... granted) throws Exception {
        JSONObject config = AdServer.config();
        config.getJSONObject("kinjal.info.sareesdesign").put("ur_id", urId);
        server = AdServer.start(AdServer.PORT, config);
        shadowOf(app).grantPermissions(granted);
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /** The next activity started, letting 10 s pass on the app's clock while the server answers. */
    static Intent next(Activity activity) throws InterruptedException {
        // Each of up to 100 rounds sleeps 20 ms of real time for the server thread, then runs 100
        // ms of main-thread work. A null return means about 2 s passed with nothing started.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    @Test
    public void grantedSavesServerValuesAndGoesToFirstRunScreenThenStart() throws Exception {
        Intent first = next(launch("true", ALL));
        assertEquals(Launchsareesdesign.class.getName(), first.getComponent().getClassName());
        AdInfo saved = new AdRepository(app).getAdInfo();
        assertEquals("Video Call With Designers", saved.getVideoCallTitle());
        assertEquals("interstitial-0001", saved.getInterstitialUnitId());
        assertEquals("native-0001", saved.getNativeUnitId());
        assertEquals("1.0.6", saved.getLatestVersion());

        // Drives the first-run screen with the intent Splash sent; it must hand on to Start and
        // finish itself.
        Activity launch = Robolectric.buildActivity(Launchsareesdesign.class, first).setup().get();
        assertEquals(Start.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // Preferences persist within the test, so a second launch goes straight to Start.
        Activity again = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(Start.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void storageDeniedShowsToastAndStaysOtherDenialsGoOn() throws Exception {
        Splash splash = launch("true", CAMERA);
        // All five are asked even though CAMERA was already granted.
        assertEquals(5, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        // Drains the prompt's own intent so next sees only real screens.
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(1, ALL, new int[]{-1, -1, 0, -1, -1});
        assertEquals(app.getString(R.string.external_storage_permission), ShadowToast.getTextOfLatestToast());
        assertNull(next(splash));

        // Grants storage in the shadow app too, so it matches the results; the two audio denials
        // still let Splash go on.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(1, ALL, new int[]{0, 0, 0, -1, -1});
        assertEquals(Launchsareesdesign.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void urIdNotTrueSavesBlanksButKeepsUpdateNote() throws Exception {
        next(launch("false", ALL));
        AdInfo saved = new AdRepository(app).getAdInfo();
        assertEquals("", saved.getInterstitialUnitId());
        assertEquals("", saved.getVideoCallTitle());
        assertEquals("1.0.6", saved.getUpdateNote());
    }

    @Test
    public void errorReplyOrNoServerStays() throws Exception {
        // An empty config makes the server answer 404 with "unknown package ...", and that text
        // reaches the toast through onError.
        server = AdServer.start(AdServer.PORT, new JSONObject());
        shadowOf(app).grantPermissions(ALL);
        assertNull(next(Robolectric.buildActivity(Splash.class).setup().get()));
        assertEquals("unknown package kinjal.info.sareesdesign", ShadowToast.getTextOfLatestToast());
        // With the server stopped the connection fails, so the no_connection toast shows and
        // nothing is saved, leaving the version "".
        server.stop(0);
        assertNull(next(Robolectric.buildActivity(Splash.class).setup().get()));
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertEquals("", new AdRepository(app).getAdInfo().getLatestVersion());
    }
}
