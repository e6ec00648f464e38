// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which Maven Central does not serve:
// an image view that records its zoom settings; pinch zoom itself is not done here.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Keeps the scale within the zoom limits set but never zooms; unlike the library's PhotoView, a
 * tap reports the view's centre rather than the touch point, and only views built with an
 * AttributeSet report taps.
 */
public class PhotoView extends AppCompatImageView {
    public boolean zoomable = true;
    public float minimumScale = 1.0f;
    public float maximumScale = 3.0f;
    public float scale = 1.0f;
    public OnViewTapListener viewTapListener;

    public interface OnViewTapListener {
        void onViewTap(android.view.View view, float x, float y);
    }

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (viewTapListener != null) {
                viewTapListener.onViewTap(v, getWidth() / 2f, getHeight() / 2f);
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            scale = 1.0f;
        }
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
        scale = Math.max(scale, minimumScale);
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        scale = Math.min(scale, maximumScale);
    }

    public float getScale() {
        return scale;
    }

    /** Where the picture is drawn in this view, or null without a picture. */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}
