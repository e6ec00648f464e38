package unnamed;

/**
 * A YouTube player listener; the player calls it through PlayerCallbackStub.
 */
public interface PlaybackCallback {
}
