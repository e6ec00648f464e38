/*
 * Singleton one-argument function that switches on the enabled, checked and active flags of an
 * Options object and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ConfigureAction extends Lambda implements SingleArgFunction {

    public static final ConfigureAction INSTANCE = new ConfigureAction();

    public ConfigureAction() {
        super(1);
    }

    public final void invoke(Options options) {
        options.enabled = true;
        options.checked = true;
        options.active = true;
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point; an argument that is not an Options fails the cast.
        invoke((Options) o);
        return Unit.INSTANCE;
    }
}
