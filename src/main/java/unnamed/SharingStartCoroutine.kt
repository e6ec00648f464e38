/*
 * Starts collecting the upstream into the shared collector according to the sharing strategy.
 * EAGER collects at once. LAZY waits for a positive subscription count first. Any other strategy
 * maps the subscription count to a command flow, and each command is handled by a
 * ShareCommandHandler.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SharingStartCoroutine(
    private val started: SharingStarted,
    private val upstream: Flow<Any?>,
    private val shared: ShareCollector,
    private val initialValue: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // These are identity checks against the default objects, so any other SharingStarted
        // instance goes to the command branch.
        if (started === SharingStartedDefaults.EAGER) {
            upstream.collect(shared)
            return
        }
        if (started === SharingStartedDefaults.LAZY) {
            // Wait for the first subscriber before collecting.
            val subscriptionCount = (shared as SharedFlowBase).subscriptionCount
            val predicate = PositiveCountPredicate()
            // first resumes on the earliest count of 1 or more. For example, counts 0, 0, 2 resume
            // on the 2.
            subscriptionCount.first(predicate)
            upstream.collect(shared)
        } else {
            // Any other strategy: react to each command, dropping the work of the previous one.
            val commands = asFlow(started.command((shared as SharedFlowBase).subscriptionCount))
            val handler = ShareCommandHandler(upstream, shared, initialValue)
            val concurrency = FlowDefaults.concurrency
            val transform = TransformingCollector(handler)
            // Collecting this chain with ZeroCollector is what drives the commands. Each new
            // command replaces the handler still running for the previous one.
            LatestTransformFlow(transform, commands, EmptyContext, -2, OverflowPolicy.SUSPEND)
                .buffer(0)
                .collect(ZeroCollector.INSTANCE)
        }
    }
}
