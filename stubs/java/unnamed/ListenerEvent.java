// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** An event sent to one listener (the argument). */
public interface ListenerEvent {

    void invoke(Object obj);
}
