/*
 * Two render modes, each carrying the same string that Gson uses for it through SerializedName.
 */
package unnamed

import com.google.android.gms.common.annotation.KeepName
import com.google.gson.annotations.SerializedName

@KeepName
enum class RenderMode(val value: String) {

    @SerializedName("partial")
    PARTIAL("partial"),

    @SerializedName("full")
    FULL("full");
}
