package unnamed

import androidx.fragment.app.Fragment
import com.syvinor.databinding.LvHeaderLsStageBinding
import com.syvinor.uwcore.ktx.database.entities.Stage

/**
 * A section header of the line-up list: the section's stage.
 */
class SectionHeaderHolder(val binding: LvHeaderLsStageBinding, fragment: Fragment) : RecyclerViewHolder(binding.root, fragment) {
    override fun bind(item: Any?, fragment: Fragment?) {
        binding.item = item as Stage?
        binding.executePendingBindings()
    }
}
