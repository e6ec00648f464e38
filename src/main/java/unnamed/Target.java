package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives the outcome of an image load.
 */
public interface Target {
    Drawable getDrawable();

    void onSuccess(Drawable result);

    void onError(Drawable error);
}
