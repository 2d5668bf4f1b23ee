package com.android.org;

/**
 * Tells the native engine, which is not in this source, that the sound's playback position moved.
 */
public class PlaybackNotifier {
    public static native void onPositionUpdate();
}
