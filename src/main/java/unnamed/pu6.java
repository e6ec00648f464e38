package unnamed;

/**
 * Kotlin's Result check under the short name the files use: a failure passed as a coroutine's
 * result is thrown.
 */
public final class pu6 {
    private pu6() {
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
