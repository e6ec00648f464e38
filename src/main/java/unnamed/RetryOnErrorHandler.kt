package unnamed

class RetryOnErrorHandler(
    private val handler: suspend (CallRequest, Throwable) -> Throwable?
) : suspend (CollectorScope, PipelineContent) -> Unit {
    /**
     * Every Throwable, cancellation included, goes to the handler. Returning cause rethrows it,
     * and returning another throwable replaces it.
     */
    override suspend fun invoke(pipeline: CollectorScope, content: PipelineContent) {
        try {
            pipeline.proceed()
        } catch (cause: Throwable) {
            // The handler decides what is thrown; a null result ends the failure here.
            val request = (pipeline.context as PipelineCall).request
            val error = handler(request, cause)
            if (error != null) {
                throw error
            }
        }
    }
}
