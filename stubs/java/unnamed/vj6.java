// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/** Reads media from the app's raw resources; b opens a spec and gives its length. */
public final class vj6 {
    public final Context context;
    public nk1 spec;

    public vj6(Context context) {
        this.context = context;
    }

    public long b(nk1 spec) throws IOException {
        this.spec = spec;
        String id = spec.uri.getLastPathSegment();
        try (AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(Integer.parseInt(id))) {
            return descriptor.getLength();
        } catch (RuntimeException e) {
            throw new IOException("Resource not found: " + spec.uri, e);
        }
    }
}
