// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A format waiting to be reported for a playback session, with the reason it was selected. */
public final class FormatHolder {
    public final Object format;
    public final int selectionReason;
    public final String sessionId;
    public final boolean fromTrackSelection;

    public FormatHolder(Object format, int selectionReason, String sessionId, boolean fromTrackSelection) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
        this.fromTrackSelection = fromTrackSelection;
    }
}
