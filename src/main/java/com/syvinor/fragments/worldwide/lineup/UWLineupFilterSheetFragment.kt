/*
 * A sheet that lets the user switch three lineup filters (favorites only, scheduled only and time
 * zones) and that lists the stages for one date. onViewCreated seeds each toggle from
 * LineupFilterViewModel. Every later change goes through onFilterToggled and is passed to
 * filterListener as a FilterType with the new checked state. The stage list comes from
 * observeDate, which watches the view model's stages for selectedDate. showStages then draws that
 * list through a ListItemAdapter, and the fragment itself supplies the adapter's callbacks.
 */
package com.syvinor.fragments.worldwide.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvinor.R
import com.syvinor.managers.ktx.UWPreferencesManager
import com.syvinor.uwcore.ktx.adapters.ListAdapterCallbacks
import com.syvinor.uwcore.ktx.adapters.ListItem
import com.syvinor.uwcore.ktx.adapters.ListItemAdapter
import com.syvinor.uwcore.ktx.adapters.ListItemViewHolder
import com.syvinor.uwcore.ktx.objects.UWEventArtistStatus
import viewmodels.LineupFilterViewModel
import viewholders.StageViewHolder
import databinding.UwLineupFilterItemBinding
import databinding.UwLineupFilterSheetBinding
import base.BaseSheetFragment
import java.util.ArrayList
import java.util.Date

class UWLineupFilterSheetFragment : BaseSheetFragment(), ListAdapterCallbacks<LineupStageItem> {
  enum class FilterType {
    FAVORITES, SCHEDULED, TIMEZONE
  }

  /**
   * Read at every toggle change, so it can be set at any time; while it is null, the toggles still
   * flip but no one is told.
   */
  var filterListener: FilterListener? = null
  /**
   * Read only once, in onViewCreated, so setting it after the view exists does not reload the
   * stages.
   */
  var selectedDate: Date? = null
  /**
   * Set in onCreateView and dereferenced with !! in every view method, so those methods rely on
   * onCreateView having run first.
   */
  private var binding: UwLineupFilterSheetBinding? = null
  private val viewModel by viewModels<LineupFilterViewModel>()
  /**
   * Created by the first showStages call that finds the RecyclerView without an adapter.
   */
  private lateinit var adapter: ListItemAdapter

  var stages: List<Any?> = ArrayList()

  init {
    UWEventArtistStatus // touches the companion object so it gets initialized
  }

  // region ListAdapterCallbacks
  override fun areItemsTheSame(oldItem: LineupStageItem, newItem: LineupStageItem): Boolean = false
  /**
   * There is only one view type, so every row is built by onCreateViewHolder as a StageViewHolder.
   */
  override fun getItemViewType(position: Int): Int = 0
  override fun getChangePayload(item: ListItem<*>): Any? = null
  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ListItemViewHolder<*> {
    // The row is inflated unattached so the RecyclerView can add it itself, and this fragment is
    // passed as the row's callbacks.
    return StageViewHolder(UwLineupFilterItemBinding.inflate(inflater, parent, false), this)
  }
  // endregion

  // region Lifecycle
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set in onCreate, before any view is inflated.
    setStyle(STYLE_NO_FRAME, R.style.UWTheme_LineupFilterSheetLayout)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // Inflated without attaching; the container only supplies layout params.
    binding = UwLineupFilterSheetBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A null LiveData value counts as off. Each toggle is checked before its listener is attached,
    // so seeding the state does not report a change to filterListener.
    binding!!.favoritesOnlyToggle.isChecked = viewModel.shouldShowFavoritesOnly.value ?: false
    binding!!.favoritesOnlyToggle.setOnCheckedChangeListener { toggle, checked -> onFilterToggled(toggle, checked) }
    binding!!.scheduledOnlyToggle.isChecked = viewModel.shouldShowScheduledOnly.value ?: false
    binding!!.scheduledOnlyToggle.setOnCheckedChangeListener { toggle, checked -> onFilterToggled(toggle, checked) }
    binding!!.timezoneToggle.isChecked = viewModel.shouldShowTimezones.value ?: false
    binding!!.timezoneToggle.setOnCheckedChangeListener { toggle, checked -> onFilterToggled(toggle, checked) }

    // Throws when the preferences singleton was never created.
    val preferencesManager = UWPreferencesManager.instance
      ?: throw NullPointerException("Make sure to call UWPreferencesManager.create from your custom application")
    // The scheduled filter is usable only when the artist status is Times. Otherwise, including
    // when the app event or its data is null, the group is dimmed to 0.45 alpha, its toggle is
    // disabled and the bottom container is removed from the layout.
    if (preferencesManager.appEventLiveData.value?.appData?.artistsStatus == UWEventArtistStatus.Times) {
      binding!!.groupScheduled.alpha = 1.0f
      binding!!.scheduledOnlyToggle.isEnabled = true
      binding!!.lineupSheetFilterBottomContainer.visibility = View.VISIBLE
    } else {
      binding!!.groupScheduled.alpha = 0.45f
      binding!!.scheduledOnlyToggle.isEnabled = false
      binding!!.lineupSheetFilterBottomContainer.visibility = View.GONE
    }

    val layout = LinearLayoutManager(context)
    binding!!.recyclerView.layoutManager = layout
    binding!!.recyclerView.setHasFixedSize(true)
    val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    // If the drawable cannot be loaded, the default divider is kept.
    ContextCompat.getDrawable(requireContext(), R.drawable.bg_divider)?.let {
      divider.setDrawable(it)
    }
    binding!!.recyclerView.addItemDecoration(divider)
    // With no selectedDate, this shows an empty list together with the warning.
    observeDate(selectedDate)
  }
  
  /**
   * Maps the button id to a FilterType and sends the new checked state; ids other than the three
   * toggles are ignored.
   */
  fun onFilterToggled(button: CompoundButton, checked: Boolean) {
    when (button.id) {
      R.id.favoritesOnlyToggle -> {
        val l = filterListener
        if (l != null) {
          l.onFilterChanged(FilterType.FAVORITES, checked)
        }
      }
      R.id.scheduledOnlyToggle -> {
        val l = filterListener
        if (l != null) {
          l.onFilterChanged(FilterType.SCHEDULED, checked)
        }
      }
      R.id.timezoneToggle -> {
        val l = filterListener
        if (l != null) {
          l.onFilterChanged(FilterType.TIMEZONE, checked)
        }
      }
    }
  }
  
  /**
   * Observes the stages for the selected [date].
   *
   * @param date         The selected date
   */
  private fun observeDate(date: Date?) {
    date?.let {
      // Removes the observers this view lifecycle holds before adding a new one, so when getStages
      // returns the same LiveData for the date, repeated calls do not stack observers.
      viewModel.getStages(it).removeObservers(viewLifecycleOwner)
      // Tied to the view lifecycle, so stage updates stop arriving once the view is destroyed.
      viewModel.getStages(it).observe(viewLifecycleOwner) { artists ->
        showStages(artists)
      }
    } ?: run {
      showStages(emptyList())
    }
  }

  /**
   * Applies the given list of stages to the views.
   *
   * @param stages        A list of stages to show
   */
  private fun showStages(stages: List<Any?>) {
    // The adapter is built on the first call and reused afterwards, which makes sure the lateinit
    // field is set before update is called.
    if (binding!!.recyclerView.adapter == null) {
      adapter = ListItemAdapter(this)
      binding!!.recyclerView.adapter = adapter
    }
    // The warning is visible exactly when the list is empty; for example, a null date gives an
    // empty list and a visible warning.
    binding!!.lineupSheetFilterStagesWarning.visibility = if (stages.isEmpty()) View.VISIBLE else View.GONE
    adapter.update(stages, null)
  }

  override fun getLayoutType(): Int {
    return 1
  }
}
