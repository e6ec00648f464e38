package unnamed;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.databinding.ActivityPhotoBinding;
import com.syvinor.uwcore.images.ImageLoader;

/**
 * The photo screen's events: once the picture has come (or failed) the loader goes; a tap on the
 * picture shows or hides the overlay with the close button.
 */
public final class PhotoEventListener implements ImageLoader.Listener, PhotoView.OnViewTapListener {
    public final UWPhotoActivity activity;

    public PhotoEventListener(UWPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(boolean success) {
        ((ActivityPhotoBinding) activity.binding).photoViewLoader.setVisibility(View.GONE);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        View overlay = ((ActivityPhotoBinding) activity.binding).photoViewOverlay;
        overlay.setVisibility(overlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
