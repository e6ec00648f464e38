// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** Scores a decoder (the argument) for a format: higher is better, 0 is unusable. */
public interface ScoreFunction {

    int matchesItem(Object obj);
}
