/*
 * Wraps a Call so that enqueue hands the delegate a DiffDispatcher around this wrapper and the
 * caller's callback. request and isExecuted forward to the delegate, and clone wraps the
 * delegate's copy with the same executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCall implements Call {
    public final Executor executor;
    public final Call delegate;

    public ExecutorCall(Executor executor, Call call) {
        this.executor = executor;
        this.delegate = call;
    }

    @Override
    public final Request request() {
        return delegate.request();
    }

    @Override
    public final Call clone() {
        Call call = delegate.clone();
        return new ExecutorCall(executor, call);
    }

    @Override
    public final void enqueue(final Callback callback) {
        DiffDispatcher dispatcher = new DiffDispatcher(this, 18, callback);
        delegate.enqueue(dispatcher);
    }

    @Override
    public final boolean isExecuted() {
        return delegate.isExecuted();
    }
}
