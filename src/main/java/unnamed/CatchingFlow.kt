package unnamed

/**
 * A flow decorator that routes any exception thrown by its upstream to a
 * handler function instead of propagating it to the collector. Failures are
 * captured by [collectCatching] and then passed, along with the original
 * [FlowCollector], to [exceptionHandler].
 */
internal class CatchingFlow<out T : Any>(
    private val upstream: Flow<T>,
    private val exceptionHandler: FlowExceptionHandler<T>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A null result means the upstream completed normally; only a non-null failure reaches the
        // handler, which also receives this collector.
        val upstreamFailure = upstream.collectCatching(collector)
        if (upstreamFailure != null) {
            exceptionHandler.invoke(collector, upstreamFailure)
        }
    }
}
