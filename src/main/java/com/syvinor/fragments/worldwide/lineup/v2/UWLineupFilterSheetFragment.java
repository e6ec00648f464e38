/*
 * Bottom sheet that lets the user hide lineup stages and toggle favorites and scheduled display
 * filters, reporting each change to a delegate that must be a UWLineupContainerFragment. P0 reads
 * the current event's artist status to decide whether the scheduled switch is usable, prepares the
 * list and asks LineupLoader for the stages. It also sizes the list in a LayoutWaiter callback so
 * the list fits above the bottom container. The loader's callback, populateStages, turns the
 * per-day results into de-duplicated name and id maps and attaches the adapter once. Row taps
 * toggle a stage's id in excludedIds and forward the change through dispatchFilterChange, which
 * throws if no delegate is set.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.syvinor.R;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventData;
import com.syvinor.uwcore.managers.UWLinearLayoutManager;

import unnamed.BundleUtils;
import unnamed.LineupLoader;
import unnamed.LayoutWaiter;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.AppSession;
import unnamed.ArtistLineup;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UWLineupFilterSheetFragment extends d.f.a.f.r.BaseBottomSheetFragment
        implements SectionedAdapter.HeaderBinder, SectionedAdapter.ItemClickListener {
  public static final String TAG = UWLineupFilterSheetFragment.class.getSimpleName();

  @BindView(R.id.lineup_sheet_filter_list)
  public RecyclerView mRecyclerView;

  @BindView(R.id.lineup_sheet_filter_stages_warning)
  public TextView mNoStagesTextView;

  @BindView(R.id.lineup_sheet_filter_scheduled_switch)
  public CompoundButton mScheduledSwitch;

  @BindView(R.id.lineup_sheet_filter_scheduled_row)
  public LinearLayout mScheduledRow;

  @BindView(R.id.lineup_sheet_filter_bottom_container)
  public ViewGroup mBottomContainer;

  /**
   * DISPLAY changes carry a map with a "filter" key from the switches; STAGE changes carry one
   * stage's name and id map.
   */
  public enum FilterKind {
    DISPLAY,
    STAGE
  }

  /**
   * When non-null, it is passed to the stage loader and also turns on current-event filtering
   * there; this class never assigns it.
   */
  public String query = null;
  /**
   * Each entry maps "name" to a display label and "id" to the stage id as a string; populateStages
   * replaces the whole list.
   */
  public List<Map<String, String>> stages = new LinkedList<>();
  /**
   * Ids of stages the user has switched off; a row's switch shows checked when its stage id is
   * absent from this list.
   */
  public List<Integer> excludedIds = new LinkedList<>();
  /**
   * Defaults to LIST; P0 overwrites it from the current event's data when that exists.
   */
  public UWEventData.ArtistStatus artistStatus = UWEventData.ArtistStatus.LIST;

  /**
   * Declared as the interface, but every use casts it to UWLineupContainerFragment, so any other
   * implementation fails with ClassCastException.
   */
  public FilterSheetDelegate delegate;

  public static UWLineupFilterSheetFragment newInstance(int uniqueId) {
    Bundle args = BundleUtils.intBundle("uniqueId", uniqueId);
    UWLineupFilterSheetFragment fragment = new UWLineupFilterSheetFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Copied into a new LinkedList so toggles in the sheet don't change the caller's list; a null
   * argument throws NullPointerException from the LinkedList constructor.
   */
  public void setExcludedIds(List excludedIds) {
    this.excludedIds = new LinkedList<>(excludedIds);
  }

  /**
   * Attaches the adapter only on the first call, so later loads reuse it; the adapter gets the row
   * layout, the label and switch ids, and this sheet as both header binder and click listener.
   */
  public final void setupAdapter() {
    if (mRecyclerView.getAdapter() == null) {
      SectionedAdapter adapter = new SectionedAdapter(
              R.layout.lv_item_filter_stage,
              new int[]{R.id.lineup_filter_stage_label, R.id.lineup_filter_stage_switch},
              this,
              this);

      mRecyclerView.setAdapter(adapter);
    }
  }

  // ************************************************************
  // Abstract Implementation
  // ************************************************************

  @Override
  public int getSectionCount(SectionedAdapter adapter) {
    // The stages form one flat section, so the item count below is simply the stage count.
    return 1;
  }

  @Override
  public int getItemCount(SectionedAdapter adapter, int section) {
    return stages.size();
  }

  @Override
  public void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition p) {
    //desc Setup stage label and switch

    if (p.row < 0 || p.row > stages.size())
      return;

    Map<String, String> stage = stages.get(p.row);

    TextView stageTextView = (TextView) holder.findViewById(R.id.lineup_filter_stage_label);
    if (stageTextView == null)
      return;

    stageTextView.setText(stage.get("name"));

    CompoundButton stageSwitch = (CompoundButton) holder.findViewById(R.id.lineup_filter_stage_switch);
    if (stageSwitch == null)
      return;

    // A stage map without "id" is treated as id 0; a non-numeric id throws NumberFormatException.
    int stageId = stage.containsKey("id") ?
            Integer.valueOf(stage.get("id")) : 0;

    stageSwitch.setTag(p.row);
    stageSwitch.setChecked(!excludedIds.contains(stageId));

    // The switch is made non-clickable so taps go to the row, where onItemClicked updates
    // excludedIds and the switch together; a directly toggled switch would fall out of step with
    // the list.
    if (stageSwitch.isClickable())
      stageSwitch.setClickable(false);
  }

  // ************************************************************
  // ItemClickListener
  // ************************************************************

  @Override
  public void onItemClicked(RecyclerView adapter, final SectionedAdapter.ChildPosition childPos, View holder) {
    if (childPos.row < 0 || childPos.row > stages.size() || holder == null)
      return;

    CompoundButton stageSwitch = (CompoundButton) holder.findViewById(R.id.lineup_filter_stage_switch);
    if (stageSwitch == null)
      return;

    Map<String, String> stage = stages.get(childPos.row);
    // The switch's current state sets the direction: checked means the stage is shown, so the tap
    // excludes it, while unchecked means it is brought back.
    boolean isChecked = stageSwitch.isChecked();
    int stageId = stage.containsKey("id") ?
            Integer.valueOf(stage.get("id")) : 0;

    boolean isActive;
    if (isChecked) {
      excludedIds.add(stageId);
      stageSwitch.setChecked(false);
      isActive = false;

    } else {
      // Boxing the id selects List.remove(Object); passing the int would remove by index instead,
      // so id 7 would remove the eighth entry.
      excludedIds.remove(Integer.valueOf(stageId));
      stageSwitch.setChecked(true);
      isActive = true;
    }

    // Excluding the last visible stage is not allowed to empty the lineup. Example: stages with
    // ids 4, 7 and 9 and excludedIds [4, 7]; tapping stage 9 makes the list [4, 7, 9], whose size
    // 3 equals the stage count. Each index 0 to 2 is then dispatched as enabled, the list is
    // cleared, every row redraws checked, and the single change for stage 9 is never sent.
    if (excludedIds.size() == stages.size()) {
      if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {

        // The two sizes are equal here, so looping to excludedIds' size visits every stage index.
        for (int i = 0, size = excludedIds.size(); i < size; ++i) {
          dispatchFilterChange(FilterKind.STAGE, i, true);
        }

        // Every stage was excluded, so enable them all again and show all
        excludedIds.clear();
        mRecyclerView.getAdapter().notifyDataSetChanged();
      }
      return;
    }

    dispatchFilterChange(FilterKind.STAGE, childPos.row, isActive);
  }

  // ************************************************************
  // Fragment
  // ************************************************************

  @Override
  public void v0(Bundle savedInstanceState) {
    super.v0(savedInstanceState);
    r1(STYLE_NO_FRAME, R.style.AppTheme_Dialog_BottomSheet);
  }

  @Override
  public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    //desc Setup view for fragment

    View view = inflater.inflate(R.layout.fragment_lineup_sheet_filter, container, false);
    // Binds the @BindView fields and the @OnCheckedChanged handler to the freshly inflated view
    // before it is returned.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void P0(View view, Bundle savedInstanceState) {
    //desc Setup lineup list

    UWEvent event = AppSession.getInstance().getCurrentEvent();
    if (event != null) {
      UWEventData data = event.getData();
      if (data != null)
        artistStatus = data.getArtistStatus();
    }

    // Only the TIMES status makes the scheduled filter usable; for any other status the row is
    // dimmed to 45 percent opacity and the switch disabled.
    if (artistStatus == UWEventData.ArtistStatus.TIMES) {
      mScheduledRow.setAlpha(1f);
      mScheduledSwitch.setEnabled(true);

    } else {
      mScheduledRow.setAlpha(0.45f);
      mScheduledSwitch.setEnabled(false);
    }

    // When V() returns null, the method stops here, leaving the list without a layout manager and
    // no stages loaded.
    if (V() == null)
      return;

    UWLinearLayoutManager layoutManager = new UWLinearLayoutManager(
            RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);

    SectionedAdapter.DividerDecoration divider = new SectionedAdapter.DividerDecoration(
            e0().getDimensionPixelSize(R.dimen.lv_divider_height),
            b.i.f.ContextResources.b(V(), R.color.DividerColor));
    mRecyclerView.addItemDecoration(divider);

    // A non-null query also switches the loader to filtering by the current event.
    boolean filterCurrentEvent = (query != null);
    LineupLoader.loadStages(query, filterCurrentEvent, this::populateStages);

    // Positions and heights are read in this callback rather than directly, since they are zero
    // before a layout pass. Example: a 2000 px display, a 300 px bottom container, a 100 px top
    // offset and the list's parent at y 200 leave the list 1400 px tall.
    new LayoutWaiter(view, () -> {

      int y = (int) ((ViewGroup) mRecyclerView.getParent()).getY();
      int height = e0().getDisplayMetrics().heightPixels;
      int topOffset = e0().getDimensionPixelSize(R.dimen.lineup_bottom_sheet_top_offset);
      int bottomHeight = mBottomContainer.getHeight();
      mRecyclerView.getLayoutParams().height = height - bottomHeight - topOffset - y;
    }).oneShot = true;
  }

  // ************************************************************
  // Private
  // ************************************************************

  public final void dispatchFilterChange(final FilterKind kind, int index, final boolean enabled) {
    //desc Dispatches filter change to the delegate

    if (index < 0 || index > stages.size())
      return;

    // Raises IllegalStateException whose message starts with the TAG in brackets, so the sheet
    // must get its delegate before any stage change is dispatched.
    if (delegate == null) {
      throw new IllegalStateException(BundleUtils.appendWithSuffix(BundleUtils.newBuilder("["),
              TAG,
              "] Delegate not set, which is required for this sheet."));
    }

    // The index selects the stage whose map is sent, so for STAGE changes the delegate receives
    // the stage's name and id rather than a row number.
    Map<String, String> stage = stages.get(index);
    ((UWLineupContainerFragment) delegate).applyFilterChange(kind, enabled, stage);
  }

  public void populateStages(boolean isCorrectSing, Map results) {
    //desc Populate stages array

    if (!isCorrectSing || results == null) {
      // A failed load or null results hide the list and show the no-stages warning instead.
      mNoStagesTextView.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
      return;
    }

    mNoStagesTextView.setVisibility(View.GONE);
    mRecyclerView.setVisibility(View.VISIBLE);

    List<Map<String, String>> stages = new LinkedList<>();

    List<String> keys = new LinkedList<>(results.keySet());

    // Each key of results holds a list of ArtistLineup entries; a key whose list is null is
    // skipped.
    for (String day : keys) {
      List<ArtistLineup> stage = (List<ArtistLineup>) results.get(day);
      if (stage == null)
        continue;

      for (ArtistLineup obj : stage) {
        String stageName = obj.stageName;
        // The day is added to the label only for stages that appear on more than one day, so the
        // same stage on different days can be told apart, e.g. "Main" becomes "Main (day)"; with
        // dayCount 1 the name stays as is.
        if (obj.dayCount > 1) {
          String date = obj.day;
          if (date != null) {
            // Parse failures are swallowed, leaving the raw day string as the suffix.
            try {
              // The parser can throw ParseException without declaring it
              if (false)
                throw (ParseException) null;

              // The day string is read with the pattern yyyy-MM-dd; only a non-null result is
              // reformatted with the EEEE pattern.
              Date formattedDate = d.f.a.e.e.q.e_2.B(date, "yyyy-MM-dd", null);
              if (formattedDate != null)
                date = d.f.a.e.e.q.e_2.a1(formattedDate, "EEEE", null);

            } catch (ParseException | k.b.a.v.DateTimeParseException exception) {
            }
          }

          if (date != null)
            stageName = String.format("%s (%s)", stageName, date);
        }

        Map<String, String> mapStage = new HashMap<>();
        mapStage.put("name", stageName);
        mapStage.put("id", String.valueOf(obj.stageId));

        // HashMap equality compares name and id together, so a stage listed under several days is
        // kept once per distinct label, and an exact repeat is dropped.
        if (!stages.contains(mapStage))
          stages.add(mapStage);
      }
    }

    // The field is replaced only after the new list is complete, then the adapter is attached if
    // this is the first load.
    this.stages = stages;
    setupAdapter();
  }

  @OnCheckedChanged
  public void onSwitchChecked(CompoundButton buttonView, boolean isChecked) {
    //desc When a switch is checked update filter

    HashMap<String, String> obj = new HashMap<>();
    // Only the favorites and scheduled switch ids produce a change; any other id falls to the
    // default and returns without notifying the delegate.
    boolean isFilterChanged = true;

    switch (buttonView.getId()) {
      case R.id.lineup_sheet_filter_favorite_switch:
        obj.put("filter", "favorites");
        break;

      case R.id.lineup_sheet_filter_scheduled_switch:
        obj.put("filter", "scheduled");
        break;

      default:
        isFilterChanged = false;
    }

    if (!isFilterChanged)
      return;

    ((UWLineupContainerFragment) this.delegate).applyFilterChange(FilterKind.DISPLAY, isChecked, obj);
  }

  // ************************************************************
  // Delegate Interface
  // ************************************************************

  public interface FilterSheetDelegate {
    void onFilterApplied();
  }
}
