package com.syvinor.uwcore.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads a picture from url into target, with placeholderResId shown meanwhile. One loader serves a
 * whole list: set the fields, then load now or, while the list scrolls, loadLater by row. With
 * files set instead, execute reads those pictures off the main thread for completionListener.
 */
public class ImageLoader {
    public final Context context;
    public String url;
    public ImageView target;
    public int placeholderResId;
    /** Shown instead of the picture when it can't be had (0: nothing). */
    public int errorResId;
    /** False loads without showing placeholderResId. */
    public boolean usePlaceholder = true;
    /** True fades the picture in once loaded. */
    public boolean fade;
    public boolean cacheEnabled = true;
    /** False loads the picture at its own size instead of the view's. */
    public boolean resize = true;
    /** True cuts the picture to a circle. */
    public boolean circular;
    /** Names the picture in the cache instead of its url (the url may change, the picture not). */
    public String key;
    /** A ring drawn over the picture (and a round cut when it is round); none when null. */
    public unnamed.ImageOutline outline;
    /** False holds load's picture back like loadLater, until the list comes to rest. */
    public boolean autoLoad = true;
    public final Map<Integer, Request> pending = new LinkedHashMap<>();
    public File[] files;
    public CompletionListener completionListener;
    /** Told whether each picture that load starts came. */
    public Listener listener;

    public interface Listener {
        void onImageLoaded(boolean success);
    }

    public interface CompletionListener {
        /** The pictures read, by file name; files that are missing or unreadable are left out. */
        void onCompleted(Map<String, Drawable> items);
    }

    public static final class Request {
        public final String url;
        public final ImageView target;
        public final int placeholderResId;
        public final boolean cacheEnabled;
        public final boolean circular;
        public final String key;

        public Request(String url, ImageView target, int placeholderResId, boolean cacheEnabled, boolean circular, String key) {
            this.url = url;
            this.target = target;
            this.placeholderResId = placeholderResId;
            this.cacheEnabled = cacheEnabled;
            this.circular = circular;
            this.key = key;
        }
    }

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** Loads the current fields now; a pending request for the same row or view is dropped. */
    public void load(int index) {
        if (url == null || target == null) {
            return;
        }
        if (!autoLoad) {
            loadLater(index);
            return;
        }
        dropPending(index, target);
        if (outline != null) {
            target.setForeground(outline.toDrawable());
        }
        start(new Request(url, target, usePlaceholder ? placeholderResId : 0, cacheEnabled, circular || (outline != null && outline.circular), key));
    }

    /** Shows the placeholder and keeps the request until loadPending (the list stopped). */
    public void loadLater(int index) {
        if (url == null || target == null) {
            return;
        }
        dropPending(index, target);
        if (placeholderResId != 0 && usePlaceholder) {
            target.setImageResource(placeholderResId);
        }
        if (outline != null) {
            target.setForeground(outline.toDrawable());
        }
        pending.put(index, new Request(url, target, usePlaceholder ? placeholderResId : 0, cacheEnabled, circular || (outline != null && outline.circular), key));
    }

    public void loadPending() {
        for (Request request : pending.values()) {
            start(request);
        }
        pending.clear();
    }

    /** Starts the request kept for index by loadLater now, if there is one. */
    public void resume(int index) {
        Request request = pending.remove(index);
        if (request != null) {
            start(request);
        }
    }

    /** Drops the request kept for index by loadLater. */
    public void cancel(int index) {
        pending.remove(index);
    }

    public void dropPending(int index, ImageView view) {
        pending.remove(index);
        Iterator<Request> iterator = pending.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().target == view) {
                iterator.remove();
            }
        }
    }

    public void start(Request request) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(request.cacheEnabled ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .skipMemoryCache(!request.cacheEnabled);
        if (request.placeholderResId != 0) {
            options = options.placeholder(request.placeholderResId);
        }
        if (errorResId != 0) {
            options = options.error(errorResId);
        }
        if (request.circular) {
            options = options.circleCrop();
        }
        if (request.key != null) {
            options = options.signature(new ObjectKey(request.key));
        }
        if (!resize) {
            options = options.override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(request.url).apply(options);
        if (fade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        final Listener callback = listener;
        if (callback != null) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    callback.onImageLoaded(false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onImageLoaded(true);
                    return false;
                }
            });
        }
        builder.into(request.target);
    }

    /** Stops the load into target and lets the picture go. */
    public void release(int width, int height) {
        if (target != null) {
            Glide.with(context).clear(target);
        }
        listener = null;
    }

    public void execute(int index) {
        final File[] targets = files != null ? files : new File[0];
        final CompletionListener listener = completionListener;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, Drawable> items = new HashMap<>();
            for (File file : targets) {
                if (file.isFile()) {
                    Drawable drawable = Drawable.createFromPath(file.getAbsolutePath());
                    if (drawable != null) {
                        items.put(file.getName(), drawable);
                    }
                }
            }
            if (listener != null) {
                handler.post(() -> listener.onCompleted(items));
            }
        }).start();
    }
}
