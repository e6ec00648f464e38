package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Maps [upstreamCount] to sharing commands for [collector]. A positive count emits START.
 * Otherwise, after a zero-length delay, STOP is emitted and [PulseSource.period] is waited out
 * when that period is positive, and STOP_AND_RESET_REPLAY_CACHE is emitted last.
 */
private suspend fun emitPulse(
    upstream: PulseSource,
    collector: FlowCollector<SharingCommand>,
    upstreamCount: Int
) {
    // Any positive subscriber count restarts sharing. Zero or a negative count falls through to
    // the stop path.
    if (upstreamCount > 0) {
        collector.emit(SharingCommand.START)
        return
    }

    delay(0L)

    // A period of zero or less skips STOP and resets the replay cache at once.
    if (upstream.period > 0) {
        collector.emit(SharingCommand.STOP)
        delay(upstream.period)
    }

    collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}
