/*
 * Wraps the rest of the pipeline so that any Throwable from proceed() first runs the handlers
 * registered under ClientEvents.FAILURE in the monitor's HandlerMap.
 */
package unnamed

class CloseOnErrorHandler(
    private val owner: RequestConfig
) : suspend (CollectorScope, PipelineContent) -> Unit {

    override suspend fun invoke(pipeline: CollectorScope, content: PipelineContent) {
        try {
            pipeline.proceed()
        } catch (cause: Throwable) {
            // Let the registered failure handlers know before rethrowing.
            val monitor = owner.monitor
            (pipeline.context as PipelineCall).response
            HandlerCalls.runAll((monitor.handlers as HandlerMap).get(ClientEvents.FAILURE))
            // The same cause object is rethrown, so callers see the original exception, not a
            // wrapper.
            throw cause
        }
    }
}
