package unnamed;

import android.content.Context;

/**
 * The map's annotation image factory: the context its images are made in and their options
 * (null: the defaults).
 */
public final class BitmapFactory {
    public final Context context;
    public final Object options;

    public BitmapFactory(Context context, Object options) {
        this.context = context;
        this.options = options;
    }
}
