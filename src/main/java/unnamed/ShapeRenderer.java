/*
 * Base renderer that holds a shape layer, its bounds and a reusable Path, while subclasses report
 * whether they have content and apply themselves to a target.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class ShapeRenderer {

    public boolean isAttached = false;

    public boolean isDirty = false;

    public RectF bounds = new RectF();

    public ShapeModel layer;

    public final Path path = new Path();

    public final void drawShadow() {
        // Fills path through PathBuilder only when the bounds are not inverted and a layer is set;
        // zero-size bounds still pass this check.
        if (bounds.left <= bounds.right && bounds.top <= bounds.bottom && layer != null) {
            PathBuilder.INSTANCE.computePath(layer, null, 1.0f, bounds, null, path);
        }
    }

    public abstract boolean hasContent();

    public abstract void applyTo(rk5 target);
}
