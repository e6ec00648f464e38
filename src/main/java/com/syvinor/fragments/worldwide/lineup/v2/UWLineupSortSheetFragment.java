/*
 * Shows a bottom sheet of sort options for the lineup's current artist status and applies the
 * chosen option to the container's current list fragment. A static block builds one ordered option
 * list per status. Each option is a map holding a "label" string and a "type" SortType, and a
 * row's index in the list is the option it stands for. selections keeps the chosen row for each
 * status, binding shows a checkmark on that row, and a tap moves the checkmark, records the row
 * and calls applySort. delegate must be set and must be a UWLineupContainerFragment.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.R;
import com.syvinor.objects.UWEventData.ArtistStatus;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import unnamed.BundleUtils;
import com.syvinor.uwcore.adapters.SectionedAdapter;

import d.f.a.f.r.BaseBottomSheetFragment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UWLineupSortSheetFragment extends BaseBottomSheetFragment implements SectionedAdapter.HeaderBinder, SectionedAdapter.ItemClickListener {
  public static final String TAG = UWLineupSortSheetFragment.class.getSimpleName();

  @BindView(R.id.lineup_sheet_button_list)
  public RecyclerView mRecyclerView;

  /**
   * The options and selection shown here depend on this status; it is read when the view is set up
   * and on every tap.
   */
  public ArtistStatus artistStatus = ArtistStatus.LIST;

  /**
   * Delegate that must be set before a sort option is selected.
   */
  public SortDelegate delegate;

  /**
   * Selection used for artist statuses without a specific default.
   */
  public SectionedAdapter.ChildPosition defaultSelection = new SectionedAdapter.ChildPosition(0, 0);

  /**
   * Maps each artist status to its selected sort option.
   */
  public Map<ArtistStatus, SectionedAdapter.ChildPosition> selections = new HashMap<>();

  /**
   * This map is static, so every sheet shares it, and it is filled once at class initialisation.
   * LIST and STAGES get three options each and TIMES gets two.
   */
  public static Map<ArtistStatus, List<Map<String, Object>>> sortOptionsByStatus = new HashMap<>();

  /**
   * Defines the list of sort options for the current artist status.
   */
  public List<Map<String, Object>> sortOptions = new LinkedList<>();

  /**
   * This is the checkmark now shown. A tap hides it before showing the tapped row's checkmark, so
   * the selected row must have been bound before any tap that changes the selection.
   */
  public ImageView checkmarkView;

  /**
   * Delegate object required by this sheet.
   */
  public interface SortDelegate {
    void onSortApplied();
  }

  /**
   * These values are stored under "type" in each option and passed to applySort.
   */
  public enum SortType {
    ALPHABETICAL_ASC,
    ALPHABETICAL_DESC,
    HEADLINERS,
    SET_ORDER,
    OPEN_TO_CLOSE,
    CLOSE_TO_OPEN,
  }

  /*
   * Sort options for all artist types.
   */
  static {
    // Labels are read from UWContextProvider.context while the class initialises, so that context
    // must be set before this class is first used.
    String alphaAscLabel = UWContextProvider.context.getString(R.string.lineup_sort_alphabetical_asc);
    String alphaDescLabel = UWContextProvider.context.getString(R.string.lineup_sort_alphabetical_desc);
    String headlinersLabel = UWContextProvider.context.getString(R.string.lineup_sort_headliners);

    String setOrderLabel = UWContextProvider.context.getString(R.string.lineup_sort_set_order);

    String openToCloseLabel = UWContextProvider.context.getString(R.string.lineup_sort_set_time_open_close);
    String closeToOpenLabel = UWContextProvider.context.getString(R.string.lineup_sort_set_time_close_open);

    /* Artist List View */
    List<Map<String, Object>> artistListSortOptions = new LinkedList<>();
    // Insertion order is both the display order and the row index: row 0 is ALPHABETICAL_ASC, row
    // 1 is ALPHABETICAL_DESC and row 2 is HEADLINERS.
    Map<String, Object> sortAlphabeticalAscOption = new HashMap<>();
    sortAlphabeticalAscOption.put("label", alphaAscLabel);
    sortAlphabeticalAscOption.put("type", SortType.ALPHABETICAL_ASC);
    artistListSortOptions.add(sortAlphabeticalAscOption);

    Map<String, Object> sortAlphabeticalDescOption = new HashMap<>();
    sortAlphabeticalDescOption.put("label", alphaDescLabel);
    sortAlphabeticalDescOption.put("type", SortType.ALPHABETICAL_DESC);
    artistListSortOptions.add(sortAlphabeticalDescOption);

    Map<String, Object> sortHeadlinersOption = new HashMap<>();
    sortHeadlinersOption.put("label", headlinersLabel);
    sortHeadlinersOption.put("type", SortType.HEADLINERS);
    artistListSortOptions.add(sortHeadlinersOption);

    sortOptionsByStatus.put(ArtistStatus.LIST, artistListSortOptions);

    /* Artist Stages View */
    List<Map<String, Object>> artistStagesSortOptions = new LinkedList<>();
    // The stages list reuses both alphabetical labels and puts SET_ORDER at row 2.
    Map<String, Object> sortAlphabeticalAscStagesOption = new HashMap<>();
    sortAlphabeticalAscStagesOption.put("label", alphaAscLabel);
    sortAlphabeticalAscStagesOption.put("type", SortType.ALPHABETICAL_ASC);
    artistStagesSortOptions.add(sortAlphabeticalAscStagesOption);

    Map<String, Object> sortAlphabeticalDescStagesOption = new HashMap<>();
    sortAlphabeticalDescStagesOption.put("label", alphaDescLabel);
    sortAlphabeticalDescStagesOption.put("type", SortType.ALPHABETICAL_DESC);
    artistStagesSortOptions.add(sortAlphabeticalDescStagesOption);

    Map<String, Object> sortSetOrderStagesOption = new HashMap<>();
    sortSetOrderStagesOption.put("label", setOrderLabel);
    sortSetOrderStagesOption.put("type", SortType.SET_ORDER);
    artistStagesSortOptions.add(sortSetOrderStagesOption);

    sortOptionsByStatus.put(ArtistStatus.STAGES, artistStagesSortOptions);

    /* Artist Times View */
    List<Map<String, Object>> artistTimesSortOptions = new LinkedList<>();
    // In the times list, row 0 is OPEN_TO_CLOSE and row 1 is CLOSE_TO_OPEN.
    Map<String, Object> sortOpenToCloseOption = new HashMap<>();
    sortOpenToCloseOption.put("label", openToCloseLabel);
    sortOpenToCloseOption.put("type", SortType.OPEN_TO_CLOSE);
    artistTimesSortOptions.add(sortOpenToCloseOption);

    Map<String, Object> sortCloseToOpenOption = new HashMap<>();
    sortCloseToOpenOption.put("label", closeToOpenLabel);
    sortCloseToOpenOption.put("type", SortType.CLOSE_TO_OPEN);
    artistTimesSortOptions.add(sortCloseToOpenOption);

    sortOptionsByStatus.put(ArtistStatus.TIMES, artistTimesSortOptions);
  }

  public static UWLineupSortSheetFragment newInstance(int uniqueId) {
    Bundle args = BundleUtils.intBundle("uniqueId", uniqueId);
    UWLineupSortSheetFragment sheet = new UWLineupSortSheetFragment();
    sheet.b1(args);
    return sheet;
  }

  @Override
  public void v0(Bundle savedInstanceState) {
    super.v0(savedInstanceState);
    r1(STYLE_NO_FRAME, R.style.AppTheme_Dialog_BottomSheet);
  }

  @Override
  public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_lineup_sheet_sort, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition position) {
    // Rows outside the option list are skipped, as are holders missing the label or checkmark
    // view.
    if (position.row < 0 || position.row >= sortOptions.size()) {
      return;
    }

    TextView labelView = (TextView) holder.findViewById(R.id.lineup_sort_label);
    if (labelView == null) {
      return;
    }

    labelView.setText((String) sortOptions.get(position.row).get("label"));
    ImageView checkmarkView = (ImageView) holder.findViewById(R.id.lineup_sort_checkmark);
    if (checkmarkView == null) {
      return;
    }

    // The checkmark is tinted with the active theme's secondary color on every bind.
    checkmarkView.setColorFilter(UWThemeManager.getInstance().getActiveTheme().getSecondaryColor());

    // Only the row that equals the stored selection for the current status shows its checkmark,
    // and that view is remembered so the next tap can hide it.
    if (position.equals(selections.get(artistStatus))) {
      checkmarkView.setVisibility(View.VISIBLE);
      this.checkmarkView = checkmarkView;
    } else {
      checkmarkView.setVisibility(View.GONE);
    }
  }

  @Override
  public void P0(View view, Bundle savedInstanceState) {
    // A status seen for the first time gets its default row. TIMES gets row 1 (close to open),
    // STAGES gets row 2 (set order), and any other status gets defaultSelection, which for LIST is
    // row 0 (alphabetical ascending). This runs before the V() check, so once the view is set up
    // onItemClicked finds a selection.
    if (!selections.containsKey(artistStatus)) {
      if (artistStatus == ArtistStatus.TIMES) {
        selections.put(artistStatus, new SectionedAdapter.ChildPosition(0, 1));
      } else if (artistStatus == ArtistStatus.STAGES) {
        selections.put(artistStatus, new SectionedAdapter.ChildPosition(0, 2));
      } else {
        // The shared defaultSelection object itself is stored, not a new position.
        selections.put(artistStatus, defaultSelection);
      }
    }

    if (V() == null) {
      return;
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(V(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);

    int dividerHeight = e0().getDimensionPixelSize(R.dimen.lv_divider_height);
    int dividerColor = b.i.f.ContextResources.b(V(), R.color.DividerColor);
    SectionedAdapter.DividerDecoration decoration = new SectionedAdapter.DividerDecoration(dividerHeight, dividerColor);
    mRecyclerView.addItemDecoration(decoration);

    // A status with no option list keeps the previous sortOptions. The adapter is created on the
    // first pass and only refreshed on later ones.
    List<Map<String, Object>> sortOptions = sortOptionsByStatus.get(artistStatus);
    if (sortOptions != null) {
      this.sortOptions = sortOptions;
      if (mRecyclerView.getAdapter() == null) {
        int[] viewIds = new int[]{R.id.lineup_sort_label, R.id.lineup_sort_checkmark};
        SectionedAdapter adapter = new SectionedAdapter(R.layout.lv_item_sort, viewIds, this, this);
        mRecyclerView.setAdapter(adapter);
      } else {
        mRecyclerView.getAdapter().notifyDataSetChanged();
      }
    }
  }

  @Override
  public int getSectionCount(SectionedAdapter adapter) {
    return 1;
  }

  @Override
  public int getItemCount(SectionedAdapter adapter, int section) {
    // The row count follows the options chosen in P0; before that it is the empty list.
    return sortOptions.size();
  }

  @Override
  public void onItemClicked(RecyclerView adapter, SectionedAdapter.ChildPosition position, View view) {
    if (view == null) {
      return;
    }

    // Tapping the row that is already selected does nothing, so the same sort is not applied
    // again.
    if (selections.get(artistStatus).equals(position)) {
      return;
    }

    checkmarkView.setVisibility(View.GONE);

    // The tapped row's checkmark is looked up in the tapped view and becomes the one the next tap
    // hides.
    ImageView checkmark = view.findViewById(R.id.lineup_sort_checkmark);
    checkmark.setVisibility(View.VISIBLE);
    checkmarkView = checkmark;

    selections.put(artistStatus, position);

    // A missing delegate throws IllegalStateException with a message built from TAG.
    if (delegate == null) {
      throw new IllegalStateException(BundleUtils.appendWithSuffix(BundleUtils.newBuilder("["), TAG, "] Delegate not set, which is required on this sheet."));
    }

    if (!sortOptionsByStatus.containsKey(artistStatus)) {
      return;
    }

    List<Map<String, Object>> sortOptions = sortOptionsByStatus.get(artistStatus);
    // position.row indexes the same list the rows were bound from. For example, row 2 under STAGES
    // gives SET_ORDER.
    Map<String, Object> sortOption = sortOptions.get(position.row);
    if (sortOption == null) {
      return;
    }

    SortType sortType = (SortType) sortOption.get("type");
    if (sortType == null) {
      return;
    }

    // A delegate that is not a UWLineupContainerFragment fails this cast with ClassCastException.
    UWLineupContainerFragment containerFragment = (UWLineupContainerFragment) delegate;
    UWLineupListFragment listFragment = containerFragment.currentListFragment;

    if (listFragment != null) {
      try {
        // applySort receives the sort type and a callback that passes a section index and its
        // collapsed flag on to the container's setSortState.
        listFragment.applySort(sortType, (sectionIndex, collapsed) -> {
          containerFragment.setSortState(sectionIndex, collapsed);
        });
      } catch (NullPointerException ignored) {}
    }
  }


}
