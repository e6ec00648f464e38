/*
 * Emits the global animator duration scale each time a value arrives on the channel, keeping a
 * content observer registered on the given settings URI for the whole collection.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings

internal class AnimationScaleFlow(
    private val resolver: ContentResolver,
    private val animationScaleUri: Uri,
    private val contentObserver: ContentObserverImpl,
    private val channel: Channel2,
    private val applicationContext: Context,
) {
    suspend operator fun invoke(flow: FlowCollector<Any?>) {
        resolver
            .registerContentObserver(
                animationScaleUri,
                false,
                contentObserver
            )

        try {
            for (trigger in channel) {
                // The setting is read fresh on every trigger, ignoring the trigger's own value,
                // and 1f is returned when the setting is absent.
                val result = Settings.Global.getFloat(
                    applicationContext.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f
                )
                flow.emit(result)
            }
        } finally {
            // This runs on loop end, cancellation or a failed emit.
            resolver.unregisterContentObserver(contentObserver)
        }
    }
}
