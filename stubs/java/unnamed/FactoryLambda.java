// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** A data source factory that hands out the one source it was made with. */
public final class FactoryLambda implements ik1 {
    public final Object source;
    public final int kind;

    public FactoryLambda(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
