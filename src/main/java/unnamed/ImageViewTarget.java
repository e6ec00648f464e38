package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** An image load's target that shows the loaded picture (or the error picture) in an ImageView. */
public final class ImageViewTarget implements Target {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public Drawable getDrawable() {
        return view.getDrawable();
    }

    @Override
    public void onSuccess(Drawable result) {
        view.setImageDrawable(result);
    }

    @Override
    public void onError(Drawable error) {
        view.setImageDrawable(error);
    }
}
