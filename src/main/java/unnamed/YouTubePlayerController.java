package unnamed;

/**
 * The YouTube player as the video screen drives it.
 */
public interface YouTubePlayerController {
    void play();

    void pause();

    boolean isPlaying();

    int getCurrentTime();

    void seekToMillis(int millis);

    void release(boolean finishing);
}
