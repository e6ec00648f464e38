/*
 * Drops the downstream subscriber on clear and rethrows every propagated error as it is.
 */
package unnamed;

/**
 * Subscriber that handles errors by rethrowing them.
 */
public final class ErrorRethrowingSubscriber extends BaseSubscriber {

    public DownstreamSubscriber subscriber;

    @Override
    public final void clear() {
        subscriber = null;
    }

    @Override
    public final void propagateError(Throwable error) {
        sneakyThrow(error);
    }

    /**
     * The unchecked generic cast lets a checked throwable escape without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
