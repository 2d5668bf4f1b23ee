package unnamed;

import android.media.AudioTrack;

import com.android.org.PlaybackNotifier;

public final class PlaybackTracker {
  public PositionListener positionListener;
  public boolean active;
  public AudioTrack audioTrack;

  public PlaybackTracker() {
    // Created eagerly, while audioTrack is still null; the byte argument is ignored.
    positionListener = new PositionListener((byte)0);
    active = false;
  }

  public final class PositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    private PositionListener() {}

    PositionListener(byte unused) {
      this();
    }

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
