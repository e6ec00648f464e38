/*
 * Supplies a value built on demand by the given producer, wrapped by LazyFactory.lazy; provide
 * ignores its context and returns the lazy's value on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements ValueProvider {
    public final Lazy valueLazy;

    public LazyProvider(final Function0 valueProducer) {
        super();
        this.valueLazy = LazyFactory.lazy(valueProducer);
    }

    @Override
    public final Object provide(final ProvisionContext context) {
        return this.valueLazy.getValue();
    }
}
