package unnamed

import android.os.Bundle
import java.util.Date

/**
 * The date a screen's arguments carry under "date".
 */
object BundleDates {
    fun getDate(bundle: Bundle): Date? = bundle.getSerializable("date", Date::class.java)
}
