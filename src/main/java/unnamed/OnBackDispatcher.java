/*
 * Registers back handlers with a BackCallbackRegistry and starts back-gesture progress through it.
 * registeredCallbacks makes a second add of the same handler a no-op. Plain handlers register with
 * priority -1, prioritized ones only with 0 or 1. startBackProgress acts only while the registry's
 * progressPriority is 0: it records the handler and the callback found for -1, then forwards a
 * non-null event to that callback and to the registry's result holder.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class OnBackDispatcher {
  public final MultiCallbackHandler owner;
  public final BackCallbackRegistry backStack;
  public final LinkedHashSet inProgressCallbacks;
  public final LinkedHashSet registeredCallbacks;

  public OnBackDispatcher(MultiCallbackHandler multiCallbackHandler) {
    this.owner = multiCallbackHandler;
    BackCallbackRegistry registry = new BackCallbackRegistry();
    this.backStack = registry;
    new LinkedHashSet();
    this.inProgressCallbacks = new LinkedHashSet();
    this.registeredCallbacks = new LinkedHashSet();
  }

  public final void addCallback(BackHandler handler) {
    if (this.registeredCallbacks.add(handler)) {
      this.backStack.register(this, handler, -1);
    }
  }

  public final void addCallbackWithPriority(PrioritizedHandler handler, int i) {
    // Any other priority, e.g. 2, goes to reportInvalid and nothing is registered.
    if (i == 1 || i == 0) {
      if (this.registeredCallbacks.add(handler)) {
        this.backStack.register(this, handler, i);
        return;
      }
      return;
    }
    IllegalStateHelper.reportInvalid(PlatformUtils.concatInt(i, "Unsupported priority value: "));
  }

  public final void startBackProgress(BackHandler handler, BackEventData event) {
    BackCallbackRegistry registry = this.backStack;
    registry.getClass();
    if (registry.progressPriority == 0) {
      PriorityCallback callback = registry.findCallback(-1);
      registry.progressCallback = callback;
      registry.progressPriority = -1;
      registry.progressHandler = handler;
      if (event != null) {
        if (callback != null) {
          callback.animationCallback.handleOnBackStarted(new BackEventInfo(event));
        }
        ResultHolder resultHolder = registry.results;
        BackStartedEvent started = new BackStartedEvent(event);
        resultHolder.getClass();
        resultHolder.emit(null, started);
      }
    }
  }
}
