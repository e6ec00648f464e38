package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public interface CoroutineLauncher {
    Object launchInScope(LaunchScope launchScope);

    /**
     * Kotlin's launch; bit 1 of defaults drops context for an empty one, bit 2 drops start for the
     * default start.
     */
    static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return CoroutineBuildersKt.launch(scope, context, start, block, defaults);
    }
}
