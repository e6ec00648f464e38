package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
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
    /** Shown while the picture loads (0: none), and instead of it when it can't be had. */
    public int placeholder;
    public int error;
    /** True fades the picture in once loaded. */
    public boolean fadeIn;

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
        RequestOptions options = (rounded ? RequestOptions.circleCropTransform() : new RequestOptions()).placeholder(placeholder).error(error);
        RequestBuilder<Drawable> request = Glide.with(context).load(uri).apply(options);
        if (fadeIn) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.listener(new RequestListener<Drawable>() {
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
