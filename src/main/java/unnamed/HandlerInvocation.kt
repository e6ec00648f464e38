package unnamed

class HandlerInvocation(
    private val handler: suspend (PipelineSubject) -> PipelineSubject?
) : suspend (CollectorScope, PipelineSubject) -> Unit {
    override suspend fun invoke(pipeline: CollectorScope, subject: PipelineSubject) {
        // Continue with the handler's replacement, if it gave one.
        val result = handler(subject)
        // With null, proceedWith is skipped and the original subject stays in place.
        if (result != null) {
            pipeline.proceedWith(result)
        }
    }
}
