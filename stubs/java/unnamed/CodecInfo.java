// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

import android.content.Context;

/** A decoder: its MIME type, the tallest video it plays and whether it can decrypt. */
public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final int maxHeight;
    public final boolean secure;

    public CodecInfo(String name, String mimeType, int maxHeight, boolean secure) {
        this.name = name;
        this.mimeType = mimeType;
        this.maxHeight = maxHeight;
        this.secure = secure;
    }

    /** Whether the decoder can play the format's size (an unknown height is taken as playable). */
    public boolean isFormatSupported(Context context, Format format, boolean strict) {
        return format.height == -1 || format.height <= maxHeight;
    }

    /** Whether the decoder can play the format's protection: DRM content needs a secure decoder. */
    public boolean isCompatible(Format format) {
        return format.drmInitData == null || secure;
    }
}
