/*
 * Function object that places its stored LayoutItem at offset 0,0 in the LayoutScope it is invoked
 * with, choosing the placement call by the stored mode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction3 implements Function1 {
    public final int mode;
    public final LayoutItem target;

    public DispatchFunction3(LayoutItem item, int mode) {
        this.mode = mode;
        this.target = item;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        LayoutItem item = this.target;
        LayoutScope scope = (LayoutScope) obj;
        // Mode 1 calls place; mode 0 and any other value fall to placeRelative, so an unexpected
        // mode is not rejected.
        switch (mode) {
            case 0:
                LayoutScope.placeRelative(scope, item, 0, 0);
                return unit;
            case 1:
                LayoutScope.place(scope, item, 0, 0);
                return unit;
            default:
                LayoutScope.placeRelative(scope, item, 0, 0);
                return unit;
        }
    }
}
