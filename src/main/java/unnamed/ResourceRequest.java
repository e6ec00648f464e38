/*
 * A successful image load result that also carries the drawable's CacheKind.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ResourceRequest extends Request {
    public final CacheKind cacheKind;

    public ResourceRequest(Drawable drawable, CacheKind cacheKind) {
        super(drawable);
        this.cacheKind = cacheKind;
    }
}
