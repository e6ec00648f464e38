package unnamed;

import android.content.Context;

/** Keeps the application context for a role selected by tag. */
public final class ContextStore {
    public final Context context;
    public final int tag;

    public ContextStore(Context context, int tag) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.tag = tag;
    }
}
