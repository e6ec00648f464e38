/*
 * Draws a filled circle with a small dot at its centre and keeps the view square. invalidate
 * recomputes the circle colour, the dot colour and the radius fraction from the night-mode flag,
 * an optional explicit colour and an optional ColorProvider. onDraw reads those fields and works
 * out the centre and radius only on its first visible draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

public final class CircleView extends View {
    public int circleColor;
    public int dotColor;
    public boolean isDefaultColor;
    public int radius;
    public ColorProvider colorProvider = null;
    public Integer circleViewColor = null;
    public final Paint paint = new Paint();
    public boolean sizeComputed = false;
    public float radiusFraction;
    public int centerX = 0;
    public int centerY = 0;
    public boolean visible;

    public CircleView(Context context) {
        super(context);
    }

    public final Integer getCircleViewColor() {
        return this.circleViewColor;
    }

    @Override // android.view.View
    public final void invalidate() {
        super.invalidate();
        // Masking uiMode with 48 keeps the night-mode bits, and 32 means night is on, so night
        // mode gives a dark grey of 85 and day mode a light grey of 245.
        int i = (getContext().getResources().getConfiguration().uiMode & 48) == 32 ? 85 : 245;
        int rgb = Color.rgb(i, i, i);
        Integer num = this.circleViewColor;
        this.circleColor = num != null ? num.intValue() : rgb;
        ColorProvider provider = this.colorProvider;
        // Without a provider the dot keeps whatever colour it had before.
        this.dotColor = provider != null ? provider.getColor() : this.dotColor;
        this.paint.setAntiAlias(true);
        boolean z = true;
        // A provider clears isDefaultColor; without one the flag keeps its value, and a set flag
        // chooses the larger fraction 0.85 over 0.82.
        boolean z2 = provider == null ? this.isDefaultColor : false;
        this.isDefaultColor = z2;
        if (!z2) {
            z = false;
        }
        this.radiusFraction = z ? 0.85f : 0.82f;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        if (getWidth() == 0 || !this.visible) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // The side is the smaller dimension, so a 300 by 200 view uses 200.
        if (height > width) {
            height = width;
        }
        int height2 = getHeight();
        int width2 = getWidth();
        if (height2 > width2) {
            height2 = width2;
        }
        // The view is given square FrameLayout params of the smaller side whenever its current
        // params differ.
        if (getLayoutParams().height != height2 || getLayoutParams().width != height2) {
            setLayoutParams(new FrameLayout.LayoutParams(height2, height2));
        }
        // Centre and radius are cached after the first draw, so later size or fraction changes do
        // not move them; side 200 with fraction 0.85 gives centre 100 and radius 85.
        if (!this.sizeComputed) {
            int i3 = height / 2;
            this.centerX = i3;
            this.centerY = i3;
            this.radius = (int) (i3 * this.radiusFraction);
            this.sizeComputed = true;
        }
        this.paint.setColor(this.circleColor);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        this.paint.setColor(this.dotColor);
        // The dot always has a radius of 8 pixels, whatever the view size.
        canvas.drawCircle(this.centerX, this.centerY, 8.0f, this.paint);
    }

    public final void setCircleViewColor(Integer num) {
        this.circleViewColor = num;
    }
}
