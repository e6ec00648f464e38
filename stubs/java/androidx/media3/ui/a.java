// Stand-in for media3 ui's default time bar under the decompiled name the code uses (androidx.media3.ui.a):
// F is the scrubber's scale, a the bounds redrawn when it changes. The scrubber is drawn at its scale.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class a extends View {
    public float F = 1f;
    public final Rect a = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        a.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(a.width(), a.height()) / 2f * F;
        canvas.drawCircle(a.centerX(), a.centerY(), radius, paint);
    }
}
