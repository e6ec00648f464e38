/*
 * Gson-serialized record of a map loading error: start time, optional end time, error type,
 * message, source ID and tile ID, under the JSON keys shown.
 */
package unnamed

import com.google.gson.annotations.SerializedName

@hw1
data class MapLoadingErrorEventData(
    @SerializedName("begin")
    private val begin: Long,

    @SerializedName("end")
    private val end: Long?,

    @SerializedName("type")
    private val type: MapLoadingErrorType,

    @SerializedName("message")
    private val message: String?,

    @SerializedName("source-id")
    private val sourceId: String?,

    @SerializedName("tile-id")
    private val tileId: TileIdentifier?,
)
