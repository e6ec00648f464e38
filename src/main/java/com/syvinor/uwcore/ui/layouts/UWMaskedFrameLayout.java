/*
 * Clips its children to the shape of a mask drawable. After the children are drawn, a bitmap
 * rendered from the mask is drawn over them with a PorterDuff transfer mode, which is DST_IN
 * unless the maskMode attribute picks another. The constructor reads the mask, anti-aliasing and
 * mode attributes into a MaskState, which holds the drawable, its bitmap, the paint, the mode and
 * a main-thread handler, and which a global layout listener also receives. The bitmap is rendered
 * again when the view gets a non-zero size and whenever the mask drawable invalidates itself, so
 * an AnimationDrawable mask animates frame by frame through the scheduling callbacks.
 */
package com.syvinor.uwcore.ui.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvinor.uwcore.R;

import unnamed.MaskLayoutListener;
import unnamed.MaskState;
import com.syvinor.uwcore.helpers.UWMaskHelper$PorterDuffMode;

public class UWMaskedFrameLayout extends FrameLayout {
    /**
     * Handed to the MaskLayoutListener registered in the constructor; dispatchDraw reads its
     * bitmap, paint and mode on every draw.
     */
    public final MaskState maskState;
    // ================================================================================
    // Constructors
    // ================================================================================

    public UWMaskedFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.UWMaskedLayout, 0, 0);
        int maskResId = typedArray.getResourceId(R.styleable.UWMaskedLayout_mask, 0);
        Drawable mask = null;
        if (maskResId != 0) mask = getContext().getDrawable(maskResId);
        boolean useAntiAliasing = typedArray.getBoolean(R.styleable.UWMaskedLayout_antiAliasing, false);
        // -1 marks an absent maskMode, so the DST_IN default set below is kept.
        int maskMode = typedArray.getInt(R.styleable.UWMaskedLayout_maskMode, -1);
        typedArray.recycle();
        getContext();
        // Create mask state
        MaskState state = new MaskState(2);
        state.maskDrawable = null;
        state.maskBitmap = null;
        state.antiAlias = false;
        state.ready = false;
        state.mode = UWMaskHelper$PorterDuffMode.MODE_DST_IN.rawValue();
        state.view = this;
        state.handler = new Handler(Looper.getMainLooper());
        state.antiAlias = useAntiAliasing;
        if (mask != null) {
            // Set mask drawable
            state.maskDrawable = mask;
            if (mask instanceof AnimationDrawable) {
                // With this view as callback, the animation's frame changes arrive in
                // invalidateDrawable and its frame timing in scheduleDrawable and
                // unscheduleDrawable.
                mask.setCallback(this);
            }
        }
        if (state.ready) {
            state.setMaskBitmap(state.createMaskBitmap(mask));
            invalidate();
        }
        if (maskMode != -1) {
            state.mode = UWMaskHelper$PorterDuffMode.modeWithIndex(maskMode);
        }
        maskState = state;
        setDrawingCacheEnabled(false);
        // A software layer gives the view its own offscreen buffer, so the mask's transfer mode
        // combines with the children's pixels rather than with whatever lies behind the view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Paint used to apply the mask bitmap
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(maskState.antiAlias);
        paint.setXfermode(new PorterDuffXfermode((PorterDuff.Mode) maskState.mode));
        maskState.paint = paint;
        if (!maskState.ready) {
            // Renders the first bitmap from the attribute drawable, which is null when no mask
            // attribute was set; ready is set only after this.
            maskState.setMaskBitmap(maskState.createMaskBitmap((Drawable) maskState.maskDrawable));
            invalidate();
        }
        maskState.ready = true;
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new MaskLayoutListener(maskState, viewTreeObserver));
        }
    }

    // ================================================================================
    // Override
    // ================================================================================

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if ((Bitmap) maskState.maskBitmap != null) {
            Paint paint = (Paint) maskState.paint;
            if (paint != null) {
                // The mode is read fresh from maskState on each draw and cleared right after the
                // bitmap, so a mode change shows on the next redraw.
                paint.setXfermode(new PorterDuffXfermode((PorterDuff.Mode) maskState.mode));
                canvas.drawBitmap((Bitmap) maskState.maskBitmap, 0, 0, (Paint) maskState.paint);
                ((Paint) maskState.paint).setXfermode(null);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Zero sizes are skipped, so no bitmap is rendered before layout, and the previous bitmap
        // stays in place.
        if (w > 0 && h > 0) {
            Drawable drawable = (Drawable) maskState.maskDrawable;
            if (drawable != null) {
                maskState.setMaskBitmap(maskState.createMaskBitmap(drawable));
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        if (drawable != null) {
            // Whatever drawable invalidates becomes the mask, and its current frame is rendered
            // into a new bitmap before the redraw.
            maskState.maskDrawable = drawable;
            if (drawable instanceof AnimationDrawable) {
                drawable.setCallback((UWMaskedFrameLayout) maskState.view);
            }
        }
        maskState.setMaskBitmap(maskState.createMaskBitmap(drawable));
        ((UWMaskedFrameLayout) maskState.view).invalidate();
    }

    /**
     * The time goes straight to postAtTime, which uses the SystemClock.uptimeMillis base that
     * Drawable callbacks also use.
     */
    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        ((Handler) maskState.handler).postAtTime(what, when);
    }

    /**
     * Drops the pending frame that scheduleDrawable posted, for example when the animation stops.
     */
    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        ((Handler) maskState.handler).removeCallbacks(what);
    }
}
