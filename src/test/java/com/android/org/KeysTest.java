/*
 * Checks how GameActivity.onTouchEvent divides touches between the on-screen keys and the engine.
 * A pointer that lands inside a key holds that key and is not forwarded; other touches reach
 * sendEvent as 1 down, 3 move and 2 up; a pointer-up releases only the key held by that pointer.
 * Handler messages 5 and 6 are also shown to remove and restore the keys, with no duplicates when
 * repeated.
 */
package com.android.org;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class KeysTest extends GameTestBase {

    /**
     * Builds an event with one pointer per x, y pair, giving pointer i the id i:
     * touch(ACTION_DOWN, 10, 20, 30, 40) makes two pointers at (10, 20) and (30, 40). A trailing
     * odd value is dropped by the integer division.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /**
     * Centre of the key's layout bounds, a point that lies inside the key.
     */
    private static float centreX(OverlayView.KeyView key) {
        return (key.getLeft() + key.getRight()) / 2f;
    }

    private static float centreY(OverlayView.KeyView key) {
        return (key.getTop() + key.getBottom()) / 2f;
    }

    @Test
    public void aTouchOnAKeyHoldsItAndIsNotForwarded() {
        GameActivity activity = launch();
        OverlayView.KeyView left = GameActivity.overlayView.keyViews.get(0);

        // A press at the centre holds the key for pointer 0 and stores its x truncated to int.
        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, centreX(left), centreY(left)));
        assertTrue(left.clicked);
        assertEquals(0, left.pointerIndex);
        assertEquals((int) centreX(left), left.touchX);
        // Releasing frees the key and sets pointerIndex back to -1; neither touch reached the
        // engine.
        activity.onTouchEvent(touch(MotionEvent.ACTION_UP, centreX(left), centreY(left)));
        assertFalse(left.clicked);
        assertEquals(-1, left.pointerIndex);
        assertTrue(events.isEmpty());

        // The key's edge is not part of it.
        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, left.getRight(), centreY(left)));
        // The point at getRight counts as outside, so it is forwarded as a down with its int
        // coordinates.
        assertFalse(left.clicked);
        assertArrayEquals(new int[] { 1, left.getRight(), (int) centreY(left) }, events.get(0));
    }

    @Test
    public void touchesAwayFromTheKeysReachTheEngine() {
        GameActivity activity = launch();
        // Each action is forwarded with its own code and coordinates, in order.
        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 10));
        activity.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 210, 20));
        activity.onTouchEvent(touch(MotionEvent.ACTION_UP, 220, 30));
        assertArrayEquals(new int[] { 1, 200, 10 }, events.get(0));
        assertArrayEquals(new int[] { 3, 210, 20 }, events.get(1));
        assertArrayEquals(new int[] { 2, 220, 30 }, events.get(2));
    }

    @Test
    public void pointerUpReleasesOnlyTheKeyOfThatPointer() {
        GameActivity activity = launch();
        OverlayView.KeyView left = GameActivity.overlayView.keyViews.get(0);
        OverlayView.KeyView right = GameActivity.overlayView.keyViews.get(1);
        // The pointer index sits in the bits above ACTION_POINTER_INDEX_SHIFT, so combined with a
        // pointer action this names pointer 1.
        int secondPointer = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, centreX(left), centreY(left)));
        // Both pointers are in the event, the first still on the left key, so only pointer 1 can
        // claim the right key.
        activity.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | secondPointer,
                centreX(left), centreY(left), centreX(right), centreY(right)));
        assertTrue(right.clicked);
        assertEquals(1, right.pointerIndex);
        // Pointer 1 lifting frees the right key, while the left key stays held by pointer 0;
        // nothing reaches the engine.
        activity.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | secondPointer,
                centreX(left), centreY(left), centreX(right), centreY(right)));
        assertFalse(right.clicked);
        assertTrue(left.clicked);
        assertTrue(events.isEmpty());
    }

    @Test
    public void messagesFiveAndSixRemoveAndShowTheKeys() {
        GameActivity activity = launch();
        // Repeating message 5 is harmless: the keys are gone and the list emptied, leaving only
        // the game view, since the banner's 2 second delay has not passed.
        for (int i = 0; i < 2; i++) {
            GameActivity.messageHandler.sendEmptyMessage(5);
            shadowOf(getMainLooper()).idle();
            assertFalse(GameActivity.overlayView.active);
            assertTrue(GameActivity.overlayView.keyViews.isEmpty());
            assertEquals(1, activity.adContainer.getChildCount());
        }
        // Message 6 adds exactly the two keys back, and a second one adds no further set.
        for (int i = 0; i < 2; i++) {
            GameActivity.messageHandler.sendEmptyMessage(6);
            shadowOf(getMainLooper()).idle();
            assertEquals(2, GameActivity.overlayView.keyViews.size());
            assertEquals(3, activity.adContainer.getChildCount());
        }
    }
}
