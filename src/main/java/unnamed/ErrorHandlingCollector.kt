package unnamed

/**
 * Proceeds with the interceptor chain and lets the handler map a failure;
 * a non-null result of the handler is rethrown.
 */
internal class ErrorHandlingCollector(
    private val handler: suspend (RequestView, Throwable) -> Throwable?,
) : suspend (InterceptorContext, Any?) -> Unit {

    override suspend fun invoke(pipeline: InterceptorContext, subject: Any?) {
        try {
            pipeline.proceed()
        } catch (cause: Throwable) {
            // A null from the handler swallows the failure, so the pipeline ends as if it had
            // succeeded.
            val error = handler(RequestView(pipeline.context), cause)
            if (error != null) {
                throw error
            }
        }
    }
}
