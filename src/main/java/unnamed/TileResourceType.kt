/*
 * Tile resource kinds whose Gson names match their string values.
 */
package unnamed

import com.google.gson.annotations.SerializedName

enum class TileResourceType(val value: String) {
    @SerializedName("metadata")
    METADATA("metadata"),
    @SerializedName("tile")
    TILE("tile");
}
