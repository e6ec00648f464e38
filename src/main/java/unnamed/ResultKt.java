package unnamed;

/**
 * Kotlin's Result check under the name the files use.
 */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        pu6.b(result);
    }
}
