package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Outcome of an image load; a plain Request is a failed one, ResourceRequest a successful one.
 */
public class Request {
    public final Drawable drawable;

    public Request(Drawable drawable) {
        this.drawable = drawable;
    }
}
