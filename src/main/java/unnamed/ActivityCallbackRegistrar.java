/*
 * Calls prepare on the holder and then, only when the holder activity's application context is an
 * Application, registers the given tracker for activity lifecycle callbacks and launches a
 * RegistrarJob in a scope built from the given coroutine context. For any other context, neither
 * the registration nor the job happens.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.coroutines.CoroutineContext;

public final class ActivityCallbackRegistrar {
  public final AppHandle initializer;

  public final SessionScope scope;

  public ActivityCallbackRegistrar(
    @NonNull AppHandle holder,
    @NonNull SessionScope scope,
    @NonNull CoroutineContext coroutineContext,
    @NonNull ActivityLifecycleTracker activityLifecycleCallbacks
  ) {
    this.initializer = holder;
    this.scope = scope;

    this.initializer.prepare();

    Context applicationContext = holder.activity.getApplicationContext();

    if (applicationContext instanceof Application) {
      ((Application) applicationContext).registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

      // The job starts only after the callbacks are registered, and it receives both this
      // registrar and the same tracker.
      CoroutineLauncher.launch(
        EnumEntriesFactory.createScope(coroutineContext),
        null,
        null,
        new RegistrarJob(this, activityLifecycleCallbacks, null),
        3
      );
    }
    else {
      applicationContext.getClass().toString();
    }
  }
}
