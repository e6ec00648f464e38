/*
 * Zero-argument function that builds a coroutine context chosen by the captured selector.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CoroutineContextProvider implements Function0 {

    public CoroutineContextProvider(ContextOwner owner_, int captured_) {
        this.captured = captured_; this.owner = owner_;
    }

    public final int captured;
    public final ContextOwner owner;

    @Override
    public final Object invoke() {
        int captured = this.captured;
        final ContextOwner owner = this.owner;

        // Selector 0 returns the shared DefaultContext after getClass null-checks the owner's
        // config; any other value builds a fresh job plus the owner's dispatcher plus a name
        // element, e.g. owner name "sync" gives "sync-context".
        switch (captured) {
            case 0:
                owner.config().getClass();
                final DispatcherBase dispatcher = DispatcherHolder.DEFAULT;
                return DefaultContext.INSTANCE;
            default:
                return JobFactory.create(null).plus(owner.dispatcher()).plus(new CoroutineNameElement(owner.name.concat("-context")));
        }
    }
}
