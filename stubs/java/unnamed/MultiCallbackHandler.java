// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** Makes the extractor that reads a progressive stream, from the given extractors. */
public final class MultiCallbackHandler {
    public final Object extractors;
    public final int kind;

    public MultiCallbackHandler(Object extractors, int kind) {
        this.extractors = extractors;
        this.kind = kind;
    }
}
