/*
 * Holds one shared Canvas and unwraps a CanvasHolder, which must be a CanvasWrapper, to its native
 * canvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas sharedCanvas = new Canvas();

    public static final Canvas getCanvas(CanvasHolder canvas) {
        return ((CanvasWrapper) canvas).nativeCanvas;
    }
}
