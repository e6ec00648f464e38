// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A playback error of a renderer: type 1 is a renderer failure, with the renderer's support for the format. */
public final class RendererError extends PlaybackError {
    public final int type;
    public final int rendererFormatSupport;

    public RendererError(String message, Throwable cause, int errorCode, int type, int rendererFormatSupport) {
        super(message, cause, errorCode);
        this.type = type;
        this.rendererFormatSupport = rendererFormatSupport;
    }
}
