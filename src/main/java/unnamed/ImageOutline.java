package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** A ring drawn around a loaded picture: round or square, in a colour, this many pixels wide. */
public class ImageOutline {
    public final boolean circular;
    public final int color;
    public final int width;

    public ImageOutline(boolean circular, int color, int width) {
        this.circular = circular;
        this.color = color;
        this.width = width;
    }

    public Drawable toDrawable() {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(circular ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        ring.setColor(0);
        ring.setStroke(width, color);
        return ring;
    }
}
