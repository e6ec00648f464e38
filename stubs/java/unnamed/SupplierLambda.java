// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import java.util.function.Supplier;

/** Supplies the object it was made with. */
public final class SupplierLambda implements Supplier<Object> {
    public final Object target;
    public final int kind;

    public SupplierLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return target;
    }
}
