/*
 * Checks the Start screen against values seeded straight into AdRepository's preferences, with no
 * server involved. It covers the title, the ad views, the interstitial, the update and exit
 * dialogs, and the intents the buttons send. start seeds the values and builds the screen, clicked
 * turns the next started intent into a comparable string, and failures counts interstitial load
 * failures in the log.
 */
package com.info.sareesdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.info.sareesdesign.activity.OpenActivitysareesdesign;
import com.info.sareesdesign.api.AdInfo;
import com.info.sareesdesign.api.AdRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import kinjal.info.sareesdesign.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The store link opened by the rate button and the exit dialog's negative button; the share
     * text also ends with it.
     */
    private static final String STORE = "market://details?id=kinjal.info.sareesdesign";

    /**
     * One unit id feeds the banner, interstitial and native setters. setMId and setUpdateNote
     * supply the update dialog's message and version. Idling after setup lets posted ad loads and
     * dialog shows run.
     */
    private static Start start(String unitId, String latest) {
        new AdRepository(RuntimeEnvironment.getApplication()).saveAdInfo(new AdInfo().setVideoCallApp("Call")
                .setVideoId("https://call.test/").setBannerId(unitId).setStartId(unitId).setVideoNational(unitId)
                .setMarketApp("https://update.test/").setMId("New version").setUpdateNote(latest));
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    private static String clicked(Start start, int id) {
        start.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    @Test
    public void showsTitleAdsAndStartOpensNextScreen() {
        Start start = start("unit-1", "1.0.5");
        assertEquals("Call", ((TextView) start.findViewById(R.id.videocallss)).getText());
        TextView headline = ((ViewGroup) start.findViewById(R.id.fl_start)).findViewById(R.id.ad_headline);
        assertEquals("Ad unit-1", headline.getText());
        assertEquals(View.VISIBLE, ((ViewGroup) start.findViewById(R.id.banner_start)).getChildAt(0).getVisibility());
        assertTrue(InterstitialAdManager.getInstance().isLoaded());
        // With the interstitial loaded, this click starts nothing at once; the next screen appears
        // only after a further click and idling.
        start.findViewById(R.id.start).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals(OpenActivitysareesdesign.class.getName(), clicked(start, R.id.start));
    }

    @Test
    public void blankUnitIdsShowNoAdsAndStartOpensAtOnce() {
        Start start = start("", "1.0.5");
        // A blank unit id adds no native ad view and hides the banner container's child.
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.fl_start)).getChildCount());
        assertEquals(View.GONE, ((ViewGroup) start.findViewById(R.id.banner_start)).getChildAt(0).getVisibility());
        assertEquals(OpenActivitysareesdesign.class.getName(), clicked(start, R.id.start));
    }

    @Test
    public void updateDialogOnlyForNewerVersionAndYesOpensUpdateUrl() {
        // 1.0.5 shows no dialog, while 1.0.6 shows one whose message is the seeded mId text.
        start("", "1.0.5");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Start start = start("", "1.0.6");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://update.test/", shadowOf(start).getNextStartedActivity().getDataString());
        assertTrue(start.isFinishing());
        // From here startActivity throws when no activity resolves the intent, so Yes gives the
        // toast and Start stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start = start("", "1.0.6");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
    }

    @Test
    public void rateShareAndVideoCallSendTheirIntents() {
        Start start = start("", "1.0.5");
        assertEquals("android.intent.action.VIEW " + STORE, clicked(start, R.id.star));
        // The share intent is checked by type and text, which clicked does not return.
        start.findViewById(R.id.share).performClick();
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=kinjal.info.sareesdesign"));
        assertEquals("android.intent.action.VIEW https://call.test/", clicked(start, R.id.videocallss));
        // From here no activity resolves the call URL, so the click gives the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.findViewById(R.id.videocallss).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsExitDialogWhoseButtonsDismissRateAndClose() {
        Start start = start("", "1.0.5");
        // The dialog's buttons stay clickable after the neutral one dismisses it, so one dialog
        // serves all three checks.
        start.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, shadowOf(start).getNextStartedActivity().getDataString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void failedInterstitialLoadIsRetriedOnceUntilTheNextShow() {
        start("unit-1", "1.0.5");
        // Shows and closes the ad loaded from unit-1 before the log is cleared, so only later
        // loads are counted.
        InterstitialAdManager.getInstance().show(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
        start("", "1.0.5");
        // A blank id gives two failure lines. Showing with nothing loaded calls the closed
        // callback at once, and idling adds a third.
        assertEquals(2, failures());
        boolean[] closed = {false};
        InterstitialAdManager.getInstance().show(() -> closed[0] = true);
        assertTrue(closed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, failures());
    }

    /**
     * Counts entries with this exact message under tag interstitialAd since the last
     * ShadowLog.clear.
     */
    private static long failures() {
        return ShadowLog.getLogsForTag("interstitialAd").stream().filter(log -> log.msg.equals("is onAdFailedToLoad")).count();
    }
}
