package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    /** Rows (pairs of start and end) that stretch instead of the columns between the insets. */
    public final List<Integer> stretchRegions = new ArrayList<>();
    /** The drawable's own "width" and "height". */
    public final Map<String, Integer> dimensions = new HashMap<>();

    public HeaderDrawableBuilder(Resources resources) {
        this.resources = resources;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        dimensions.put("width", drawable.getIntrinsicWidth());
        dimensions.put("height", drawable.getIntrinsicHeight());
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
        if (!stretchRegions.isEmpty()) {
            return buildStretchingRows();
        }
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

    /** The drawable at its own size, stretching only the rows of stretchRegions. */
    public NinePatchDrawable buildStretchingRows() {
        int w = Math.max(1, dimensions.get("width"));
        int h = Math.max(1, dimensions.get("height"));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        int[] yDivs = new int[stretchRegions.size()];
        for (int i = 0; i < yDivs.length; i++) {
            yDivs[i] = stretchRegions.get(i);
        }
        return new NinePatchDrawable(resources, bitmap, chunk(new int[]{0, 0}, yDivs), new Rect(), null);
    }

    /** A serialized nine-patch chunk that stretches the columns between left and right. */
    public static byte[] chunk(int left, int right, int h) {
        return chunk(new int[]{left, right}, new int[]{0, h});
    }

    public static byte[] chunk(int[] xDivs, int[] yDivs) {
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
