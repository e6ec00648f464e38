package unnamed;

/**
 * The YouTube player as the video screen drives it.
 */
public interface YouTubePlayerController {
    void loadVideo(String videoId);

    /** The player reports its states (IPlayerStateChangeListener) to this binder. */
    void setPlayerStateChangeListener(android.os.IBinder listener);

    void play();

    void pause();

    boolean isPlaying();

    int getCurrentTime();

    void seekToMillis(int millis);

    void release(boolean finishing);
}
