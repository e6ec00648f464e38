/*
 * Acts on one sharing command. START collects the upstream into the shared collector until that
 * collection ends. STOP does nothing here. STOP_AND_RESET_REPLAY_CACHE either clears the cache or
 * resets it to the initial value.
 */
package unnamed

class ShareCommandHandler(
    private val upstream: Flow<Any?>,
    private val shared: ShareCollector,
    private val initialValue: Any?
) : suspend (CommandKind) -> Unit {
    override suspend fun invoke(command: CommandKind) {
        when (command) {
            CommandKind.START -> {
                upstream.collect(shared)
            }
            CommandKind.STOP -> Unit
            CommandKind.STOP_AND_RESET_REPLAY_CACHE -> {
                // Compared by identity: only the NullMarker.INSTANCE object selects resetCache,
                // and any other value is passed to resetTo.
                if (initialValue === NullMarker.INSTANCE) {
                    shared.resetCache()
                } else {
                    shared.resetTo(initialValue)
                }
            }
        }
    }
}
