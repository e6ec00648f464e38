// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** The window index and media period a media event happened in. */
public final class EventPair {
    public final int first;
    public final ItemMarker second;

    public EventPair(int first, ItemMarker second) {
        this.first = first;
        this.second = second;
    }
}
