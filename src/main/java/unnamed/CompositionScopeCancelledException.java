/*
 * Scope cancellation exception whose message always says the coroutine scope left the composition.
 */
package unnamed;

public final class CompositionScopeCancelledException extends ScopeCancellationException {
    public CompositionScopeCancelledException() {
        super("The coroutine scope left the composition");
    }
}
