package unnamed;

/**
 * Kotlin's coroutine markers under the name the files use.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
