// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here:
// keeps the player's state (source, play-when-ready, repeat mode, position) without decoding anything.
package unnamed;

import android.os.SystemClock;

/**
 * The player. States: 1 idle, 2 buffering, 3 ready, 4 ended. J sets the source, B prepares it,
 * L sets play-when-ready, M the repeat mode, s the volume, F seeks, U stops, P sets the video surface; j is the
 * position and o the duration in milliseconds, q the state.
 */
public final class wh2 {
    public final hh2 builder;
    public final PlayerListeners n = new PlayerListeners();
    public final PlaybackInfo k0 = new PlaybackInfo();
    public uh1 b0 = uh1.b;
    public bd6 source;
    public Object surface;
    public int state = 1;
    public int repeatMode;
    public float volume = 1f;
    public boolean playWhenReady;
    public long positionMs;
    public long playingSince = -1;

    public wh2(hh2 builder) {
        this.builder = builder;
    }

    public void J(bd6 mediaSource) {
        this.source = mediaSource;
        this.positionMs = 0;
        setState(1);
    }

    public void B() {
        if (source != null) {
            setState(3);
        }
    }

    public void L(boolean playWhenReady) {
        this.positionMs = j();
        this.playWhenReady = playWhenReady;
        this.playingSince = playWhenReady ? SystemClock.elapsedRealtime() : -1;
        for (PlayerListener listener : n.listeners) {
            listener.onPlayingChanged(playWhenReady && state == 3);
        }
    }

    public void M(int repeatMode) {
        this.repeatMode = repeatMode;
        for (PlayerListener listener : n.listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    /** Sets the volume (0 mutes, 1 is full). */
    public void s(float volume) {
        this.volume = volume;
    }

    public void F(long positionMs) {
        PositionInfo old = new PositionInfo(j());
        this.positionMs = positionMs;
        if (playingSince >= 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
        k0.s = positionMs * 1000;
        for (PlayerListener listener : n.listeners) {
            listener.onPositionDiscontinuity(1, old, new PositionInfo(positionMs));
        }
    }

    public void U() {
        L(false);
        setState(1);
    }

    public void P(Object surface) {
        this.surface = surface;
    }

    public long j() {
        return playingSince >= 0 && state == 3 ? positionMs + (SystemClock.elapsedRealtime() - playingSince) : positionMs;
    }

    /** Unknown (0) without decoded media. */
    public long o() {
        return 0L;
    }

    public int q() {
        return state;
    }

    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            for (PlayerListener listener : n.listeners) {
                listener.onPlaybackStateChanged(state);
            }
        }
    }
}
