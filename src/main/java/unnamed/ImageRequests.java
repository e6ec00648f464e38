package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loads into views.
 */
public final class ImageRequests {
    /** Cancels the load still running into the view. */
    public static void dispose(ImageView view) {
        Glide.with(view.getContext()).clear(view);
    }

    private ImageRequests() {
    }
}
