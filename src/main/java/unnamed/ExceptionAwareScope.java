/*
 * Coroutine scope base whose exception handler passes every throwable, with this scope's context,
 * to ExceptionReporter and always returns true.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ExceptionAwareScope extends ExceptionHandlerBase {
    @Override
    public final boolean handleException(Throwable th) {
        ExceptionReporter.report(th, this.context);
        return true;
    }

    public ExceptionAwareScope(CoroutineContext coroutineContext, boolean z, boolean z2) {
        super(coroutineContext, z, z2);
    }
}
