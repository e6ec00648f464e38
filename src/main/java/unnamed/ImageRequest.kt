package unnamed

import android.content.Context

/**
 * An image for the app's ImagePipeline: data (its url) into target, with the placeholder shown
 * while it loads and the error picture when it fails (0: none).
 */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any?,
    @JvmField val target: Target?,
    @JvmField val placeholder: Int,
    @JvmField val error: Int,
) {
    class Builder(val context: Context) {
        var data: Any? = null
        var target: Target? = null
        var transformations: List<Any>? = null
        var memoryKey: String? = null
        var diskKey: String? = null
        var placeholder: Int = 0
        var error: Int = 0

        fun build() = ImageRequest(context, data, target, placeholder, error)
    }
}
