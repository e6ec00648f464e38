/*
 * A one-argument function that casts its argument to q36. It passes that scope, the captured r36
 * and the coordinates 0, 0 to q36.g, then returns Unit.a.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PlaceAtOriginLambda extends Lambda implements Function1 {
    final r36 $placeable;

    public PlaceAtOriginLambda(r36 placeable) {
        super(1);
        this.$placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        // The cast means an argument of any other type throws ClassCastException.
        this.invoke(((q36)scope));
        return Unit.a;
    }

    public final void invoke(q36 scope) {
        q36.g(scope, this.$placeable, 0, 0);
    }
}
