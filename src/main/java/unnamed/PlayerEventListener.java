package unnamed;

/**
 * A screen that hosts a video player view and hears its playback events (see VideoPlayerListener).
 */
public interface PlayerEventListener {
}
