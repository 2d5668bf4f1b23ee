package com.android.org;

import android.graphics.Bitmap;

/**
 * Entry points of the game's native engine, which is not in this source. The engine fills the
 * bitmap it is given and receives the activity's events: 1 down, 2 up, 3 move, 5 pause,
 * 6 resume, 7 destroy.
 */
public class NativeBridge {
    static {
        System.loadLibrary("gameengine");
    }

    public static native void setupRenderer(int sdkLevel, int width, int height, Bitmap bitmap,
            NativeBridge bridge);

    public static native void sendEvent(int code, int x, int y);
}
