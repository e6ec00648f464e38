// Stand-in for Jetpack Compose UI internals (focus handling, inlined under other names), which are not served here.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Called with the target a focus search found; records that focus moved. */
public final class FocusMoveCallback implements Function1<Object, Boolean> {
    public final Ref.ObjectRef<Object> result;
    public final int direction;

    public FocusMoveCallback(Ref.ObjectRef result, int direction) {
        this.result = result;
        this.direction = direction;
    }

    @Override
    public Boolean invoke(Object target) {
        result.element = Boolean.TRUE;
        return Boolean.TRUE;
    }
}
