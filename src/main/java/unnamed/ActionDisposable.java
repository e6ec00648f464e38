/*
 * Adapts an Rx Action to the Disposable interface by forwarding both calls to one disposable built
 * in the constructor.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

/**
 * Runs the action once, when first disposed.
 */
public final class ActionDisposable implements Disposable {
    private final Disposable disposable;

    public ActionDisposable(Action action) {
        this.disposable = Disposables.fromAction(action);
    }

    @Override
    public void dispose() {
        // Repeated calls find it already disposed and don't run the action again.
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
