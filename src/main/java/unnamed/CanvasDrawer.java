/*
 * Draws colored rectangles onto the canvas held in drawParams, reusing one cached Paint wrapper
 * for fill and one for stroke. drawRect unpacks the packed position and size longs into edge
 * coordinates, and obtainPaint picks the cached paint for the style and brings it to the wanted
 * state. obtainPaint writes a Paint property only when it differs from the wanted value, so
 * repeated draws with the same color and style skip those setters. Density and font scale come
 * from the DensityProvider in drawParams.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Shader;

import androidx.annotation.NonNull;

public final class CanvasDrawer implements DrawTarget {
  public PaintWrapper fillPaintCache;
  public PaintWrapper strokePaintCache;
  public final DrawParameters drawParams;
  public final DrawContextHolder drawContext;

  /**
   * Starts with the default density, left-to-right layout, a no-op canvas and size 0, so nothing
   * is drawn until drawParams is given a real canvas; drawContext keeps a back reference to this
   * drawer.
   */
  public CanvasDrawer() {
    DensityProvider density = DrawDefaults.density;
    Direction direction = Direction.Ltr;
    DrawParameters params = new DrawParameters();
    params.density = density;
    params.layoutDirection = direction;
    params.canvas = NoOpCanvas.instance;
    params.size = 0L;
    drawParams = params;
    DrawContextHolder context = new DrawContextHolder();
    context.owner = this;
    context.callback = new MergedLambda(context, 18);
    drawContext = context;
  }

  /**
   * Fill style maps to painting style 0 and any StrokeStyle maps to 1, each created once and
   * cached on the drawer. Any other style goes to IllegalStateHelper.unreachable. After the
   * style-specific setup, the shared steps set color, shader, blend mode and bitmap filtering.
   */
  public static PaintWrapper obtainPaint(CanvasDrawer drawer, long color, WithContextHelper style, int blendMode) {
    PaintWrapper paintWrapper;
    if (CompatUtils.areEqual(style, SharedEmptyObject.fill)) {
      paintWrapper = drawer.fillPaintCache;
      if (paintWrapper == null) {
        paintWrapper = WithContextHelper.createPaint();
        paintWrapper.setPaintingStyle(0);
        drawer.fillPaintCache = paintWrapper;
      }
    } else if (style instanceof StrokeStyle) {
      paintWrapper = drawer.strokePaintCache;
      if (paintWrapper == null) {
        paintWrapper = WithContextHelper.createPaint();
        paintWrapper.setPaintingStyle(1);
        drawer.strokePaintCache = paintWrapper;
      }

      Paint strokePaint = (Paint) paintWrapper.paint;
      // Stroke settings are reset on every call: width 0, miter 4 and, depending on the lookups
      // below, cap BUTT and join MITER.
      if (!(strokePaint.getStrokeWidth() == 0.0f)) {
        strokePaint.setStrokeWidth(0.0f);
      }

      Cap strokeCap = strokePaint.getStrokeCap();
      byte unchanged = 0;
      int capValue;
      if (strokeCap == null) {
        capValue = -1;
      } else {
        capValue = PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Style[strokeCap.ordinal()];
      }

      switch (capValue) {
        case 1:
          capValue = 0;
          break;
        case 2:
          capValue = 1;
          break;
        case 3:
          capValue = 2;
          break;
        default:
          capValue = 0;
      }

      // The cap is set to BUTT only when the lookup gives 2 or 3; a null cap, a lookup of 1 or any
      // other value leaves it as it is.
      if (capValue != 0) {
        strokePaint.setStrokeCap(Cap.BUTT);
      }

      if (!(strokePaint.getStrokeMiter() == 4.0f)) {
        strokePaint.setStrokeMiter(4.0f);
      }

      Join strokeJoin = strokePaint.getStrokeJoin();
      byte unknownJoin = -1;
      int joinValue = unknownJoin;
      if (strokeJoin != null) {
        joinValue = PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
      }

      switch (joinValue) {
        case 1:
          joinValue = unchanged;
          break;
        case 2:
          joinValue = 1;
          break;
        case 3:
          joinValue = 2;
          break;
        default:
          joinValue = 0;
      }

      // As with the cap, the join becomes MITER only for lookup results 2 or 3.
      if (joinValue != 0) {
        strokePaint.setStrokeJoin(Join.MITER);
      }
    } else {
      IllegalStateHelper.unreachable();
      paintWrapper = null;
    }

    Paint paint = (Paint) paintWrapper.paint;
    // The current paint color is converted back to the packed color form before the comparison, so
    // the setter runs only on a real change.
    if (!ColorValues.areEqual(HitTestSourceHelper.fromArgb(paint.getColor()), color)) {
      paint.setColor(HitTestSourceHelper.toArgb(color));
    }

    // A cached shader is cleared from both the wrapper and the Paint, so a solid color is drawn.
    if ((Shader) paintWrapper.shader != null) {
      paintWrapper.shader = null;
      paint.setShader(null);
    }

    if (!CompatUtils.areEqual(null, null)) {
      paint.setColorFilter(null);
    }

    if (paintWrapper.blendMode != blendMode) {
      paintWrapper.setBlendMode(blendMode);
    }

    if (!paint.isFilterBitmap()) {
      paint.setFilterBitmap(true);
    }

    return paintWrapper;
  }

  @NonNull
  @Override
  public final DrawContextHolder getDrawContext() {
    return this.drawContext;
  }

  @Override
  public final float getDensity() {
    return this.drawParams.density.getDensity();
  }

  @Override
  public final float getFontScale() {
    return this.drawParams.density.getFontScale();
  }

  @Override
  public final void drawRect(long color, long topLeft, long size, @NonNull WithContextHelper style, int alpha) {
    // topLeft and size each pack two floats as raw bits, x or width in the high 32 bits and y or
    // height in the low 32. Right and bottom are start plus extent: for example, x 10f with width
    // 5f gives right 15f. The last argument is passed on as obtainPaint's blend mode.
    this.drawParams.canvas.drawRect(
      Float.intBitsToFloat((int) (topLeft >> 32)),
      Float.intBitsToFloat((int) (topLeft & 4294967295L)),
      Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)),
      Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)),
      obtainPaint(this, color, style, alpha));
  }
}
