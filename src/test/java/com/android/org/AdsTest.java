/*
 * Drives GameActivity's ad and leave flow under Robolectric: the back key's three-button dialog,
 * the menu key's chain of ad requests, teardown on destroy, and ad ids taken from the
 * "online_config" preferences. Time passes only when the main looper is idled for a set duration,
 * so each delayed step is checked just before and just after it falls due. Which ad calls happened
 * is read back from the log lines the ad classes write, and launches are read from the activity's
 * started intents.
 */
package com.android.org;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.ads.AdView;
import com.umeng.common.u;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends GameTestBase {

    /**
     * Returns the message of each log line with this tag, in the order logged, so a test can check
     * for a line with contains.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Sends a back key-down straight to the activity and returns the most recent dialog
     * Robolectric recorded, which is the one this press raised.
     */
    private static AlertDialog pressBack(GameActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports only starts since
     * the previous call; with nothing started it returns null and this gives false.
     */
    private static boolean startedSecondaryActivity(GameActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started != null && u.class.getName().equals(started.getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        GameActivity activity = launch();

        // The negative button only closes the dialog: the activity keeps running.
        AlertDialog dialog = pressBack(activity);
        assertEquals("Notify", shadowOf(dialog).getTitle());
        assertEquals("Are you sure Leave ?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A fresh dialog is needed for each button, because a click closes the dialog it belongs
        // to.
        pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(startedSecondaryActivity(activity));

        // The neutral button sets leaveConfirmed and finishes the activity 3000 ms later: still
        // running at 2900 ms, finishing once 100 ms more have passed.
        pressBack(activity).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(GameActivity.leaveConfirmed);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuRequestsAdsThatFallBackInTurn() {
        GameActivity activity = launch();
        // The menu key is consumed (true) and first asks for a StartApp ad; the offer wall follows
        // only 8 seconds later.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        shadowOf(getMainLooper()).idle();
        assertTrue(logs("StartAppAd").contains("ad shown"));
        assertFalse(logs("MobileCore").contains("offer wall shown"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(logs("MobileCore").contains("offer wall shown"));
        assertFalse(logs("MobileCore").contains("offer wall shown with confirmation"));
        // With leaveConfirmed set, the offer wall is passed a confirmation callback, which is what
        // makes MobileCore log the longer line.
        GameActivity.leaveConfirmed = true;
        GameActivity.showStartAppAd();
        shadowOf(getMainLooper()).idle();
        assertTrue(logs("MobileCore").contains("offer wall shown with confirmation"));

        assertFalse(startedSecondaryActivity(activity));
        // Adding 172 s to the earlier 8 s means activity u has started by 180 s after the menu
        // press.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(172));
        assertTrue(startedSecondaryActivity(activity));
        shadowOf(activity).clearNextStartedActivities();
        // Message 4 on the shared handler starts the same activity at once, without the wait.
        GameActivity.messageHandler.sendEmptyMessage(4);
        shadowOf(getMainLooper()).idle();
        assertTrue(startedSecondaryActivity(activity));
    }

    @Test
    public void destroyCancelsTheAutoAdAndTheBanner() {
        ActivityController<GameActivity> controller = launcher().setup();
        GameActivity activity = controller.get();
        // The banner is created 2 seconds after launch, so the looper is run past that before it
        // is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        AdView banner = (AdView) GameActivity.bannerView;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(0.7f, banner.getAlpha(), 0f);
        // Calling addBannerAd again leaves the first banner outside adContainer.
        activity.addBannerAd();
        assertEquals(-1, activity.adContainer.indexOfChild(banner));
        // This press schedules the delayed activity start that destroy is expected to cancel.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));

        controller.destroy();
        assertNull(GameActivity.bannerView);
        // Idling the full 180 s after destroy shows the scheduled start was dropped, not merely
        // late.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(180));
        assertFalse(startedSecondaryActivity(activity));
    }

    @Test
    public void onlineConfigReplacesTheAdIds() {
        launch();
        // With no saved config, refreshAdIds returns false and the banner id keeps its default.
        assertFalse(GameActivity.refreshAdIds());
        assertEquals("YOUR_ADMOB_BANNER_ID", GameActivity.bannerAdId);

        // commit writes synchronously, so the next launch already reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("online_config", Context.MODE_PRIVATE).edit()
                .putString("ADMOB_BANNER_ID", "banner-from-config").commit();
        launch();
        assertEquals("banner-from-config", GameActivity.bannerAdId);
        // Only keys present in the config change an id; the interstitial id keeps its default.
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", GameActivity.interstitialAdId);
        GameActivity.bannerAdId = "YOUR_ADMOB_BANNER_ID";
        // With the field set back to the default, the config value differs from it again, and
        // refreshAdIds now returns true.
        assertTrue(GameActivity.refreshAdIds());
    }
}
