/*
 * Bottom-sheet dialog with three filter switches and a list of stages for a chosen date.
 * onViewCreated fills the switches from the view model, enables the scheduled row only when the
 * event's artist status is Times, sets up the list, then binds selectedDate. Each stage update for
 * that date reaches showStages, which creates the adapter once, toggles the empty warning, copies
 * the rows into stageRows and submits them.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvinor.R
import com.syvinor.databinding.FragmentLineupSheetFilterBinding
import com.syvinor.databinding.LvItemFilterStageBinding
import com.syvinor.uwcore.ktx.objects.UWEventArtistStatus
import java.util.Date

class LineupSheetFilterFragment: BaseDialogFragment(), FilterSheetListener {

    enum class LineupFilter { FAVORITES, SCHEDULED, TIMEZONE }

    @JvmField
    var filterListener: FilterListener? = null
    /**
     * Read only in onViewCreated, so a later change takes effect only through bindSelectedDate.
     */
    @JvmField
    var selectedDate: Date? = null

    private val viewModel: LineupFilterViewModel by viewModels()

    private var _binding: FragmentLineupSheetFilterBinding? = null
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ListAdapterController

    fun bindSelectedDate(date: Date?){
        if(date != null){
            // Dropping this lifecycle's observers first keeps repeated calls from registering
            // showStages twice on the same LiveData; viewLifecycleOwner throws unless the view
            // exists.
            viewModel.stagesFor(date).removeObservers(viewLifecycleOwner)
            viewModel.stagesFor(date).observe(viewLifecycleOwner, ::showStages)
        } else showStages(listOf())
    }

    /**
     * Holds a copy of the rows last passed to showStages.
     */
    @JvmField
    val stageRows: ArrayList<StageRow> = ArrayList()

    /** Shows these stage rows (the filter's stages). */
    fun setStageRows(rows: List<StageRow>) = showStages(rows)

    private fun showStages(stages: List<StageRow>){
        // The adapter is created on the first call, detected by the list having no adapter yet.
        if(binding.lineupSheetFilterList.adapter == null) {
            adapter = ListAdapterController(this)
            binding.lineupSheetFilterList.adapter = adapter
        }
        binding.lineupSheetFilterStagesWarning.visibility =
            if(stages.isEmpty()) View.VISIBLE else View.GONE
        // Skipped when given stageRows itself, since clearing it first would leave nothing to copy
        // back.
        if (stages !== stageRows) {
            stageRows.clear()
            stageRows.addAll(stages)
        }
        adapter.submitList(items = stages, adds = null)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Both items must be StageRow or the casts throw; every pair is reported as different.
        oldItem as StageRow
        newItem as StageRow
        return false
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerViewHolder {
        return BindingItemViewHolder(
            LvItemFilterStageBinding.inflate(inflater, viewGroup, false),
            this
        )
    }

    override fun resolveItem(
        item: SectionInfo
    ): Any? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is built, so the bottom-sheet theme applies without a frame.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentLineupSheetFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Each switch is set from its view model value, with null as off, before its listener is
        // attached, so this initial state doesn't reach the listener.
        binding.lineupSheetFilterFavoriteSwitch.isChecked = viewModel.favorite.value ?: false
        binding.lineupSheetFilterFavoriteSwitch.setOnCheckedChangeListener(ToggleListener(this, 2))

        binding.lineupSheetFilterScheduledSwitch.isChecked = viewModel.scheduled.value ?: false
        binding.lineupSheetFilterScheduledSwitch.setOnCheckedChangeListener(ToggleListener(this, 2))

        binding.lineupSheetFilterTimezoneSwitch.isChecked = viewModel.timezone.value ?: false
        binding.lineupSheetFilterTimezoneSwitch.setOnCheckedChangeListener(ToggleListener(this, 2))

        // Without a repository instance nothing below runs, and only a log line is written.
        UserEventRepository.instance?.let {
            // Elvis binds tighter than ==, so a missing status falls back to List and counts as
            // not Times, which disables the scheduled switch and hides the bottom container.
            if(it.event.value?.appData?.artistsStatus ?:
                UWEventArtistStatus.List == UWEventArtistStatus.Times
            ){
                binding.lineupSheetFilterScheduledRow.alpha = 1f
                binding.lineupSheetFilterScheduledSwitch.isEnabled = true
                binding.lineupSheetFilterBottomContainer.visibility = View.VISIBLE
            } else {
                binding.lineupSheetFilterScheduledRow.alpha = 0.45f
                binding.lineupSheetFilterScheduledSwitch.isEnabled = false
                binding.lineupSheetFilterBottomContainer.visibility = View.GONE
            }

            //Setup recycler view
            val layoutManager = LinearLayoutManager(context)
            binding.lineupSheetFilterList.layoutManager = layoutManager
            binding.lineupSheetFilterList.setHasFixedSize(true)
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

            requireContext().getDrawable(R.drawable.drawable_list_divider)?.let {
                dividerItemDecoration.setDrawable(it)
            }

            // Once the list is ready the selected date is bound; a null date shows an empty list
            // and so the stages warning.
            binding.lineupSheetFilterList.addItemDecoration(dividerItemDecoration)

            //Bind selected date
            bindSelectedDate(selectedDate)

        } ?: UWLogger.log("Make sure to call UWPreferencesManager.create from your custom application")
    }
}
