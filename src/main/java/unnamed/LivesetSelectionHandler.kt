package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.syvinor.activities.global.UWYouTubeVideoActivity
import com.syvinor.uwcore.ktx.database.entities.Liveset

/**
 * Opens a live set's video, for the live-sets list's rows and deep links; a live set without a
 * video opens nothing.
 */
class LivesetSelectionHandler(private val fragment: Fragment) {

    fun onSelected(item: Liveset?) {
        item?.let { select(it) }
    }

    fun select(item: Liveset) {
        val youtubeId = item.youtubeId ?: return
        fragment.startActivity(Intent(fragment.requireContext(), UWYouTubeVideoActivity::class.java)
            .putExtra("UWYoutubeVideoKey", youtubeId))
    }
}
