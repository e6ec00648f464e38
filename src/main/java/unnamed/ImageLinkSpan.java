/*
 * Keeps at most one image load per span: attaching starts a Glide load sized to the drawable's
 * current bounds, the target's callback switches the drawable's level and redraws the last
 * attached view, and detaching cancels a load that has not finished so that a later attach starts
 * it again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.style.ImageSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvinor.uwcore.ui.html.elements.UWHTMLImageElement;

/**
 * Shows the element's placeholder (level 0 of the drawable) and, once a view shows the span,
 * loads the image from src into level 1 of the same drawable, in the placeholder's box.
 */
public final class ImageLinkSpan extends ImageSpan implements LinkTargetSpan, ViewAwareSpan {
    public final UWHTMLImageElement element;
    public final String src;
    public final LevelListDrawable drawable;
    /**
     * The view most recently attached; it is redrawn when the bitmap arrives and is left set on
     * detach.
     */
    public View attachedView;
    public CustomTarget<Bitmap> target;
    public boolean loaded = false;

    public ImageLinkSpan(UWHTMLImageElement element, String src, LevelListDrawable drawable) {
        super(drawable, src);
        this.element = element;
        this.src = src;
        this.drawable = drawable;
    }

    @Override
    public final String b() {
        return this.src;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.attachedView = view;
        if (this.loaded || this.target != null) {
            return;
        }
        // The bounds are copied now, so the bitmap is requested at the placeholder's size and
        // drawn in that same box even if the bounds change later.
        final Rect box = new Rect(this.drawable.getBounds());
        this.target = new CustomTarget<Bitmap>(box.width(), box.height()) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                BitmapDrawable image = new BitmapDrawable(element.context.getResources(), bitmap);
                image.setBounds(box);
                // The image is registered for level 1 only; setLevel(1) then replaces the
                // placeholder with it.
                drawable.addLevel(1, 1, image);
                drawable.setLevel(1);
                loaded = true;
                if (attachedView != null) {
                    attachedView.invalidate();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        Glide.with(appContext(view)).asBitmap().load(this.src).into(this.target);
    }

    /**
     * A load still running is cancelled; a loaded image stays.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        // Only an unfinished load is cleared, and target goes back to null so that the next attach
        // gets past the guard above and requests the image again.
        if (!this.loaded && this.target != null) {
            Glide.with(appContext(view)).clear(this.target);
            this.target = null;
        }
    }

    private static Context appContext(View view) {
        return view.getContext().getApplicationContext();
    }
}
