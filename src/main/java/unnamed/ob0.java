package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx's coroutine builders under the name the files use.
 */
public final class ob0 {
    private ob0() {
    }

    /** launch, with its defaults as a mask (bit 1 the scope's context, bit 2 the default start). */
    public static Job H(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return CoroutineBuildersKt.launch(scope, context, start, block, defaults);
    }
}
