/*
 * Wraps a stored two-argument block so it can be started as a coroutine body with a scope and
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The launched coroutine's body: runs the block in the new coroutine's scope.
 */
public final class LaunchBlock implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final Function2 block;
    public final LaunchScope launchScope;
    public final Continuation completion;

    public LaunchBlock(Function2 block, LaunchScope launchScope, Continuation completion) {
        this.block = block;
        this.launchScope = launchScope;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        // The block's return is passed back unchanged, even when it is the suspension marker, so
        // the coroutine machinery can tell a suspended run from a finished one.
        return block.invoke(scope, continuation);
    }
}
