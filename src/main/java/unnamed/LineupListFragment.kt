/*
 * Shows performances from the local database, either for one date passed in the arguments or from
 * a query that reruns whenever any listed table changes, optionally narrowed to one stage id. The
 * app's artist status decides between a flat list and a list grouped by stage. Filter events from
 * the view model (favourites, stage search, scheduled, sort type, day) are applied to
 * `storedPerformances`. In List mode, events that arrive before the adapter exists are only
 * stored, and `showList`/`showSectioned` replay them on the next data emission. `updateRecycler`
 * creates the adapter on first use, and the fragment itself answers the adapter's section
 * callbacks from `recyclerSections`.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvinor.R
import com.syvinor.databinding.FragmentLineupListBinding
import com.syvinor.databinding.LvHeaderLsStageBinding
import com.syvinor.databinding.LvItemLuArtistBinding
import com.syvinor.uwcore.ktx.database.entities.Stage
import com.syvinor.uwcore.ktx.objects.UWEventArtistStatus
import java.time.Instant
import java.util.Date
import unnamed.EasySectionRecyclerView.Adapter as LineupAdapter

class LineupListFragment :
    Fragment(),
    LineupClickListener,
    EasySectionRecyclerView.Callback<LineupPerformance?, PerformanceHolder, SectionHeaderHolder, Stage> {
    /**
     * Non-null only between onCreateView and onDestroyView; the `binding` getter throws outside
     * that window.
     */
    private var _binding: FragmentLineupListBinding? = null
    private val binding get() = _binding!!
    /**
     * Set again on every query emission, before any filter result is drawn; every filter method
     * reads it and assumes one emission has already happened.
     */
    private lateinit var storedPerformances: List<LineupPerformance>
    /**
     * These four pending fields are written only in List mode while `adapter` is uninitialized,
     * and each is cleared when it is replayed.
     */
    private var favoritesPending = false
    private var scheduledPending = false
    private var pendingFilterType: Callback.FilterType? = null
    private var pendingList: List<Stage>? = null
    /**
     * Size of the last submitted list, reported as the single section's size when there is no
     * stage grouping.
     */
    private var submittedCount = 0
    /**
     * Keeps the first grouping that showSectioned builds; later calls leave it unchanged.
     */
    private var initialSections: LinkedHashMap<Stage, List<LineupPerformance>>? = null
    /**
     * Latest stage grouping; its key order is the order in which stages first appear in the list,
     * and the section callbacks index into it.
     */
    private lateinit var recyclerSections: LinkedHashMap<Stage, List<LineupPerformance>>
    private lateinit var adapter: LineupAdapter
    val viewModel: LineupViewModel by viewModels()
    private val timeFormat by lazy { DateFormat.getTimeFormat(requireContext()) }

    /** The artist rows' handler: favourites and set reminders, on the line-up's choices. */
    @JvmField
    val artistHandler = lazy {
        // Scopes the filter view model to the parent fragment when there is one, so it is shared
        // with it; otherwise it is scoped to this fragment.
        NotificationPromptHandler(lifecycleScope, ViewModelProvider(parentFragment ?: this)[LineupFilterViewModel::class.java])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLineupListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On API 33 and above the date comes from BundleDates; older versions read the "date"
        // serializable directly, and a wrong type yields null.
        val date: Date? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let {
                BundleDates.getDate(it) as Date?
            }
        } else {
            arguments?.getSerializable("date") as? Date
        }

        // getInt gives 0 for a missing key, so 0 is treated as "no stage filter".
        val stageId = arguments?.getInt("stageId").let { if (it == 0) null else it }

        // The "empty" flag overrides any date and subscribes to no data, but the filter observers
        // below are still registered.
        if (arguments?.getBoolean("empty") == true) {
            binding.lineupRecylerview.visibility = View.GONE
            binding.lineupNotAnnounced.visibility = View.VISIBLE
        } else if (date != null) {
            viewModel.byDate(date).observe(
                viewLifecycleOwner,
                Observer {
                    // Keeps only performances on the requested stage, for example stageId 3 keeps
                    // those whose performanceToArtists.stageId is 3.
                    val filteredPerformances = if (stageId != null) {
                        it.filter { p -> p.performanceToArtists.stageId == stageId }
                    } else {
                        it
                    }

                    // isCurrent is read from pp itself and is fixed until the query emits again.
                    storedPerformances = filteredPerformances.map { pp ->
                        LineupPerformance(
                            performanceToArtists = pp.performanceToArtists,
                            artistsWithFavorites = pp.artistsWithFavorites,
                            dateStr = "",
                            scheduled = null,
                            isCurrent = pp.performance?.isCurrent(Date.from(Instant.now()).time) == true
                        )
                    }
                    // The layout is chosen again on every emission, so a change in the runtime
                    // config takes effect on the next data update.
                    when (currentArtistStatus()) {
                        UWEventArtistStatus.List -> showList(storedPerformances, true)
                        else -> showSectioned(storedPerformances, true)
                    }
                }
            )
        } else {
            // initialises the view model before querying
            viewModel
            // The repository's database supplies the invalidation tracker, so changes to any
            // listed table are observed.
            val lineupRepository = DatabaseHolder.getInstance().lineupRepository
            // any change in these tables reruns the lineup query
            lineupRepository.database.invalidationTracker.createLiveData(
                arrayOf(
                    "days",
                    "stages",
                    "favorites",
                    "performanceToArtists",
                    "ArtistWithFavorite",
                    "scheduled",
                    "performances"
                ),
                true,
                LineupQuery(lineupRepository, 1)
            ).observe(
                viewLifecycleOwner,
                Observer {
                    val filteredPerformances = if (stageId != null) {
                        it.filter { p -> p.performanceToArtists.stageId == stageId }
                    } else {
                        it
                    }

                    // Same mapping as the date branch: isCurrent comes from pp itself, checked
                    // against the current epoch millis.
                    storedPerformances = filteredPerformances.map { pp ->
                        LineupPerformance(
                            performanceToArtists = pp.performanceToArtists,
                            artistsWithFavorites = pp.artistsWithFavorites,
                            dateStr = "",
                            scheduled = null,
                            isCurrent = pp.performance?.isCurrent(Date.from(Instant.now()).time) == true
                        )
                    }
                    when (currentArtistStatus()) {
                        UWEventArtistStatus.List -> showList(storedPerformances, true)
                        else -> showSectioned(storedPerformances, true)
                    }
                }
            )
        }

        viewModel.eventFavoriteFilter.observe(
            viewLifecycleOwner,
            Observer {
                // In List mode with no adapter yet, the request is only stored. showList or
                // showSectioned replays it after the first data arrives.
                if (currentArtistStatus() == UWEventArtistStatus.List && ::adapter.isInitialized.not()) {
                    // The next showList or showSectioned replays this.
                    favoritesPending = true
                } else {
                    filterByFavorites(true, true)
                }
            }
        )

        // A null or empty stage selection is ignored entirely: nothing is shown and nothing is
        // stored as pending.
        viewModel.eventFilterSearch.observe(
            viewLifecycleOwner,
            Observer { filter ->
                if (filter.isNullOrEmpty()) {
                    return@Observer
                }

                if (currentArtistStatus() == UWEventArtistStatus.List && ::adapter.isInitialized.not()) {
                    pendingList = filter
                } else {
                    filterAndShow(filter, true)
                }
            }
        )

        viewModel.eventFilterAll.observe(
            viewLifecycleOwner,
            Observer {
                // Never deferred: it shows all of storedPerformances at once.
                filterByFavorites(false, true)
            }
        )

        viewModel.eventFilterPinned.observe(
            viewLifecycleOwner,
            Observer {
                if (currentArtistStatus() == UWEventArtistStatus.List && ::adapter.isInitialized.not()) {
                    scheduledPending = true
                } else {
                    filterByScheduled(true, true)
                }
            }
        )

        viewModel.eventSetFilterType.observe(
            viewLifecycleOwner,
            Observer { filterType ->
                if (currentArtistStatus() == UWEventArtistStatus.List && ::adapter.isInitialized.not()) {
                    // A later type event replaces an earlier pending one; only the last is
                    // replayed.
                    pendingFilterType = filterType
                } else {
                    applyFilterType(filterType, true)
                }
            }
        )

        viewModel.eventFilterDay.observe(
            viewLifecycleOwner,
            Observer {
                if (currentArtistStatus() == UWEventArtistStatus.List && ::adapter.isInitialized.not()) {
                    // The day event reuses the sort-type path with DAY, which in both modes leaves
                    // the order unchanged.
                    pendingFilterType = Callback.FilterType.DAY
                } else {
                    applyFilterType(Callback.FilterType.DAY, true)
                }
            }
        )
    }

    /**
     * Always starts from storedPerformances, so earlier stage or sort filters are discarded. With
     * 5 stored items and 2 favourites, 2 are shown and the no-results view stays hidden.
     */
    private fun filterByFavorites(onlyFavorites: Boolean, animate: Boolean) {
        var filteredList = storedPerformances
        if (onlyFavorites) {
            filteredList = filteredList.filter { it.isFavorite }
        }

        when (currentArtistStatus()) {
            UWEventArtistStatus.List -> showList(filteredList, animate)
            else -> showSectioned(filteredList, animate)
        }
        // This no-results view is separate from the search one that updateRecycler toggles.
        binding.lineupFilterNoResults.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun filterByScheduled(onlyScheduled: Boolean, animate: Boolean) {
        var filteredList = storedPerformances
        if (onlyScheduled) {
            filteredList = filteredList.filter { it.scheduled != null }
        }

        when (currentArtistStatus()) {
            UWEventArtistStatus.List -> showList(filteredList, animate)
            else -> showSectioned(filteredList, animate)
        }
        binding.lineupFilterNoResults.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Keeps a performance when its stage equals any selected stage. It does not touch
     * lineupFilterNoResults.
     */
    private fun filterAndShow(stages: List<Stage>, animate: Boolean) {
        val filteredList = storedPerformances.filter { s -> stages.any { it == s.stage } }
        when (currentArtistStatus()) {
            UWEventArtistStatus.List -> showList(filteredList, animate)
            else -> showSectioned(filteredList, animate)
        }
    }

    /**
     * Replays at most one pending request per call. Search, favourites and scheduled are cleared
     * before they run, because they call showList again. That nested call then replays the next
     * pending item, so the last one replayed wins.
     */
    private fun showList(list: List<LineupPerformance>, animate: Boolean) {
        // applyFilterType goes straight to updateRecycler and not back through showList, so
        // clearing the field after the call is enough.
        pendingFilterType?.let {
            applyFilterType(it, animate)
            pendingFilterType = null
            return
        }

        pendingList?.let {
            pendingList = null
            return filterAndShow(it, animate)
        }

        if (favoritesPending) {
            favoritesPending = false
            return filterByFavorites(true, animate)
        }

        if (scheduledPending) {
            scheduledPending = false
            return filterByScheduled(true, animate)
        }

        updateRecycler(list, animate, null)
    }

    /**
     * Groups items by stage in order of first appearance. For example, A(X), B(Y), C(X) gives
     * {X:[A,C], Y:[B]}. Items without a stage are left out of the grouping, but the full list is
     * still what gets submitted.
     */
    private fun showSectioned(list: List<LineupPerformance>, animate: Boolean) {
        val sections = LinkedHashMap<Stage, List<LineupPerformance>>()
        list.forEach { li ->
            val stage = li.stage ?: run {
                // do not add items without stage assigned
                return@forEach
            }

            // Copies and appends for each item, so a section's list is rebuilt once per member.
            val performancesForSection = sections[stage] ?: emptyList()
            val listForSection = performancesForSection.toMutableList()
            listForSection.add(li)
            sections[stage] = listForSection
        }

        initialSections = if (initialSections == null) {
            sections
        } else {
            initialSections
        }

        recyclerSections = sections

        // Unlike showList, the search is checked before the sort type, and an empty pending list
        // is not replayed here.
        pendingList.let {
            if (!it.isNullOrEmpty()) {
                pendingList = null
                // In sectioned mode this comes back through showSectioned, so recyclerSections is
                // rebuilt from the stage-filtered list.
                return filterAndShow(it, animate)
            }
        }

        pendingFilterType?.let {
            pendingFilterType = null
            applyFilterType(it, animate)
            return
        }

        favoritesPending.let {
            if (it) {
                favoritesPending = false
                return filterByFavorites(true, animate)
            }
        }

        scheduledPending.let {
            if (it) {
                scheduledPending = false
                return filterByScheduled(true, animate)
            }
        }

        updateRecycler(list, animate, null)
    }

    /**
     * The first call sets up the layout manager, adapter and divider. Initialising `adapter` here
     * is what ends the List-mode deferral of filter events.
     */
    private fun updateRecycler(list: List<LineupPerformance>, showError: Boolean, callback: ((Int) -> Stage?)?) {
        if (binding.lineupRecylerview.adapter == null) {
            binding.lineupRecylerview.layoutManager = LinearLayoutManager(requireContext())
            adapter = LineupAdapter(this, this)
            binding.lineupRecylerview.adapter = adapter
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                requireContext().getDrawable(R.drawable.drawable_list_divider)?.let { setDrawable(it) }
            }
            binding.lineupRecylerview.addItemDecoration(dividerItemDecoration)
        }

        // When no grouping exists, getSectionSize returns this value.
        submittedCount = list.size
        adapter.submit(
            list,
            callback
        )
        binding.lineupRecylerview.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        // Callers pass their `animate` flag as showError, so an empty result shows the search
        // no-results view whenever animate is true.
        binding.lineupSearchNoResults.visibility = if (showError && list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * In List mode only NAME and NAME_Z_A reorder; every other type keeps the stored order.
     */
    private fun applyFilterType(filterType: Callback.FilterType, animate: Boolean) {
        val filteredList: List<LineupPerformance> = when (currentArtistStatus()) {
            UWEventArtistStatus.List -> {
                when (filterType) {
                    Callback.FilterType.NAME -> storedPerformances.sortedWith(SectionTransform.NAME)
                    Callback.FilterType.NAME_Z_A -> storedPerformances.sortedWith(SectionTransform.NAME).reversed()
                    else -> storedPerformances
                }
            }

            else -> {
                // Sorting happens only inside each stage, and the stages are then flattened in key
                // order. recyclerSections keeps the same counts per stage, so the section sizes
                // still match the flattened list.
                val sections = when (filterType) {
                    Callback.FilterType.TIME -> recyclerSections.mapValues { (_, v) -> v.sortedWith(SectionTransform.TIME) }
                    Callback.FilterType.TIME_Z_A -> recyclerSections.mapValues { (_, v) -> v.sortedWith(SectionTransform.TIME).reversed() }
                    Callback.FilterType.LOCATION -> recyclerSections.mapValues { (_, v) -> v.sortedWith(SectionTransform.LOCATION) }
                    Callback.FilterType.DISTANCE -> recyclerSections.mapValues { (_, v) -> v.sortedWith(SectionTransform.DISTANCE) }
                    else -> recyclerSections
                }
                sections.values.flatten()
            }
        }

        // Maps a section index to its stage key, or to null when there is no grouping.
        updateRecycler(filteredList, animate) { sectionIndex ->
            if (::recyclerSections.isInitialized && recyclerSections.isNotEmpty()) {
                recyclerSections.keys.toTypedArray()[sectionIndex]
            } else {
                null
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmName("getArtistStatus")
        fun currentArtistStatus(): UWEventArtistStatus {
            val config = UWAppRuntimeConfig.instance
                ?: error("Make sure to call UWPreferencesManager.create from your custom application")
            return config.eventSource.value?.appData?.artistsStatus ?: UWEventArtistStatus.List
        }
    }

    /*
    Stages section (recyclerview)
     */
    override fun areItemsSame(o1: LineupPerformance?, o2: LineupPerformance?) = false

    /**
     * An empty or unset grouping still reports one section holding all submitted performances.
     */
    override fun getSectionCount() =
        if (::recyclerSections.isInitialized && recyclerSections.isNotEmpty()) {
            recyclerSections.size
        } else {
            1
        }

    /**
     * Uses the same key order as getSection. With {X:[A,C], Y:[B]}, section 1 has size 1; without
     * a grouping, it is the whole submitted count.
     */
    override fun getSectionSize(section: Int): Int {
        if (::recyclerSections.isInitialized && recyclerSections.isNotEmpty()) {
            val stage = recyclerSections.keys.toTypedArray()[section]
            return (recyclerSections[stage] ?: emptyList()).size
        }
        return submittedCount
    }

    override fun getSection(index: Int): Stage? {
        if (::recyclerSections.isInitialized && recyclerSections.isNotEmpty()) {
            // An out-of-range index is recorded with CrashReporter and results in null instead of
            // a crash.
            try {
                return recyclerSections.keys.toTypedArray()[index]
            } catch (e: ArrayIndexOutOfBoundsException) {
                CrashReporter.getInstance().recordException(e)
            }
        }
        return null
    }

    override fun getSectionInfo(section: Section?): Any? = null
    override fun onCreateItemHolder(inflater: LayoutInflater, parent: ViewGroup): PerformanceHolder {
        return PerformanceHolder(LvItemLuArtistBinding.inflate(inflater, parent, false), this)
    }

    /**
     * Header views exist only while a non-empty grouping is present; otherwise the adapter gets
     * null.
     */
    override fun onCreateHeaderHolder(): SectionHeaderHolder? {
        if (::recyclerSections.isInitialized && recyclerSections.isNotEmpty()) {
            val lmao = LvHeaderLsStageBinding.inflate(layoutInflater, binding.lineupRecylerview, false)
            return SectionHeaderHolder(lmao, this)
        }
        return null
    }

    /**
     * Leaving STICKY for HIDING or UNDEFINED sets the translucent header colour immediately;
     * leaving it for any other state fades it in over 130 ms. Leaving NORMAL for HIDING clears the
     * colour; leaving it for any other state fades it out. No other previous state changes
     * anything.
     */
    override fun onStickyStateChanged(holder: ItemHolderBase<*, *>?, previousState: StickyState, newState: StickyState) {
        when (val h = holder as SectionHeaderHolder?) {
            null -> return
            else -> {
                when (previousState) {
                    StickyState.STICKY -> {
                        when (newState) {
                            StickyState.HIDING, StickyState.UNDEFINED -> {
                                h.itemView.setBackgroundColor(requireContext().getColor(R.color.headerSectionAlpha))
                            }

                            else -> {
                                // ObjectAnimator calls setBackgroundColor through the
                                // "backgroundColor" property, and ArgbEvaluator blends the colour
                                // channels between the two ends.
                                ObjectAnimator.ofObject(
                                    h.itemView,
                                    "backgroundColor",
                                    ArgbEvaluator(),
                                    Color.TRANSPARENT,
                                    requireContext().getColor(R.color.headerSectionAlpha)
                                ).apply {
                                    duration = 130
                                    startDelay = 0L
                                }.start()
                            }
                        }
                    }

                    StickyState.NORMAL -> {
                        when (newState) {
                            StickyState.HIDING -> {
                                h.itemView.setBackgroundColor(Color.TRANSPARENT)
                            }

                            else -> {
                                ObjectAnimator.ofObject(
                                    h.itemView,
                                    "backgroundColor",
                                    ArgbEvaluator(),
                                    requireContext().getColor(R.color.headerSectionAlpha),
                                    Color.TRANSPARENT
                                ).apply {
                                    duration = 130
                                    startDelay = 0L
                                }.start()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
