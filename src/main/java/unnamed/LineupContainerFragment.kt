/*
 * Hosts the artist line-up in a view pager and drives its toolbar, search field and set reminders.
 * The event's artist status decides the pager layout: either a single page list with the tab strip
 * hidden, or two tabs (all artists and added) rebuilt each time the view model's line-up emits.
 * The filter and sort sheets call back into it through setFilterChecked and their listener fields.
 * pendingNotificationEvent carries the set being reminded about across setNotificationEnabled and
 * the two activity-result launchers, which replay it as a schedule request when they return.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.syvinor.R
import com.syvinor.databinding.FragmentLineupContainerNewBinding
import com.syvinor.uwcore.ktx.objects.UWEventArtistStatus
import kotlinx.coroutines.launch
import unnamed.LineupPages as LineupPagerAdapter

class LineupContainerFragment : Fragment(), LineupContainerActions, FilterListener {

    val viewModel by viewModels<LineupFilterViewModel>()
    private lateinit var adapter: LineupPagerAdapter
    private val tabTitles by lazy { arrayOf(getString(R.string.all_artists), getString(R.string.added)) }
    private val tabIcons by lazy { arrayOf(R.drawable.miniplayerlist, R.drawable.lineupfav) }
    private var _binding: FragmentLineupContainerNewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var pageCallback: PageChangeListener? = null

    private var notifier: LineupNotifier? = null
    var pendingNotificationEvent: EventItem? = null
    /** The reminder of the set the line-up is on; its day is the filter sheet's. */
    @JvmField
    var notificationHelper: NotificationHelper? = null
    /** The filter and sort sheets, made once and shown by the toolbar's buttons (ToolbarClickListener). */
    @JvmField
    val filterSheet = lazy { LineupSheetFilterFragment().also { it.filterListener = this } }
    @JvmField
    val sortSheet = lazy { LineupSortSheet().also { it.adapter = this } }

    /**
     * The grant result is ignored, so the pending event, if any, is passed on whatever the user
     * answers; with no pending event the callback does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ -> viewModel.permissionRequests.h(ScheduleRequest(pendingNotificationEvent ?: return@registerForActivityResult)) }

    /**
     * Runs whenever the started activity returns, whatever its result code, and replays the
     * pending event on the same terms.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.scheduleRequests.h(ScheduleRequest(pendingNotificationEvent ?: return@registerForActivityResult)) }

    /**
     * The when covers every LineupFilter value, so a new filter needs its own branch here.
     */
    fun setFilterChecked(filter: LineupFilter, checked: Boolean) {
        when(filter) {
            LineupFilter.FAVORITES -> viewModel.favoritesFilter.h(checked)
            LineupFilter.SCHEDULED -> viewModel.scheduledFilter.h(checked)
            LineupFilter.TIMEZONE -> viewModel.timezoneFilter.h(checked)
        }
    }

    fun setNotificationEnabled(enabled: Boolean) {
        // The preference is written and committed first, so the choice is kept even when no event
        // is pending.
        InternalUtils.getPreferences().let {
            it.setBoolean("UWUserNotificationEnabled", enabled)
            it.setBoolean("UWUserNotification", true)
            it.commit()
        }
        // Turning reminders off also drops the pending event.
        if (!enabled) { pendingNotificationEvent = null; return }
        val event = pendingNotificationEvent ?: return
        // Exact alarms need a separate permission from Android 12 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !NotificationScheduler.getInstance().canScheduleExact()) {
            viewModel.scheduleRequests.h(ScheduleRequest(event)); return
        }
        // Cleared only once scheduling goes ahead, so the exact-alarm branch above keeps the event
        // for the launchers to replay.
        pendingNotificationEvent = null
        val helper = NotificationHelper.create(requireContext(), event, false).also { notificationHelper = it }
        // schedule() reports success, so its negation is the error flag; the helper is also kept
        // in notificationHelper.
        lifecycleScope.launch { showScheduleResult(event, !helper.schedule()) }
    }

    fun showScheduleResult(event: EventItem, error: Boolean) {
        val msg = if (error) {
            getString(R.string.note_notification_schedule_failed, event.artist.name)
        } else {
            getString(R.string.note_notification_scheduled, event.artist.name)
        }
        MessageHelper.showMessage(this, msg, null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLineupContainerNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getInt gives 0 for a missing key, so 0 means no stage: stageId 3 gives 3 and an
        // absent key gives null. With no arguments at all the test is null != 0, which takes the
        // first branch and still yields null.
        val stageID = if (arguments?.getInt("stageId") != 0) {
            arguments?.getInt("stageId")
        } else {
            null
        }

        // A missing event, app data or status counts as List.
        when (UserEventRepository.getInstance().getUWEvent().value?.appData?.artistsStatus ?: UWEventArtistStatus.List) {
            UWEventArtistStatus.List -> {
                // Guards against installing a second adapter on the same pager.
                if (binding.lineupContainerPager.adapter == null) {
                    val imageUrls = emptyList<String>()
                    adapter = LineupPagerAdapter(imageUrls, null, childFragmentManager, lifecycle, true)
                    binding.lineupParentTabStrip.visibility = View.GONE
                    binding.lineupContainerPager.adapter = adapter
                    binding.lineupContainerPager.registerOnPageChangeCallback(PageChangeListener(this, imageUrls))
                }
                when (UserEventRepository.getInstance().getUWEvent().value?.appData?.artistsStatus ?: UWEventArtistStatus.List) {
                    UWEventArtistStatus.List -> binding.lineupGridButton.visibility = View.GONE
                    else -> binding.lineupGridButton.visibility = View.VISIBLE
                }
                adapter.gridList = emptyList()
                adapter.notifyDataSetChanged()
            }
            else -> {
                // Each emission rebuilds the adapter, the tabs and the page callback from scratch.
                viewModel.lineup().e(viewLifecycleOwner, LiveDataObserverAdapter(1) {
                    adapter = LineupPagerAdapter(ArrayList(), LineupTabAdapter(this), childFragmentManager, lifecycle)
                    binding.lineupParentTabStrip.visibility = View.VISIBLE
                    binding.lineupContainerPager.adapter = adapter
                    binding.lineupParentTabStrip.getTabAt(0)?.select()
                    // Positions index tabTitles and tabIcons, which hold two entries each, so the
                    // adapter must not report more than two pages.
                    TabLayoutMediator(binding.lineupParentTabStrip, binding.lineupContainerPager) { tab, position ->
                        tab.text = tabTitles[position]
                        tab.setIcon(tabIcons[position])
                    }.attach()
                    adapter.checkCount()
                    // The old callback is removed first, so repeated emissions do not stack
                    // listeners on the pager.
                    pageCallback?.let { binding.lineupContainerPager.unregisterOnPageChangeCallback(it) }
                    pageCallback = PageChangeListener(this).also { binding.lineupContainerPager.registerOnPageChangeCallback(it) }
                    val pos = stageID
                    // A stage from the arguments sets the adapter's start page.
                    if (pos != null) adapter.startPosition = pos
                })
            }
        }

        viewModel.notificationEvents.e(viewLifecycleOwner, LiveDataObserverAdapter(1, ScheduleObserver(this, 2)))
        viewModel.scheduleRequests.e(viewLifecycleOwner, LiveDataObserverAdapter(1, ScheduleObserver(this, 3)))

        binding.lineupSortButton.setOnClickListener(ToolbarClickListener(this, 0))

        binding.lineupFilterButton.setOnClickListener(ToolbarClickListener(this, 1))

        binding.lineupGridButton.setOnClickListener(ToolbarClickListener(this, 2))
        // Only the Times status enables the grid button.
        binding.lineupGridButton.isEnabled = UserEventRepository.getInstance().getUWEvent().value?.appData?.artistsStatus == UWEventArtistStatus.Times

        AppStateHolder.state()
            .changes
            .e(viewLifecycleOwner, LiveDataObserverAdapter(1, ScheduleObserver(this, 0)))

        // Debounced search text state
        val scope = viewLifecycleOwner.lifecycleScope
        val searchDebouncer = DebouncedSearchWatcher(
            scope = scope,
            onDebouncedText = ScheduleObserver(this, 1)
        )
        // Forwards text changes to the debouncer
        binding.lineupSearchField.editText?.addTextChangedListener(SearchTextWatcher(searchDebouncer))
        binding.lineupSearchField.editText?.setOnKeyListener(KeyListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected while the fragment itself lives on.
        _binding = null
    }

}
