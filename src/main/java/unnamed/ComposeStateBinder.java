package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The dashboard's compose button content: the click action and the screen name it reports. The
 * compose stand-in composes nothing, so invoking it draws nothing.
 */
public final class ComposeStateBinder implements Function2 {
    public final Function0 action;
    public final Function0 screenName;

    public ComposeStateBinder(Function0 action, Function0 screenName) {
        this.action = action;
        this.screenName = screenName;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
