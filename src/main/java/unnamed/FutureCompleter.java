package unnamed;

/**
 * Completes a future from a callback. cancellationFuture finishes when the future is cancelled, so
 * work started for it can stop.
 */
public final class FutureCompleter implements ResultSink {
    public final ListenableResult future = new ListenableResult();
    public final ListenableResult cancellationFuture = new ListenableResult();

    @Override
    public void complete(Object value) {
        future.finish(value, null);
    }

    @Override
    public void fail(Throwable error) {
        future.finish(null, error);
    }

    public void cancel() {
        if (future.finish(null, new java.util.concurrent.CancellationException())) {
            cancellationFuture.finish(null, null);
        }
    }
}
