package unnamed;

/**
 * Kotlin's coroutine markers under the short name the files use.
 */
public enum we1 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
