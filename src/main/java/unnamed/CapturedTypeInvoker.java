/*
 * Zero-argument function that returns the type of the captured type projection, read from the
 * projection each time it is invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CapturedTypeInvoker extends Lambda implements Function0 {
    final TypeProjection typeProjection;

    public CapturedTypeInvoker(TypeProjection tp) {
        super(0);
        this.typeProjection = tp;
    }

    @Override
    public final KotlinType invoke() {
        KotlinType type = this.typeProjection.getType();
        return type;
    }
}
