// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** Makes media sources: a the load interval, b the data sources, c the extractors, e the retry rule. */
public final class q28 {
    public final int a = 1048576;
    public final Object b;
    public final Object c = new MultiCallbackHandler(new fq1(), 4);
    public final Object e = new t70(-1);

    public q28(ik1 dataSourceFactory) {
        this.b = dataSourceFactory;
    }
}
