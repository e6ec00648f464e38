/*
 * A ConnectionAttempt that has already failed. It holds a fixed AttemptResult wrapping the
 * throwable and exposes it through both response getters. Cancel, retry and execute throw
 * IllegalStateException.
 */
package unnamed;

public final class FailedCall implements ConnectionAttempt {

    public final AttemptResult response;

    public FailedCall(final Throwable t) {
        // The result is built once here, with this attempt, the cause and the code 2. Both getters
        // return this same instance.
        response = new AttemptResult(this, t, 2);
    }

    @Override
    public final boolean isCanceled() {
        return false;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final ConnectionAttempt retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final CallResult execute() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final AttemptResult getResponse() {
        return response;
    }

    @Override
    public final AttemptResult getRawResponse() {
        return response;
    }
}
