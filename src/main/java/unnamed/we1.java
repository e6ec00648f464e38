package unnamed;

/**
 * The marker a suspending call returns while it waits (Kotlin's CoroutineSingletons) under the name
 * the files use.
 */
public enum we1 {
    COROUTINE_SUSPENDED
}
