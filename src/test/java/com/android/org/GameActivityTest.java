/*
 * Checks GameActivity's setup and lifecycle under Robolectric, with the engine calls recorded by
 * GameTestBase: window flags and landscape orientation, the bitmap handed to the renderer, the
 * banner added after 2 seconds, accelerometer registration across pause and resume, the event
 * codes sent on focus and lifecycle changes, hiding the window when rotated to portrait, and sound
 * position callbacks forwarded to PlaybackNotifier.
 */
package com.android.org;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

public class GameActivityTest extends GameTestBase {

    @Test
    public void startsFromTheLauncher() {
        GameActivity activity = launch();

        // instance is a static that must point at the activity just created.
        assertSame(activity, GameActivity.instance);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        GameView gameView = GameActivity.gameView;
        assertSame(activity.adContainer, gameView.getParent());
        Bitmap bitmap = gameView.getBitmap();
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        // The bitmap is landscape whatever the display reports: a 320 by 470 display gives a 470
        // by 320 bitmap, its larger side as width.
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        assertEquals(Math.max(w, h), bitmap.getWidth());
        assertEquals(Math.min(w, h), bitmap.getHeight());
        // setupRenderer must get the same size and the very bitmap the view draws into, since the
        // engine fills that bitmap.
        assertEquals(bitmap.getWidth(), rendererWidth);
        assertEquals(bitmap.getHeight(), rendererHeight);
        assertSame(bitmap, rendererBitmap);
        assertTrue(GameActivity.overlayView.active);
        // The banner is not there right after launch; it appears in adContainer only once 2
        // seconds have passed.
        assertTrue(GameActivity.bannerView == null);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(GameActivity.bannerView);
        assertSame(activity.adContainer, GameActivity.bannerView.getParent());
    }

    @Test
    public void drawFrameNeedsALiveSurface() {
        launch();
        GameView gameView = GameActivity.gameView;
        // drawFrame returns false before any surface exists and again after surfaceCreated then
        // surfaceDestroyed, so frames are drawn only between those two calls.
        assertFalse(gameView.drawFrame(0, 0, 10, 10));
        gameView.surfaceCreated(gameView.getHolder());
        gameView.surfaceDestroyed(gameView.getHolder());
        assertFalse(gameView.drawFrame(0, 0, 10, 10));
    }

    @Test
    public void tiltReadingsArriveOnlyWhileSensorsAreResumed() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before launch so it exists when the activity registers for
        // it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        ActivityController<GameActivity> controller = launcher().setup();
        GameActivity activity = controller.get();
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        // Launching alone registers no listener; listening starts only with resumeSensors.
        assertTrue(sensors.getListeners().isEmpty());

        activity.resumeSensors();
        // The three values of one reading are copied in order into accelX, accelY and accelZ.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1f, 2f, 3f }).build());
        assertEquals(1f, GameActivity.accelX, 0f);
        assertEquals(2f, GameActivity.accelY, 0f);
        assertEquals(3f, GameActivity.accelZ, 0f);

        // pause drops the listener and resume registers it again, because resumeSensors was called
        // earlier.
        controller.pause();
        assertTrue(sensors.getListeners().isEmpty());
        controller.resume();
        assertFalse(sensors.getListeners().isEmpty());
        // After pauseSensors, a later pause and resume registers nothing, so resume restores the
        // listener only while sensors are wanted.
        activity.pauseSensors();
        controller.pause().resume();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void lifecycleAndFocusReachTheEngine() {
        ActivityController<GameActivity> controller = launcher().setup();
        GameActivity activity = controller.get();
        // The 2 second wait lets the banner exist, and clearing the events drops what startup
        // sent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        events.clear();

        // Losing focus hides the banner and regaining it shows it again; each change takes effect
        // once the looper runs.
        activity.onWindowFocusChanged(false);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, GameActivity.bannerView.getVisibility());
        activity.onWindowFocusChanged(true);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, GameActivity.bannerView.getVisibility());

        // Seven calls give seven codes in order: focus lost 5, focus gained 6, pause 5, resume 6,
        // pause 5, stop 5, destroy 7.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList(5, 6, 5, 6, 5, 5, 7), codes());
    }

    /**
     * Applies a configuration with the given orientation, checks instance follows the current
     * activity, and returns the activity's private mVisibleFromClient by reflection, since it has
     * no public getter.
     */
    private static boolean rotateTo(ActivityController<GameActivity> controller, int orientation) {
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
        assertSame(controller.get(), GameActivity.instance);
        return ReflectionHelpers.<Boolean>getField(controller.get(), "mVisibleFromClient");
    }

    @Test
    public void portraitHidesTheWindowInLandscapeMode() {
        ActivityController<GameActivity> controller = launcher().setup();
        // Portrait hides the window, and a return to landscape shows it again.
        assertTrue(rotateTo(controller, Configuration.ORIENTATION_LANDSCAPE));
        assertFalse(rotateTo(controller, Configuration.ORIENTATION_PORTRAIT));
        assertTrue(rotateTo(controller, Configuration.ORIENTATION_LANDSCAPE));
    }

    @Test
    public void soundPositionReachesTheEngine() {
        launch();
        // Each of the two listener callbacks, even with a null argument, forwards one
        // onPositionUpdate, giving a count of 2.
        GameActivity.gameLogic.positionListener.onMarkerReached(null);
        GameActivity.gameLogic.positionListener.onPeriodicNotification(null);
        assertEquals(2, positionUpdates);
    }
}
