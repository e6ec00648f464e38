/*
 * Pairs a live data target with the given coroutine context extended by the main dispatcher's
 * immediate variant. The context must be non-null, since getClass is called on it first.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextHolder implements EmitterScope {

    public final LiveDataTarget target;
    public final CoroutineContext context;

    public ContextHolder(LiveDataTarget target, CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        this.target = target;
        BackgroundDispatcher defaultDispatcher = DispatchersMain.DEFAULT;
        this.context = coroutineContext.plus(MainDispatcherHolder.dispatcher.immediate);
    }
}
