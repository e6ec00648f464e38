/*
 * Returns a NineSliceDrawable over a bitmap of header. A BitmapDrawable's own bitmap is reused,
 * and any other drawable is drawn once into a new bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Builds a screen header's drawable: the theme's header image stretched between fixed ends. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static NineSliceDrawable createHeaderDrawable(Drawable header, int leftInset, int rightInset) {
        Bitmap bitmap;
        if (header instanceof BitmapDrawable && ((BitmapDrawable) header).getBitmap() != null) {
            bitmap = ((BitmapDrawable) header).getBitmap();
        } else {
            // The width is at least leftInset + rightInset + 1, which leaves one column between
            // the insets (insets 10 and 12 give at least 23). The height is at least 1, so a
            // drawable that reports -1 still makes a valid bitmap.
            int width = Math.max(header.getIntrinsicWidth(), leftInset + rightInset + 1);
            int height = Math.max(header.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            header.setBounds(0, 0, width, height);
            header.draw(canvas);
        }
        return new NineSliceDrawable(bitmap, leftInset, rightInset);
    }
}
