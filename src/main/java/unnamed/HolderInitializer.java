/*
 * Lazy initializer that reads the holder's registry and key each time it is invoked, looks up that
 * key, and returns the value of the entry it finds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HolderInitializer extends Lambda implements Function0 {
    final ViewModelHolder holder;

    public HolderInitializer(ViewModelHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final InlineClassType invoke() {
        ViewModelHolder outer = this.holder;
        return outer.registry.lookup(outer.key).value();
    }
}
