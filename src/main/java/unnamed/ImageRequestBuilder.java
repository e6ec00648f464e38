package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads the picture at uri into target and tells the listener whether it came.
 */
public class ImageRequestBuilder {
    public final Context context;
    public String uri;
    /** Crops the picture to a circle. */
    public boolean rounded;
    public ImageView target;
    public Listener listener;

    public interface Listener {
        void onImageLoaded(boolean success);
    }

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public void load(int index) {
        if (uri == null || target == null) {
            return;
        }
        final Listener callback = listener;
        Glide.with(context).load(uri).apply(rounded ? RequestOptions.circleCropTransform() : new RequestOptions()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> glideTarget, boolean isFirstResource) {
                if (callback != null) {
                    callback.onImageLoaded(false);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> glideTarget, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onImageLoaded(true);
                }
                return false;
            }
        }).into(target);
    }

    /** Stops the load into target and lets the picture go. */
    public void release(int width, int height) {
        if (target != null) {
            Glide.with(context).clear(target);
        }
        listener = null;
    }
}
