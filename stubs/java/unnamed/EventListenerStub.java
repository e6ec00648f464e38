// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** A media source listener that reacts to nothing. */
public class EventListenerStub {
}
