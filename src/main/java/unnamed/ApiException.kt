package unnamed

/**
 * Why a content call failed: the host could not be reached in time, the server refused it, or
 * anything else on the way (kept as cause).
 */
sealed class ApiException(cause: Throwable? = null) : Exception(cause) {
    object ApiTimeoutException : ApiException()

    object ApiUnauthorizedException : ApiException()

    class ApiNetworkException(cause: Throwable) : ApiException(cause)
}

/** The server answered a call with an error status. */
typealias ApiServerException = io.ktor.client.plugins.ResponseException
