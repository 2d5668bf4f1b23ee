/*
 * Base class for the Robolectric tests of GameActivity. Shadows replace the native methods of
 * NativeBridge and PlaybackNotifier and record the renderer setup, each event and each position
 * update in static fields, which resetGame clears before every test along with GameActivity's
 * static state. launcher builds the activity from the package's launch intent, and launch also
 * runs it to resumed and drops the events sent while starting.
 */
package com.android.org;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Launches GameActivity as Android does, from the launcher intent after ScoreApplication, and
 * records what reaches the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { GameTestBase.ShadowNativeBridge.class, GameTestBase.ShadowPlaybackNotifier.class })
public abstract class GameTestBase {
    // One {code, x, y} array per sendEvent call, in call order; static because the shadowed
    // methods are static, so it lasts across tests and must be cleared.
    static final List<int[]> events = new ArrayList<int[]>();
    // The last size given to setupRenderer, and how many times onPositionUpdate was called.
    static int rendererWidth, rendererHeight, positionUpdates;
    static Bitmap rendererBitmap;

    @Implements(NativeBridge.class)
    public static class ShadowNativeBridge {
        @Implementation
        protected static void setupRenderer(int sdkLevel, int width, int height, Bitmap bitmap, NativeBridge bridge) {
            rendererWidth = width;
            rendererHeight = height;
            rendererBitmap = bitmap;
        }

        @Implementation
        protected static void sendEvent(int code, int x, int y) {
            events.add(new int[] { code, x, y });
        }
    }

    @Implements(PlaybackNotifier.class)
    public static class ShadowPlaybackNotifier {
        @Implementation
        protected static void onPositionUpdate() {
            positionUpdates++;
        }
    }

    @Before
    public void resetGame() {
        events.clear();
        positionUpdates = 0;
        GameActivity.leaveConfirmed = false;
        GameActivity.pendingScore = 0;
        GameActivity.bannerView = null;
        GameActivity.startAppAd = null;
        GameActivity.interstitialAd = null;
        GameActivity.bannerAdId = "YOUR_ADMOB_BANNER_ID";
    }

    static ActivityController<GameActivity> launcher() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails early unless the manifest's launcher entry is GameActivity, then builds the
        // activity from that same intent.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GameActivity.class, intent);
    }

    static GameActivity launch() {
        // setup runs create, start and resume; clearing the events afterwards leaves only what the
        // test itself causes.
        GameActivity activity = launcher().setup().get();
        events.clear();
        return activity;
    }

    /** The codes that reached sendEvent, in order. */
    static List<Integer> codes() {
        List<Integer> codes = new ArrayList<Integer>();
        for (int[] event : events) {
            // Keeps only the code, dropping the coordinates, so a sequence can be compared as a
            // plain list.
            codes.add(event[0]);
        }
        return codes;
    }
}
