package X;

import kotlin.ResultKt;

/**
 * Rethrows the failure a coroutine was resumed with (Kotlin's Result.throwOnFailure).
 */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
