/*
 * Lists the items of one annotation group, taken from the fragment's groupId argument, in a
 * RecyclerView. onViewCreated builds a Room LiveData over the annotation tables through
 * AnnotationQueryCallable. Each emission, reduced to its SectionItem entries, goes to the adapter,
 * which calls back into this fragment for view holders, item comparison and payloads.
 */
package unnamed

import com.syvinor.uwcore.base.fragments.UWBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.syvinor.databinding.FragmentMapPoiListBinding
import com.syvinor.databinding.LvItemPoiBinding
import java.util.Objects
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BindingItemViewHolder as PerformanceHolder
import unnamed.BoundItem as SectionItem
import unnamed.FilterSheetListener as PoiListListener
import unnamed.ListAdapterController as MixDiffAdapter
import unnamed.PoiHandler as PoiItemListener
import unnamed.RecyclerViewHolder as ItemHolderBase
import viewmodels.MapViewModel as AnnotationViewModel

class PoiListFragment : UWBaseFragment<FragmentMapPoiListBinding>(), PoiListListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scoped to the parent fragment, so this list shares its host's MapViewModel instance.
     */
    private val viewModel: AnnotationViewModel by viewModels(ownerProducer = { requireParentFragment() })

    var mapListener: PoiItemListener? = null

    /**
     * Built on first use; the adapter takes this fragment as its listener.
     */
    private val poiAdapter: MixDiffAdapter by lazy {
        MixDiffAdapter(this)
    }

    override fun initViews() {
    }

    override fun getPayload(ke: SectionItem): Any? {
        return null
    }

    /**
     * Either cast throws ClassCastException if an item is not an AnnotationWithGroup.
     */
    override fun areItemsSame(oldItem: Any?, newItem: Any?): Boolean {
        val oldData = oldItem as AnnotationWithGroup
        val newData = newItem as AnnotationWithGroup
        return false
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemHolderBase {
        // Rows are inflated without attaching to the parent, and each holder gets this fragment as
        // its listener.
        return PerformanceHolder(
            Objects.requireNonNull(
                LvItemPoiBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            ), this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.bindingClass = FragmentMapPoiListBinding::class.java
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt gives 0 when the argument is absent, and requireArguments throws if the fragment
        // has no arguments.
        val groupId = requireArguments().getInt("groupId")
        // The cast throws if the dao is another implementation; the concrete type is needed for
        // its db field.
        val dao = viewModel.annotationDao as AnnotationDaoImpl
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Below, true makes Room run the query in a transaction, and observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        binding.list.adapter = poiAdapter
        // Re-runs the query whenever one of the annotation tables changes
        dao.db.invalidationTracker.createLiveData(
            arrayOf("annotationTypes", "annotationGroups", "AnnotationWithGroupAndType"),
            true,
            AnnotationQueryCallable(groupId, dao, 0)
        ).observe(
            viewLifecycleOwner,
            { data ->
                poiAdapter.submitList(data.filterIsInstance<SectionItem>(), null)
            }
        )
    }
}
