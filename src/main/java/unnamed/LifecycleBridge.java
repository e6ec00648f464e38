/*
 * Back callback that builds its own dispatcher at construction, backed by a MultiCallbackHandler
 * over the owner, and registers itself on it; changes to its enabled state are ignored.
 */
package unnamed;

public final class LifecycleBridge extends BackCallbackBase {
    public final OnBackDispatcher dispatcher;

    public LifecycleBridge(BackDispatcherOwner owner) {
        OnBackDispatcher onBackDispatcher = new OnBackDispatcher(new MultiCallbackHandler(owner, 2));
        onBackDispatcher.addCallback(this);
        this.dispatcher = onBackDispatcher;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }
}
