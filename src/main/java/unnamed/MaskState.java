package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Mask of a masked layout: the drawable, the bitmap drawn from it at the view's size, the paint and
 * transfer mode it is drawn with.
 */
public final class MaskState {
    public final int kind;
    public Object maskDrawable;
    public Object maskBitmap;
    public boolean antiAlias;
    public boolean ready;
    public Object mode;
    public Object view;
    public Object handler;
    public Object paint;

    public MaskState(int kind) {
        this.kind = kind;
    }

    /**
     * Draws the drawable into a bitmap the size of the view; null without a drawable or before the
     * view has a size.
     */
    public Bitmap createMaskBitmap(Drawable drawable) {
        View v = (View) view;
        if (drawable == null || v == null) return null;
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public void setMaskBitmap(Bitmap bitmap) {
        Bitmap old = (Bitmap) maskBitmap;
        if (old != null && old != bitmap) old.recycle();
        maskBitmap = bitmap;
    }
}
