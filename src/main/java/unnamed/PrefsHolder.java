package unnamed;

import android.content.Context;

/**
 * Holder whose use kind selects; kind 7 builds the ImagePipeline, with primary the context.
 */
public final class PrefsHolder {
    public final int kind;
    public final Object primary;
    public LazyValue memoryCache;
    public LazyValue diskCache;
    public Object defaults;

    public PrefsHolder(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
        if (kind == 7) {
            this.defaults = new RequestDefaults();
        }
    }

    /**
     * The pipeline over the caches set; a cache left unset is not used.
     */
    public final ImagePipeline build() {
        Context context = ((Context) this.primary).getApplicationContext();
        return new ImagePipeline(context, (RequestDefaults) this.defaults, this.memoryCache, this.diskCache);
    }
}
