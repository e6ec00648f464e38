/*
 * Lists three resource kinds; Gson reads and writes each by its lowercase name.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
enum class ResourceKind (val value: String) {
    @SerializedName("style") STYLE("style"),
    @SerializedName("sprite") SPRITE("sprite"),
    @SerializedName("sources") SOURCES("sources")
}
