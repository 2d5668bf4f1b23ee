/*
 * Keeps an AudioTrack, an active flag set false at construction, and a listener that passes
 * AudioTrack position callbacks on to PlaybackNotifier.onPositionUpdate.
 */
package com.android.org;

import android.media.AudioTrack;

public final class PlaybackTracker {
  public PositionListener positionListener;
  public boolean active;
  public AudioTrack audioTrack;

  public PlaybackTracker() {
    // Created eagerly, while audioTrack is still null.
    positionListener = new PositionListener();
    active = false;
  }

  /**
   * Both callbacks ignore their AudioTrack argument and make the same static call, so the receiver
   * cannot tell a marker from a periodic notification.
   */
  public final class PositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    @Override
    public final void onMarkerReached(AudioTrack audioTrack) {
      PlaybackNotifier.onPositionUpdate();
    }

    @Override
    public final void onPeriodicNotification(AudioTrack audioTrack) {
      PlaybackNotifier.onPositionUpdate();
    }
  }
}
