/*
 * Abstract base that adds nothing to CoroutineScope; subclasses supply the coroutine context.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class ScopeBase implements CoroutineScope {
}
