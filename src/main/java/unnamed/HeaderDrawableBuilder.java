package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Turns the theme's header art into a nine-patch of the header's height whose middle stretches
 * while the left and right insets keep their size.
 */
public class HeaderDrawableBuilder {
    public static final int NO_COLOR = 0x00000001;
    public final Resources resources;
    public Drawable drawable;
    public int height;
    public int leftInset;
    public int rightInset;

    public HeaderDrawableBuilder(Resources resources) {
        this.resources = resources;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeftInset(int leftInset) {
        this.leftInset = leftInset;
    }

    public void setRightInset(int rightInset) {
        this.rightInset = rightInset;
    }

    public NinePatchDrawable build() {
        int h = Math.max(1, height);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // The art keeps its aspect ratio at the header's height; it is never narrower than the insets.
        int w = intrinsicWidth > 0 && intrinsicHeight > 0 ? Math.round(intrinsicWidth * (h / (float) intrinsicHeight)) : h;
        w = Math.max(w, leftInset + rightInset + 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return new NinePatchDrawable(resources, bitmap, chunk(leftInset, w - rightInset, h), new Rect(), null);
    }

    /** A serialized nine-patch chunk that stretches the columns between left and right. */
    public static byte[] chunk(int left, int right, int h) {
        int[] xDivs = {left, right};
        int[] yDivs = {0, h};
        int colors = (xDivs.length + 1) * (yDivs.length + 1);
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + colors)).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.length);
        buffer.put((byte) yDivs.length);
        buffer.put((byte) colors);
        // offsets, filled in when the chunk is read
        buffer.putInt(0);
        buffer.putInt(0);
        // padding left, right, top, bottom
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
