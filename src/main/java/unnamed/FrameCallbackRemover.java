/*
 * Kotlin one-argument function that, when invoked with a Throwable, removes its captured frame
 * callback from the dispatcher's pending set. The removal holds the dispatcher's lock, so it
 * cannot interleave with other code guarding pendingCallbacks by that lock.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import android.view.Choreographer;

public final class FrameCallbackRemover extends Lambda implements Function1 {
  final ChoreographerDispatcher uiDispatcher;
  final Choreographer.FrameCallback callback;

  public FrameCallbackRemover(ChoreographerDispatcher dispatcher, Choreographer.FrameCallback frameCallback) {
    super(1);
    this.uiDispatcher = dispatcher;
    this.callback = frameCallback;
  }

  public final void invoke(Throwable th) {
    ChoreographerDispatcher dispatcher = this.uiDispatcher;
    Choreographer.FrameCallback frameCallback = this.callback;
    synchronized (dispatcher.lock) {
      dispatcher.pendingCallbacks.remove(frameCallback);
    }
  }

  /**
   * The generic Function1 entry point casts its argument to Throwable and returns Unit.
   */
  @Override
  public Object invoke(Object obj) {
    invoke((Throwable) obj);
    return Unit.INSTANCE;
  }
}
