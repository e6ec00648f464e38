package unnamed

import androidx.fragment.app.Fragment
import com.syvinor.databinding.LvHeaderLuTitleBinding

/**
 * A stage's header in the live-sets list: shows the stage's name.
 */
class LivesetHeaderHolder(private val binding: LvHeaderLuTitleBinding, fragment: Fragment) :
    RecyclerViewHolder(binding.root, fragment) {

    override fun bind(item: Any?, fragment: Fragment) {
        binding.setItem(item as String?)
        binding.executePendingBindings()
    }
}
