/*
 * Shared one-argument function that null-checks its argument with getClass and returns null; the
 * Object overload casts to Argument first, so any other type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NoOpFunction1 extends Lambda implements Function1 {
    public static final NoOpFunction1 INSTANCE = new NoOpFunction1();

    public NoOpFunction1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argument) {
        return invoke((Argument) argument);
    }

    public final Void invoke(Argument argument) {
        argument.getClass();
        return null;
    }
}
