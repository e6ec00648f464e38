// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** Makes the data sources media is read through. */
public interface ik1 {
}
