package unnamed;

/**
 * A YouTube player listener; the player calls it through PlayerCallbackStub.
 */
public interface YouTubeInitCallback {
    /** The player is there; wasRestored when it took up saved state. */
    void onInitializationSuccess(YouTubePlayerController player, boolean wasRestored);
}
