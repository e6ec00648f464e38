// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** How often a failed load is retried. */
public final class t70 {
    public final int minRetryCount;

    public t70(int minRetryCount) {
        this.minRetryCount = minRetryCount;
    }
}
