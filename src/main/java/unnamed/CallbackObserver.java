/*
 * Turns four callbacks into a stream observer that keeps its upstream handle inside its own
 * AtomicReference. onSubscribe stores the handle and runs the subscribe callback. onNext forwards
 * values until the reference holds DisposalHelper.DISPOSED. The first onComplete or onError swaps
 * in DISPOSED and runs its callback, so any event after that is dropped or reported. A failure in
 * a callback is passed to ErrorHandling.throwIfFatal first. Otherwise it is turned into onError,
 * or it is reported globally, and it is never rethrown to the caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements StreamObserver, DisposableHandle {
    private static final long serialVersionUID = -7251123623727029452L;
    final ValueConsumer onNext;
    final ValueConsumer onError;
    final ActionCallback onComplete;
    final ValueConsumer onSubscribe;

    public CallbackObserver(ValueConsumer onNext, ValueConsumer onError, ActionCallback onComplete, ValueConsumer onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void dispose() {
        DisposalHelper.dispose(this);
    }

    public boolean hasCustomOnError() {
        // True only when the error callback is not the DefaultCallbacks.ON_ERROR_MISSING
        // placeholder.
        return this.onError != DefaultCallbacks.ON_ERROR_MISSING;
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposalHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // The terminal state is set before the callback runs, so an event raised from inside
            // the callback sees isDisposed and is ignored.
            lazySet(DisposalHelper.DISPOSED);
            try {
                this.onComplete.run();
            } catch (Throwable th) {
                ErrorHandling.throwIfFatal(th);
                ErrorHandling.reportError(th);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        if (!isDisposed()) {
            lazySet(DisposalHelper.DISPOSED);
            try {
                this.onError.accept(th);
            } catch (Throwable th2) {
                ErrorHandling.throwIfFatal(th2);
                // The original error and the callback's own failure are reported together, so
                // neither one is lost.
                ErrorHandling.reportError(new CombinedException(th, th2));
            }
        } else {
            // After termination no callback is left to receive the error, so it goes to global
            // reporting instead.
            ErrorHandling.reportError(th);
        }
    }

    @Override
    public void onNext(Object obj) {
        if (!isDisposed()) {
            try {
                this.onNext.accept(obj);
            } catch (Throwable th) {
                ErrorHandling.throwIfFatal(th);
                ((DisposableHandle) get()).dispose();
                onError(th);
            }
        }
    }

    @Override
    public void onSubscribe(DisposableHandle handle) {
        // The subscribe callback runs only when setOnce reports that it accepted this handle.
        if (DisposalHelper.setOnce(this, handle)) {
            try {
                this.onSubscribe.accept(this);
            } catch (Throwable th) {
                ErrorHandling.throwIfFatal(th);
                handle.dispose();
                onError(th);
            }
        }
    }
}
