/*
 * Kotlin one-argument function that ignores its scope argument and returns, on each call, a new
 * RegistryDisposal around the registry captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SaveableStateEntryFactory extends Lambda implements Function1 {
    final DisposableRegistry saveableStateRegistry;

    public SaveableStateEntryFactory(DisposableRegistry registry) {
        super(1);
        this.saveableStateRegistry = registry;
    }

    public final DisposeResult invoke(DisposeScope scope) {
        DisposableRegistry registry = this.saveableStateRegistry;
        return new RegistryDisposal(registry);
    }

    @Override
    public Object invoke(Object outer) {
        // Bridge for untyped callers; an argument that is not a DisposeScope throws
        // ClassCastException.
        return invoke((DisposeScope) outer);
    }
}
