/*
 * One-argument function that registers the listener for component callbacks and returns a
 * RegisteredCallbacks handle built from the same context and listener; the scope argument is not
 * used.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import android.content.Context;

public final class ComponentCallbacksRegistrar extends Lambda implements Function1 {
   final Context context;
   final CallbacksListener callbacks;

  public ComponentCallbacksRegistrar(Context context, CallbacksListener callbacks) {
      super(1);
      this.context = context;
     this.callbacks = callbacks;
  }

  public final DisposeHandle invoke(DisposeScope scope) {
      // Registration goes on the application context, not on the context passed in.
      this.context.getApplicationContext().registerComponentCallbacks(this.callbacks);
      Context context = this.context;
      CallbacksListener callbacks = this.callbacks;
      return new RegisteredCallbacks(context, 1, callbacks);
  }

  @Override
  public Object invoke(Object scope) {
      return invoke((DisposeScope) scope);
  }
}
