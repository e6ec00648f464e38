/*
 * Shows livesets from a database LiveData in a RecyclerView, limited to the selected year and kept
 * either as one section or split into sections by stage. The header's two toggle buttons change
 * sortMode and regroup the cached items. groupLivesets fills groupedLivesets and passes a flat
 * list to submitGroups, which creates the adapter on first use. The section callbacks
 * (getSectionCount, getItem, getChildCount, getStore) read sortMode, headerHidden and
 * groupedLivesets, so these must be set before the adapter asks for them. A deep link that arrives
 * before the list has items waits in pendingRequest and is replayed after the next submit.
 */
package unnamed

import com.syvinor.uwcore.base.fragments.UWBaseFragment
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvinor.R
import com.syvinor.databinding.FragmentMediaLivesetsBinding
import com.syvinor.databinding.LvHeaderLuTitleBinding
import com.syvinor.databinding.LvItemLivesetBinding
import com.syvinor.uwcore.ktx.database.entities.Liveset
import com.syvinor.uwcore.ktx.objects.UWTheme
import com.syvinor.uwcore.ui.buttons.UWButton

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.Unit
import unnamed.LineupAdapter.StickyState as HeaderState
import unnamed.LineupLoader.SortMode

class LivesetListFragment : UWBaseFragment<FragmentMediaLivesetsBinding>(),
    ItemStore<Liveset>,
    DeepLinkHandler {

    /**
     * Built on first access to value; openLivesetById uses it to select the linked liveset.
     */
    @JvmField
    val selectionHandler = lazy { LivesetSelectionHandler(this) }

    /**
     * Set from the keyboard helper callback. While true, the list collapses to one section with no
     * header: getSectionCount returns 1, getChildCount 0, getItem null and getStore null.
     */
    @JvmField
    var headerHidden = false
    private var artistAbcButton: UWButton? = null
    /**
     * Year whose livesets groupLivesets submits. It starts at 0, so nothing is submitted until a
     * year with livesets is chosen, unless some liveset has year 0.
     */
    @JvmField
    var selectedYear = 0
    /**
     * Created in submitGroups for the first non-null list; handleEvent checks isInitialized before
     * reading it.
     */
    lateinit var adapter: LivesetAdapter
    /**
     * Full unfiltered list, read by the sort toggles and the year dialog. While null, the toggles
     * skip regrouping and the year dialog offers only "All years".
     */
    @JvmField
    var items: List<Liveset>? = null
    /**
     * Holds a deep link until the list has items; a newer link replaces an older one, and
     * submitGroups replays and clears it.
     */
    private var pendingRequest: DeepLink? = null
    private var listenerHandle: KeyboardHelper? = null
    private var cachedIndex = 0

    /**
     * Starts as ALPHABETICAL, matching the abc button that onViewCreated marks selected.
     */
    private var sortMode: SortMode = SortMode.ALPHABETICAL
    /**
     * Maps each stage name to its livesets and is filled only in STAGES mode. groupBy keeps
     * first-appearance order, and getItem and getChildCount index the keys in that order.
     */
    private var groupedLivesets: Map<String, List<Liveset>> = emptyMap()

    /**
     * Opens the link at once only when the adapter exists, already holds items and the fragment is
     * visible to the user; otherwise it is kept for submitGroups.
     */
    override fun handleEvent(router: LoadRequest, intent: DeepLink) {
        if (LoadRequest::class.java != LoadRequest::class.java) {
            return
        }
        if (::adapter.isInitialized && adapter.currentState().items.isNotEmpty() && userVisibleHint) {
            openLivesetById(intent)
            return
        }
        pendingRequest = intent
    }

    private fun openLivesetById(intent: DeepLink) {
        // The "id" value must be an Int or null; any other type throws here.
        val id = intent.getDataValue("id") as Int?
        if (id != null) {
            // Searches only the adapter's current items; if none matches, nothing is selected, but
            // the link is still marked processed.
            adapter.currentState().items.find { it.id == id }
                ?.let { selectionHandler.value.select(it) }
        }
        LoadRequest.getInstance()
        intent.processed = true
    }

    /**
     * A null list is ignored completely, so any pending deep link stays pending.
     */
    private fun submitGroups(livesets: List<Liveset>?) {
        livesets?.let { list ->
            if (binding.list.adapter == null) {
                adapter = LivesetAdapter(this@LivesetListFragment, this@LivesetListFragment)
                binding.list.adapter = adapter
            }
            // Decorations are invalidated in the submit callback so the dividers are redrawn for
            // the new item positions.
            adapter.submit(list) {
                binding.list.invalidateItemDecorations()
            }
            pendingRequest?.let {
                openLivesetById(it)
                pendingRequest = null
            }
        }
    }

    fun groupLivesets(items: List<Liveset>) {
        val allYearGroups = items.groupBy { it.year }

        // With no items at all, nothing is submitted and the adapter keeps its previous list.
        if (allYearGroups.isNotEmpty()) {
            if (sortMode == SortMode.STAGES) {
                // STAGES mode uses only the selected year; if that year has no livesets, nothing
                // is submitted.
                val yearSpecificList = allYearGroups[selectedYear]

                if (yearSpecificList != null) {
                    // Livesets with a null stageName are dropped. Example: [A Main, B null, C
                    // Tent, D Main] gives {Main: [A, D], Tent: [C]}, so the adapter gets [A, D, C]
                    // and the list has 2 sections with 2 and 1 children.
                    val stageGroupedMap = yearSpecificList
                        .mapNotNull { liveset ->
                            liveset.stageName?.let { stageName -> stageName to liveset }
                        }
                        .groupBy({ it.first }, { it.second })

                    // Assigned before submitting, so section callbacks made during the submit see
                    // the new map.
                    groupedLivesets = stageGroupedMap

                    // The adapter gets one flat list, ordered stage by stage
                    val adapterData = stageGroupedMap.values.toList().flatten()

                    submitGroups(adapterData)
                }
            } else {
                // Alphabetical mode submits the year's livesets in their order in items, with no
                // sorting here; a missing year gives null, which submitGroups ignores.
                submitGroups(allYearGroups[selectedYear])
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).also {
                requireContext().getDrawable(R.drawable.drawable_list_divider)?.also { drawable -> it.setDrawable(drawable) }
            }
            addItemDecoration(decoration)
        }

        // Each toggle acts only when the mode changes. It regroups the cached items and swaps the
        // selected states, which pick text colors and backgrounds from the state lists built in
        // applyThemeToHeader.
        binding.listHeaderInclude.headerSwapArtistAbcButton.setOnClickListener {
            if (sortMode != SortMode.ALPHABETICAL) {
                sortMode = SortMode.ALPHABETICAL
                items?.let { groupLivesets(it) }
                artistAbcButton?.isSelected = true
                binding.listHeaderInclude.headerSwapArtistStagesButton.isSelected = false
            }
        }

        binding.listHeaderInclude.headerSwapArtistStagesButton.setOnClickListener {
            if (sortMode != SortMode.STAGES) {
                sortMode = SortMode.STAGES
                items?.let { groupLivesets(it) }
                artistAbcButton?.isSelected = false
                binding.listHeaderInclude.headerSwapArtistStagesButton.isSelected = true
            }
        }

        artistAbcButton = binding.listHeaderInclude.headerSwapArtistAbcButton
        artistAbcButton?.isSelected = true

        AppContainer.getInstance().themeData.observe(viewLifecycleOwner) { theme ->
            MediaLivesetsAction(this, 1).invoke(theme)
        }

        // Null emissions are skipped before the action runs.
        AppDatabaseHolder.instance().livesetDao.getAllLivesetsLiveData().observe(viewLifecycleOwner) {
            it?.let { livesets ->
                MediaLivesetsAction(this, 2).invoke(livesets)
            }
        }

        val searchScope = viewLifecycleOwner.lifecycleScope
        val onSearch: (String) -> Unit = { search ->
            MediaLivesetsAction(this, 3).invoke(search)
        }
        // Restarts the search on every change, dropping the one still running
        var searchJob: Job? = null
        val debouncedSearch: (Editable?) -> Unit = { text ->
            searchJob?.cancel()
            searchJob = searchScope.launch {
                onSearch(text.toString())
            }
        }
        binding.listHeaderInclude.headerSearchTextField.doAfterTextChanged(debouncedSearch)

        // Returns true for Enter key events, so the field consumes them; all other keys are passed
        // on.
        binding.listHeaderInclude.headerSearchTextField.setOnKeyListener { _, _, keyEvent ->
            keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
        }

        binding.listHeaderInclude.headerSelectYearButton.setOnClickListener {
            val context = requireContext()
            val builder = MaterialAlertDialogBuilder(context)

            // Distinct years, newest first. Example: years [2018, 2019, 2018] give [2019, 2018]
            // and the buttons "2019", "2018" and "All years".
            val uniqueYears: List<Int> = items.orEmpty().map { it.year }.distinct().sortedDescending()
            val filterButtons: List<FilterButton> = uniqueYears.map { year ->
                FilterButton(context).also {
                    it.text = "$year"
                    it.isCheckable = true
                }
            } + FilterButton(context).also {
                it.text = "All years"
                it.isCheckable = true
            }

            // Stays 0 unless the YearChooser callback fires. OK passes it as an Int, narrowed from
            // Long.
            var choice = 0L
            val yearChooser = YearChooser(context, uniqueYears, filterButtons) { selected ->
                choice = selected
            }
            builder.setTitle("Select year")
            builder.setView(yearChooser)
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                MediaLivesetsAction(this, 0).invoke(choice.toInt())
            }
            // Cancel only dismisses the dialog; no year change is made.
            builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            }

            builder.create().show()
        }
    }

    override fun getScreenName(): String = "liveset"

    override fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingClass = FragmentMediaLivesetsBinding::class.java
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        listenerHandle?.unbind()
    }

    /**
     * Unbound on pause; onResume attaches a new handle each time the fragment resumes.
     */
    override fun onPause() {
        super.onPause()
        listenerHandle?.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Before a view exists nothing is attached, so headerHidden keeps its last value.
        view?.let {
            listenerHandle = KeyboardHelper.attach(it) { visible, _ ->
                headerHidden = visible
            }
        }
    }

    /**
     * Converts the keys to an array on each call and indexes it by position. Example: with {Main:
     * [A, D], Tent: [C]}, position 1 gives "Tent", so the result is 1.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return if (headerHidden || sortMode != SortMode.STAGES) {
            0
        } else {
            val groupKeys = groupedLivesets.keys.toTypedArray()[groupPosition]
            val stageLivesets = groupedLivesets[groupKeys]
            stageLivesets?.size ?: 0
        }
    }

    override fun detectItemsSame(oldItem: Liveset, newItem: Liveset): Boolean {
        return false
    }

    /**
     * One section in alphabetical mode or while the header is hidden; otherwise one section per
     * stage.
     */
    override fun getSectionCount(): Int {
        return if (sortMode == SortMode.STAGES && !headerHidden) {
            groupedLivesets.size
        } else {
            1
        }
    }

    /**
     * The section value is the stage name, at the same key order that getChildCount uses.
     */
    override fun getItem(groupPosition: Int): Any? {
        return if (sortMode == SortMode.STAGES && !headerHidden) {
            groupedLivesets.keys.toTypedArray()[groupPosition]
        } else {
            null
        }
    }

    override fun getSectionHeader(section: SectionKey): Any? {
        return null
    }

    override fun createItemHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerViewHolder {
        val binding = LvItemLivesetBinding.inflate(inflater, parent, false)
        return BindingItemViewHolder(binding, this)
    }

    /**
     * Inflates a new header view on each call, with binding.list as parent but not attached to it.
     */
    override fun getStore(): RecyclerViewHolder? {
        return if (sortMode == SortMode.STAGES && !headerHidden) {
            val headerBinding = LvHeaderLuTitleBinding.inflate(layoutInflater, binding.list, false)
            LivesetHeaderHolder(headerBinding, this)
        } else null
    }

    /**
     * From STICKY, moving to HIDING or UNDEFINED sets the section color at once; any other new
     * state fades from transparent to that color. From NORMAL, moving to HIDING clears the color
     * at once; otherwise it fades from the section color to transparent. Each fade lasts 130 ms.
     * Other old states change nothing.
     */
    override fun connect(holder: RecyclerViewHolder?, oldState: HeaderState, newState: HeaderState) {
        // A null holder is a no-op; a holder of another type throws here.
        val headerHolder = holder as LivesetHeaderHolder?
        if (headerHolder != null) {
            when {
                oldState == HeaderState.STICKY -> {
                    if (newState == HeaderState.HIDING || newState == HeaderState.UNDEFINED) {
                        headerHolder.itemView.setBackgroundColor(requireContext().getColor(R.color.headerSectionAlpha))
                    } else {
                        // ObjectAnimator calls the view's setBackgroundColor by property name, and
                        // ArgbEvaluator interpolates each ARGB channel.
                        val colorAnimation = ObjectAnimator.ofObject(headerHolder.itemView, "backgroundColor",
                            ArgbEvaluator(), Color.TRANSPARENT, requireContext().getColor(R.color.headerSectionAlpha))
                        colorAnimation.duration = 130L
                        colorAnimation.startDelay = 0L
                        colorAnimation.start()
                    }
                }
                oldState == HeaderState.NORMAL -> {
                    if (newState == HeaderState.HIDING) {
                        headerHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        val colorAnimation = ObjectAnimator.ofObject(headerHolder.itemView, "backgroundColor",
                            ArgbEvaluator(), requireContext().getColor(R.color.headerSectionAlpha), Color.TRANSPARENT)
                        colorAnimation.duration = 130L
                        colorAnimation.startDelay = 0L
                        colorAnimation.start()
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0

        /**
         * Builds text colors and backgrounds for the two toggle buttons from the theme tint, so
         * the selected button is drawn in the tint and the other in its normal shape.
         */
        fun LivesetListFragment.applyThemeToHeader(theme: UWTheme) {
            val tint = theme.primaryColor
            val headerSwapArtistAbcButton = binding.listHeaderInclude.headerSwapArtistAbcButton
            val headerSwapArtistStagesButton = binding.listHeaderInclude.headerSwapArtistStagesButton

            val abcButtonColors = headerSwapArtistAbcButton.textColors

            // Takes the selected color from the abc button's current text colors, falling back to
            // its default color when no selected entry exists.
            val abcButtonColor = abcButtonColors.getColorForState(intArrayOf(
                android.R.attr.state_selected), abcButtonColors.defaultColor
            )

            // Darken the selected text when both it and the tint are light
            val abcButtonTint = if (ColorUtils.isLightColor(tint) && ColorUtils.isLightColor(abcButtonColor)) ColorUtils.darkenColor(abcButtonColor) else abcButtonColor
            // Unselected buttons use the default text color.
            val stageButtonTint = abcButtonColors.defaultColor

            // The selected entry must come first, because the empty state set matches every state.
            val buttonTextColors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(abcButtonTint, stageButtonTint))

            headerSwapArtistAbcButton.setTextColor(buttonTextColors)
            headerSwapArtistStagesButton.setTextColor(buttonTextColors)

            // SRC_IN keeps the active shape's alpha and replaces its color with the tint; Q and
            // later use BlendModeColorFilter, and older versions use the PorterDuff overload.
            val normalStart = requireContext().getDrawable(R.drawable.shape_swapper_normal_start)
            val activeStart = requireContext().getDrawable(R.drawable.shape_swapper_active_start)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activeStart?.colorFilter = BlendModeColorFilter(tint, BlendMode.SRC_IN)
            } else { activeStart?.setColorFilter(tint, PorterDuff.Mode.SRC_IN) }
            // Same order rule as the text colors: selected first, then the empty catch-all state.
            val abcBackground = StateListDrawable()
            abcBackground.addState(intArrayOf(android.R.attr.state_selected), activeStart)
            abcBackground.addState(intArrayOf(), normalStart)
            headerSwapArtistAbcButton.background = abcBackground

            val normalEnd = requireContext().getDrawable(R.drawable.shape_swapper_normal_end)
            val activeEnd = requireContext().getDrawable(R.drawable.shape_swapper_active_end)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activeEnd?.colorFilter = BlendModeColorFilter(tint, BlendMode.SRC_IN)
            } else { activeEnd?.setColorFilter(tint, PorterDuff.Mode.SRC_IN) }
            val stagesBackground = StateListDrawable()
            stagesBackground.addState(intArrayOf(android.R.attr.state_selected), activeEnd)
            stagesBackground.addState(intArrayOf(), normalEnd)
            headerSwapArtistStagesButton.background = stagesBackground

            // The year button's background is tinted with the theme color in every state.
            binding.listHeaderInclude.headerSelectYearButton.also {
                it.backgroundTintList = ColorStateList.valueOf(tint)
            }
        }
    }
}
