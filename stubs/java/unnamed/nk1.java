// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import android.net.Uri;

import java.util.Map;

/** What to read: uri, method, body, headers, start position, length and flags (DataSpec). */
public final class nk1 {
    public final Uri uri;
    public final int method;
    public final byte[] body;
    public final Map<String, String> headers;
    public final long position;
    public final long length;
    public final int flags;

    public nk1(Uri uri, int method, byte[] body, Map<String, String> headers, long position, long length, int flags) {
        this.uri = uri;
        this.method = method;
        this.body = body;
        this.headers = headers;
        this.position = position;
        this.length = length;
        this.flags = flags;
    }
}
