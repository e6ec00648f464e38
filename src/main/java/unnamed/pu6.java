package unnamed;

import kotlin.ResultKt;

/**
 * Kotlin's result helpers under the name the files use.
 */
public final class pu6 {
    private pu6() {
    }

    /** Throws the failure a coroutine was resumed with. */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
