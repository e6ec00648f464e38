package unnamed

/**
 * Why a backend call failed: the host could not be resolved, the request timed out, or anything
 * else (kept in exception).
 */
sealed class NetworkError : Exception() {
    object HostUnreachable : NetworkError()

    object Timeout : NetworkError()

    class Unknown(val exception: Exception) : NetworkError()
}
