package unnamed

/**
 * Why the news list did not load: the host could not be resolved, the server failed (the list is
 * then shown empty), or anything else (kept in exception, to be tried again).
 */
sealed class LoadError : Exception() {
    object Unreachable : LoadError()

    object StopSignal : LoadError()

    class LoadRetry(val exception: Exception) : LoadError()
}
