/*
 * Shows an event lineup in a sectioned RecyclerView and loads it one of two ways, chosen by
 * status: for LIST a raw SQL query over artists_sets run on a LoadTask, and for any other status
 * LineupLoader.loadSets, whose day map is regrouped into stage sections when a day filter is set.
 * Each load stores its result in one of several collections and sets the showingStages and
 * showingDates flags. refreshList then picks one collection by those flags, removes items on
 * stages listed in emptyIds, and publishes the result to allSets and displayedSets. All adapter
 * callbacks, clicks and deep-link lookups index displayedSets by insertion order, and the search
 * filter swaps displayedSets for a subset of allSets. Deep links that arrive while nothing is
 * shown or the fragment is not resumed wait in pendingAction until the next refresh or onResume.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import static com.syvinor.objects.UWEventData.ArtistStatus.LIST;
import static com.syvinor.objects.UWEventData.ArtistStatus.STAGES;
import static com.syvinor.objects.UWEventData.ArtistStatus.TIMES;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.fragments.worldwide.lineup.UWLineupDetailFragment;
import com.syvinor.objects.UWArtist;
import com.syvinor.objects.UWArtistSet;
import com.syvinor.objects.UWArtistSetGroup;
import com.syvinor.objects.UWEventData;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.LineupAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.SqlQuery;
import unnamed.DeepLinkData;
import unnamed.LinkEvent;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.images.ImageScrollListener;
import unnamed.FragmentNavigator;
import unnamed.ListTask;
import unnamed.RecyclerHelper;
import unnamed.LineupLoader;
import unnamed.MainActivity;
import unnamed.LineupItem;

import d.f.a.e.e.q.e_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * The fragment passes itself to LineupAdapter in three roles: header binder, child counter and
 * item listener. So all section counts and row bindings come from this class's state.
 */
public class UWLineupListFragment extends BaseFragment
    implements
    SectionedAdapter.HeaderBinder,
    LineupAdapter.HeaderBinder,
    LineupAdapter.ChildCounter,
    RecyclerHelper.HelperListener,
    SectionedAdapter.ItemLongClickListener {
  /**
   * Stage ids whose items refreshList drops before display. It is a LinkedList, so each contains
   * check in that removal scans the whole list.
   */
  public List<Integer> emptyIds = new LinkedList<>();

  @BindView(R.id.lineup_recylerview)
  public RecyclerView mRecyclerView;

  @BindView(R.id.lineup_filter_no_results)
  public TextView mNoFilterResultTextView;

  @BindView(R.id.lineup_search_no_results)
  public TextView mNoSearchResultTextView;

  /**
   * LIST results when there is no day filter. They are shown as one unlabeled "NO_KEY" section
   * when no date grouping is built.
   */
  public List<LineupItem> flatSets = new LinkedList<>();
  /**
   * LIST results for a single day. They are shown as one "NO_KEY" section while showingStages is
   * true and setsByStage is empty.
   */
  public List<LineupItem> groupedSets = new LinkedList<>();
  /**
   * Rebuilt only in LIST mode with no day filter and showingDates true. refreshList prefers it
   * over flatSets.
   */
  public Map<String, List<LineupItem>> setsByDate = new LinkedHashMap<>();
  /**
   * Day-keyed result of loadSets with no day filter. bindHeader formats these keys as dates using
   * the pattern "yyyy-MM-dd".
   */
  public Map<String, List<LineupItem>> setsByDay = new LinkedHashMap<>();
  /**
   * Stage-name sections built in loadArtists from a single day's sets, in the order their stages
   * first appear.
   */
  public Map<String, List<LineupItem>> setsByStage = new LinkedHashMap<>();
  /**
   * The map the adapter reads. It is the same object as allSets until a search publishes a
   * filtered map.
   */
  public Map<String, List<LineupItem>> displayedSets = new LinkedHashMap<>();
  /**
   * The last complete result from refreshList. Search always filters from this map, so clearing
   * the search restores every section.
   */
  public Map<String, List<LineupItem>> allSets = new LinkedHashMap<>();

  /**
   * LIST selects the SQL load path and the compact row binding. Any other status goes through
   * loadSets and bindSetItem, and TIMES also shows set times and schedule buttons.
   */
  public UWEventData.ArtistStatus status = LIST;
  /**
   * Null lets each load path use its default: ALPHABETICAL for LIST, SET_ORDER for STAGES,
   * otherwise TIMES, or STAGE_TIME when a day filter is set.
   */
  public LineupLoader.SortMode sortOrder;
  public boolean sortReversed = false;
  /**
   * Both flags choose which collection refreshList reads and which header layout getHeaderLayout
   * returns.
   */
  public boolean showingStages = false;
  public boolean showingDates = false;

  /**
   * Each flag narrows both load paths. In the SQL path they add joins and WHERE terms, and in the
   * other path they are passed to loadSets.
   */
  public boolean scheduledOnly = false;
  public boolean favoritesOnly = false;

  /**
   * When set, only that day is loaded. Non-LIST results are then split into stage sections, and
   * the SQL path filters by set_day.
   */
  public String dayFilter;

  public ImageLoader imageLoader;

  public SectionedAdapter.DividerDecoration dividerDecoration;
  public SectionedAdapter adapter;
  /**
   * A deep link held until displayedSets has content and the fragment is resumed.
   */
  public DeepLinkData pendingAction;
  /**
   * Reloads the lineup when the local broadcast "ReloadAfterLineupAction" arrives. Intents with a
   * null action are ignored.
   */
  public BroadcastReceiver reloadReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          if (intent == null || intent.getAction() == null) {
            return;
          }
          if (intent.getAction().equals("ReloadAfterLineupAction")) {
            loadArtists();
          }
        }
      };
  /**
   * Handler() binds to the looper of the thread that constructs the fragment.
   */
  public Handler refreshHandler = new Handler();
  public Runnable refreshRunnable = this::refreshList;

  /**
   * Stores the given int under the "uniqueId" argument key.
   */
  public static UWLineupListFragment newInstance(int day) {
    Bundle args = new Bundle();
    args.putInt("uniqueId", day);
    UWLineupListFragment fragment = new UWLineupListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Converts an adapter position into a row of displayedSets and returns silently if either index
   * is out of range. A group with exactly one set opens that set directly. Any other group size,
   * including zero, opens a selection sheet that is given the group and this fragment.
   */
  @Override
  public void onItemClick(
      RecyclerView parent, SectionedAdapter.ChildPosition position, View view) {
    if (position == null) {
      return;
    }
    int sectionIndex = position.section;
    int rowIndex = position.row;

    if (displayedSets.size() == 0) {
      return;
    }
    // LinkedHashMap keeps insertion order, so copying its values into an ArrayList gives the same
    // section numbering the adapter uses.
    List<List<LineupItem>> sections = new ArrayList<>(displayedSets.values());
    if (sectionIndex < 0 || sectionIndex >= sections.size()) {
      return;
    }
    List<LineupItem> rows = sections.get(sectionIndex);
    if (rowIndex < 0 || rowIndex >= rows.size()) {
      return;
    }
    LineupItem clickedItem = rows.get(position.row);
    UWArtistSet set = null;
    if (clickedItem instanceof UWArtistSet) {
      set = (UWArtistSet) clickedItem;
    } else if (clickedItem instanceof UWArtistSetGroup) {
      UWArtistSetGroup group = (UWArtistSetGroup) clickedItem;
      if (group.getSets().size() != 1) {
        UWLineupSetSelectSheetFragment dialog =
            UWLineupSetSelectSheetFragment.newInstance(position.row);
        dialog.setGroup = (UWArtistSetGroup) clickedItem;
        dialog.listFragment = this;
        dialog.t1(getParentFragmentManager(), "SetSelectSheet");
        return;
      }
      set = group.getSets().get(0);
    }
    openSetDetail(set);
  }

  @Override
  public int getSectionCount(SectionedAdapter adapter) {
    return displayedSets != null ? displayedSets.size() : 0;
  }

  /**
   * The section index must be below getSectionCount, or get throws IndexOutOfBoundsException.
   */
  @Override
  public int getItemCount(SectionedAdapter stickyAdapter, int section) {
    if (displayedSets == null) {
      return 0;
    }
    List<List<LineupItem>> sections = new ArrayList<>(displayedSets.values());
    return sections.get(section).size();
  }

  /**
   * Returns the same flag for every position, so stage grouping applies to the whole list or not
   * at all.
   */
  @Override
  public boolean isStageGrouped(int position) {
    return showingStages;
  }

  /**
   * A set with exactly one artist toggles that artist's favorite, with group=false. Any other set,
   * including one with a null artist list, toggles the set id, with group=true. For example, a set
   * whose only artist has id 42 calls toggleFavorite(42, false). The button's selected state
   * changes only when the toggle reports success.
   */
  public final void onFavoriteClick(View favoriteButton) {
    if (favoriteButton.getTag() == null || !(favoriteButton.getTag() instanceof UWArtistSet)) {
      return;
    }

    UWArtistSet set = (UWArtistSet) favoriteButton.getTag();
    int uwId = set.getId();
    boolean group = true;
    if (set.getArtists() != null && set.getArtists().size() == 1) {
      UWArtist artist = set.getArtists().get(0);
      uwId = artist.getId();
      group = false;
    }

    LineupLoader.toggleFavorite(
        uwId,
        group,
        new LineupLoader.ChangeCallback() {
          @Override
          public void onItemScheduled(boolean success, boolean isScheduled) {
            if (success) {
              favoriteButton.setSelected(isScheduled);
            }
          }
        });
  }

  /**
   * The view is cast to UWButton before the tag is checked, so this handler must only be attached
   * to UWButton views.
   */
  public void onScheduleClick(View scheduleButton) {
    final UWButton button = (UWButton) scheduleButton;
    if (button.getTag() == null || !(button.getTag() instanceof UWArtistSet)) {
      return;
    }

    final UWArtistSet set = (UWArtistSet) button.getTag();

    LineupLoader.toggleSchedule(
        set.getId(),
        new LineupLoader.ChangeCallback() {
          @Override
          public void onItemScheduled(boolean success, boolean isScheduled) {
            updateScheduleButton(set, button, success, isScheduled);
          }
        });
  }

  /**
   * The callback can arrive after the fragment has left its host, so both guards return before
   * getString or updateSchedule run. The button shows the "remove" label when the set is now
   * scheduled and the "add" label otherwise. A message appears only when updateSchedule reports
   * ADDED.
   */
  public void updateScheduleButton(
      UWArtistSet set, UWButton button, boolean success, boolean isScheduled) {
    if (getContext() == null) {
      return;
    }
    if (!isAdded() || isRemoving()) {
      return;
    }
    if (success) {
      Context context = getContext();
      String scheduleDate;
      scheduleDate = getString(R.string.lu_set_time_schedule_add);
      if (isScheduled) {
        scheduleDate = getString(R.string.lu_set_time_schedule_remove);
      }
      LineupLoader.ScheduleResult result =
          LineupLoader.updateSchedule(context, set, !isScheduled);
      if (result == LineupLoader.ScheduleResult.ADDED) {
        try {
          showMessage(null, getString(R.string.note_notification_scheduled, set.getName()));
        } catch (IllegalStateException e) {}
      }
      try {
        button.setSelected(isScheduled);
        button.setText(scheduleDate);
      } catch (IllegalStateException e) {

      }
    }
  }

  /**
   * The layout manager, image loader and scroll listener are set up before loadArtists because row
   * binding uses imageLoader. The divider decoration is only built here; refreshList adds it when
   * it creates the adapter.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setRecycleChildrenOnDetach(true);
    mRecyclerView.setLayoutManager(layoutManager);
    imageLoader = new ImageLoader(getContext());
    int dividerColor = Color.LTGRAY;
    if (getContext() != null) {
      dividerColor = ContextCompat.getColor(getContext(), R.color.DividerColor);
    }

    dividerDecoration =
        new SectionedAdapter.DividerDecoration(
            getResources().getDimensionPixelSize(R.dimen.lv_divider_height), dividerColor);
    mRecyclerView.addOnScrollListener(new ImageScrollListener(imageLoader));

    mRecyclerView.setHasFixedSize(false);
    loadArtists();

    // The receiver is registered after the first load is started and is unregistered in
    // onDestroyView.
    LocalBroadcastManager.getInstance(getContext())
        .registerReceiver(reloadReceiver, new IntentFilter("ReloadAfterLineupAction"));
  }

  @Override
  public void onReload() {
    if (displayedSets.size() == 0) {
      loadArtists();
    }
  }

  @Override
  public void handleLink(LinkEvent event, DeepLinkData action) {
    // Returns unless the event's runtime class is exactly MainActivity. Links that arrive too
    // early are kept in pendingAction and replayed by consumePendingAction.
    if (event.getClass() != MainActivity.class) {
      return;
    }
    if (displayedSets.size() == 0 || !isResumed()) {
      pendingAction = action;
      return;
    }

    onSetSelectedEvent(action);
  }

  /**
   * Only the "set" type is acted on. The lookup searches displayedSets, so a set hidden by the
   * search or by the stage filter is not found. Each break leaves only the innermost loop, so
   * scanning continues into later sections, and a match found later replaces an earlier one.
   */
  public final void onSetSelectedEvent(DeepLinkData action) {
    String type = (String) action.getParameter("type");
    if (type == null) {
      return;
    }

    switch (type) {
      case "set":
        Integer artistId = (Integer) action.getParameter("id");
        if (artistId == null) {
          break;
        }
        UWArtistSet output = null;
        for (List<LineupItem> list : displayedSets.values()) {
          for (LineupItem item : list) {
            if (item instanceof UWArtistSet) {
              UWArtistSet set = (UWArtistSet) item;
              if (set.getId() == artistId) {
                output = set;
                break;
              }
            } else if (item instanceof UWArtistSetGroup) {
              UWArtistSetGroup group = (UWArtistSetGroup) item;

              for (UWArtistSet set : group.getSets()) {
                if (set.getId() == artistId) {
                  output = set;
                  break;
                }
              }
            }
          }
        }

        if (output != null) {
          openSetDetail(output);
        }
        break;
    }

    // mark the link as consumed
    Objects.requireNonNull(MainActivity.getInstance());
    // The link is marked handled whether or not a set was found, and for any non-null type.
    action.handled = true;
  }

  /**
   * The base mode is STAGE_ALPHABETICAL for a non-LIST status with a day filter, and ALPHABETICAL
   * otherwise. The two alphabetical choices keep that base and only set the direction. For
   * example, TIMES with a day filter and CLOSE_TO_OPEN gives STAGE_TIME reversed. A null type
   * makes the switch throw NullPointerException, and the catch then reports ALPHABETICAL ascending
   * to the callback.
   */
  public void applySort(UWLineupSortSheetFragment.SortType type, SortCallback callback) {
    try {
      LineupLoader.SortMode sortChoice;
      if (status != null && status != LIST && dayFilter != null) {
        sortChoice = LineupLoader.SortMode.STAGE_ALPHABETICAL;
      } else {
        sortChoice = LineupLoader.SortMode.ALPHABETICAL;
      }
      switch (type) {
        case ALPHABETICAL_ASC:
          sortReversed = false;
          break;
        case ALPHABETICAL_DESC:
          sortReversed = true;
          break;
        case HEADLINERS:
          sortChoice = LineupLoader.SortMode.HEADLINERS;
          sortReversed = false;
          break;
        case SET_ORDER:
          sortChoice = LineupLoader.SortMode.SET_ORDER;
          sortReversed = false;
          break;
        case OPEN_TO_CLOSE:
          sortChoice = dayFilter != null ? LineupLoader.SortMode.STAGE_TIME : LineupLoader.SortMode.TIMES;
          sortReversed = false;
          break;
        case CLOSE_TO_OPEN:
          sortChoice = dayFilter != null ? LineupLoader.SortMode.STAGE_TIME : LineupLoader.SortMode.TIMES;
          sortReversed = true;
          break;
      }

      this.sortOrder = sortChoice;

      loadArtists();
      callback.onSorted(sortChoice, sortReversed);
    } catch (NullPointerException e) {
      callback.onSorted(LineupLoader.SortMode.ALPHABETICAL, false);
    }
  }

  public interface SortCallback {
    public void onSorted(LineupLoader.SortMode sortMode, boolean reversed);
  }

  /**
   * Returns before the view is bound. A non-LIST status delegates to loadSets and returns early;
   * LIST falls through to the SQL query below.
   */
  public final void loadArtists() {
    if (mRecyclerView == null) {
      return;
    }

    if (status != LIST) {
      LineupLoader.SetsCallback callback =
          new LineupLoader.SetsCallback() {
            @Override
            public void onSetsLoaded(
                boolean success, Map<String, List<LineupItem>> setsGroupedByDay) {
              // Checked again inside the callback because the view may have gone away while the
              // load ran.
              if (mRecyclerView == null) {
                return;
              }

              // A failed load shows the no-results view only when a filter is active. Otherwise
              // the list already shown stays in place.
              if (!success || setsGroupedByDay == null) {
                if (scheduledOnly || favoritesOnly) {
                  mNoFilterResultTextView.setVisibility(View.VISIBLE);
                  mRecyclerView.setVisibility(View.GONE);
                }
                return;
              }

              mNoFilterResultTextView.setVisibility(View.GONE);
              mRecyclerView.setVisibility(View.VISIBLE);

              if (dayFilter == null) {
                setsByDay = setsGroupedByDay;
                showingStages = false;
                refreshList();
              } else {
                // With a day filter, only the first day key of the result is used.
                LinkedList<String> days = new LinkedList<>(setsGroupedByDay.keySet());
                String day = days.get(0);

                if (day != null) {
                  List<LineupItem> items = setsGroupedByDay.get(day);
                  if (items != null) {
                    // split the day's sets into sections of consecutive sets on the same stage
                    LinkedHashMap<String, List<LineupItem>> groupedSets = new LinkedHashMap<>();
                    String lastStage = "";
                    List<LineupItem> localSets = new LinkedList<>();

                    for (LineupItem item : items) {
                      UWArtistSet set = null;

                      if (item instanceof UWArtistSet) {
                        set = (UWArtistSet) item;
                      } else if (item instanceof UWArtistSetGroup) {
                        UWArtistSetGroup group = (UWArtistSetGroup) item;
                        // A group is represented by its first set, and that set replaces the group
                        // in the stage sections.
                        set = group.getSets().get(0);
                      }
                      if (set == null) {
                        continue;
                      }
                      // A change of stage flushes the sets collected so far into their stage's
                      // section, and a stage seen again is appended to that section. For example,
                      // stages A, A, B, A produce A:[1,2,4] and B:[3]. A set with no stage resets
                      // lastStage to empty, so it is not flushed on its own and joins the next
                      // stage's section.
                      if (!lastStage.equalsIgnoreCase(set.getStage()) && !lastStage.equalsIgnoreCase("")) {
                        List<LineupItem> sets = new LinkedList<>(localSets);

                        if (groupedSets.get(lastStage) != null) {
                          List<LineupItem> setArray = groupedSets.get(lastStage);
                          setArray.addAll(sets);
                        } else {
                          groupedSets.put(lastStage, sets);
                        }

                        localSets.clear();
                      }

                      localSets.add(set);
                      if (set.getStage() != null) {
                        lastStage = set.getStage();
                      } else {
                        lastStage = "";
                      }
                    }

                    // Flushes the final run, which the loop only writes when a later stage
                    // differs.
                    if (localSets.size() > 0) {
                      List<LineupItem> sets = new LinkedList<>(localSets);

                      if (groupedSets.get(lastStage) != null) {
                        List<LineupItem> setArray = groupedSets.get(lastStage);
                        setArray.addAll(sets);
                      } else {
                        groupedSets.put(lastStage, sets);
                      }

                      localSets.clear();
                    }

                    setsByStage = groupedSets;

                    // showingStages becomes true only when the day had items. refreshList still
                    // runs either way.
                    showingStages = true;
                  }
                }
                refreshList();
              }
            }
          };

      // The default sort depends on status, and an explicit sortOrder from applySort overrides it.
      if (dayFilter != null) {
        LineupLoader.SortMode sort = LineupLoader.SortMode.STAGE_TIME;
        if (status == STAGES) {
          sort = LineupLoader.SortMode.SET_ORDER;
        }
        if (sortOrder != null) {
          sort = sortOrder;
        }
        LineupLoader.loadSets(
            dayFilter, null, sort, scheduledOnly, favoritesOnly, sortReversed, callback);
      } else {
        LineupLoader.SortMode sort = LineupLoader.SortMode.TIMES;
        if (status == STAGES) {
          sort = LineupLoader.SortMode.SET_ORDER;
        }
        if (sortOrder != null) {
          sort = sortOrder;
        }
        LineupLoader.loadSets(null, null, sort, scheduledOnly, favoritesOnly, sortReversed, callback);
      }
      return;
    }

    LineupLoader.SortMode sort =
        sortOrder != null ? sortOrder : LineupLoader.SortMode.ALPHABETICAL;

    // Handles LIST results. Without a day filter, date grouping is used when no sort is set or the
    // sort is ALPHABETICAL. With a day filter, the rows are shown as one stage-flagged section.
    LineupLoader.ItemsCallback getSetCallback =
        new LineupLoader.ItemsCallback() {
          @Override
          public void onItemsLoaded(boolean success, final List<LineupItem> sets) {
            if (mRecyclerView == null) {
              return;
            }
            if (!success || sets == null) {
              mNoFilterResultTextView.setVisibility(View.VISIBLE);
              mRecyclerView.setVisibility(View.GONE);
              return;
            }

            mNoFilterResultTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            if (dayFilter == null) {
              showingDates =
                  sortOrder == null
                      ? true
                      : sortOrder == LineupLoader.SortMode.ALPHABETICAL;
              if (showingDates) {
                setsByDate =
                    e_2.o0(
                        sets,
                        idx -> {
                          // Maps a row index to that item's name, and returns null for an index
                          // outside the list.
                          if (idx >= 0 && idx < sets.size()) {
                            return sets.get(idx).getName();
                          }
                          return null;
                        },
                        1);
              }
              flatSets = sets;
              showingStages = false;
            } else {
              showingDates = false;
              groupedSets = sets;
              showingStages = true;
            }

            refreshList();
          }
        };

    // Used only inside setsCallback, which passes the raw rows and getSetCallback to handleItems.
    LineupLoader loader = new LineupLoader();

    String order = "";
    List<String> whereArgs = new LinkedList<>();
    String whereClause = "";
    String groupClause = "";
    // The stages join is always present, so every row carries stage_name and stage_o_id.
    String join = "LEFT JOIN stages AS b ON a.set_stage_id = b.stage_o_id";

    String fieldString = ", b.stage_name, b.stage_o_id";

    // The HEADLINERS order ignores sortReversed. Other modes order by set_title in the chosen
    // direction, without LOWER.
    if (sort == LineupLoader.SortMode.HEADLINERS) {
      // sort headliners then alphabetical
      order = "a.set_type ASC, LOWER(a.set_title) ASC";
    } else {
      if (sort != LineupLoader.SortMode.ALPHABETICAL) {
        String unsupported = "Unsupported sort: " + sort + " for get call";
      }
      order = "a.set_title" + (sortReversed ? " DESC" : " ASC");
    }

    // A day filter replaces whatever order was chosen above. For a single day, rows always run by
    // start time, then by title ignoring case.
    if (dayFilter != null) {
      order = "set_start_time ASC, LOWER(set_title) ASC";
      whereArgs.add(dayFilter);
      whereClause += "set_day = ? AND ";
    }

    // A set is kept if it is favorited itself (d) or if any of its artists is (f). A LEFT JOIN
    // with no match gives NULL, and comparing NULL to '' is not true, so rows without a favorite
    // fall out. The artist link can repeat a set once per artist, which GROUP BY collapses.
    if (favoritesOnly == true) {
      join += " LEFT JOIN artists_sets_favorites AS d ON a.set_o_id = d.fav_set_id";
      join += " LEFT JOIN artists_sets_link AS e ON a.set_o_id = e.sa_set_id";
      join += " LEFT JOIN artists_sets_favorites AS f ON e.sa_art_id = f.fav_art_id";
      whereClause += "((d._id != '') OR (f._id != '')) AND ";
      groupClause = "GROUP BY a.set_o_id";
    }

    if (scheduledOnly) {
      // The INNER JOIN removes sets that have no schedule row before the sched_is_set test
      // applies.
      join += " INNER JOIN artists_sets_schedule AS c ON a.set_o_id = c.sched_set_id";
      whereClause += "c.sched_is_set = 1 AND";
    }

    // Every WHERE fragment ends in AND, so the fixed a.set_active = 1 closes the chain. For
    // example, a day filter plus scheduledOnly gives "WHERE set_day = ? AND c.sched_is_set = 1 AND
    // a.set_active = 1 ORDER BY set_start_time ASC, LOWER(set_title) ASC".
    String rawQuery =
        "SELECT a.* "
            + fieldString
            + " FROM artists_sets AS a "
            + join
            + " WHERE "
            + whereClause
            + " a.set_active = 1 "
            + groupClause
            + " ORDER BY "
            + order;
    // Only the day filter adds a bound argument, matching the single ? placeholder.
    SqlQuery query = new SqlQuery("artists", rawQuery, whereArgs.toArray(new String[0]));
    LineupLoader.ItemsCallback setsCallback =
        new LineupLoader.ItemsCallback() {
          @Override
          public void onItemsLoaded(boolean success, List<LineupItem> items) {
            loader.handleItems(getSetCallback, success, items);
          }
        };

    LineupLoader.LoadTask task = new LineupLoader.LoadTask(setsCallback);
    task.execute(query);
  }

  /**
   * Does nothing when no navigator is set. The detail screen receives the set id, the current
   * status code and the set, and inherits parentData. An IllegalStateException from showFragment
   * is dropped, so the tap then has no effect.
   */
  public void openSetDetail(UWArtistSet set) {
    if (navigator == null) {
      return;
    }

    Fragment fragment =
        UWLineupDetailFragment.newInstance(set.getId(), status.getStatus(), set);

    if (fragment instanceof BaseFragment) {
      ((BaseFragment) fragment).parentData = parentData;
    }

    try {
      navigator.showFragment(
          fragment, set.getName(), fragment.getClass().getSimpleName(), true);
    } catch (IllegalStateException e) {}
  }

  /**
   * Picks one source in priority order: in stage mode setsByStage, then groupedSets; otherwise
   * setsByDay, then setsByDate when showingDates is true, then flatSets. A single list is wrapped
   * under "NO_KEY", which bindHeader leaves unlabeled. Each result of e_2.r is cast to
   * LinkedHashMap or LinkedList, so any other type would throw ClassCastException.
   */
  public final void refreshList() {
    Map<String, List<LineupItem>> localSets = new LinkedHashMap<>();

    boolean done = true;

    if (showingStages) {
      if (setsByStage.size() > 0) {
        Map<String, List<LineupItem>> fetched =
            (LinkedHashMap<String, List<LineupItem>>) e_2.r(setsByStage);
        if (fetched != null) {
          localSets = fetched;
        }
      } else if (groupedSets.size() > 0) {
        List<LineupItem> items = (LinkedList<LineupItem>) e_2.r(groupedSets);
        if (items != null) {
          localSets.put("NO_KEY", items);
          done = false;
        }
      } else {
        done = true;
      }
    } else if (setsByDay.size() > 0 && showingStages == false) {
      Map<String, List<LineupItem>> fetched =
          (LinkedHashMap<String, List<LineupItem>>) e_2.r(setsByDay);
      if (fetched != null) {
        localSets = fetched;
      }
    } else if (showingDates
        && setsByDate != null
        && setsByDate.size() > 0
        && showingStages == false) {
      Map<String, List<LineupItem>> fetched =
          (LinkedHashMap<String, List<LineupItem>>) e_2.r(setsByDate);
      if (fetched != null) {
        localSets = fetched;
      }
    } else if (flatSets.size() > 0) {
      List<LineupItem> items = (LinkedList<LineupItem>) e_2.r(flatSets);
      if (items != null) {
        localSets.put("NO_KEY", items);
        done = false;
      }
    } else {
      done = true;
    }

    // With nothing to show, the current adapter contents are left as they are.
    if (localSets.size() == 0) {
      return;
    }

    new ListTask<Map<String, List<LineupItem>>, Map<String, List<LineupItem>>>(
            new ListTask.Operation<Map<String, List<LineupItem>>, Map<String, List<LineupItem>>>() {
              @Override
              public Map<String, List<LineupItem>> run(Map<String, List<LineupItem>> sets) {
                // The stages switched off in the filter sheet (emptyIds) leave the list; a group
                // goes by its first set, as it is shown.
                for (List<LineupItem> items : sets.values()) {
                  items.removeIf(item -> emptyIds.contains((item instanceof UWArtistSetGroup ? ((UWArtistSetGroup) item).getSets().get(0) : (UWArtistSet) item).getStageId()));
                }
                // Drops sections the stage filter emptied, so no header appears without rows.
                sets.values().removeIf(List::isEmpty);
                return sets;
              }

              @Override
              public void onResult(Map<String, List<LineupItem>> result) {
                // Search filters from allSets; the adapter shows displayedSets.
                allSets = result;
                displayedSets = result;
                if (mRecyclerView == null) {
                  return;
                }
                // The first result creates the adapter and attaches RecyclerHelper. Adding the
                // divider decoration here, and only once, keeps later reloads from stacking
                // dividers; later results only notify the existing adapter.
                if (adapter == null) {
                  RecyclerHelper.attach(mRecyclerView).listener = UWLineupListFragment.this;
                  adapter = new LineupAdapter(R.layout.lv_item_lu_artist,
                      new int[] {R.id.lu_artist_image, R.id.lu_artist_name, R.id.lu_set_time, R.id.lu_stage_name, R.id.lu_favorite_button, R.id.lu_set_time_schedule_button},
                      UWLineupListFragment.this, UWLineupListFragment.this, null, UWLineupListFragment.this);
                  mRecyclerView.addItemDecoration(dividerDecoration);
                  mRecyclerView.setAdapter(adapter);
                } else {
                  adapter.notifyDataSetChanged();
                }
                // Replays a deferred deep link now that displayedSets has content.
                consumePendingAction();
              }
            })
        .execute(localSets);
  }

  /**
   * pendingAction is cleared before it is handled, so each deferred link runs at most once.
   */
  private void consumePendingAction() {
    if (pendingAction == null || displayedSets.size() == 0 || !isResumed()) {
      return;
    }
    DeepLinkData action = pendingAction;
    pendingAction = null;
    onSetSelectedEvent(action);
  }

  /**
   * LIST rows are bound inline: image, favorite, name, with stage and time hidden. Other statuses
   * resolve the set the same way and call bindSetItem. Any exception there, such as a stale
   * position, is only logged.
   */
  @Override
  public void bindItemView(SectionedAdapter.ChildViewHolder vh, SectionedAdapter.ChildPosition position) {
    int section = position.section;
    if (status == LIST) {
      if (displayedSets == null) {
        return;
      }
      List<LineupItem> values = new ArrayList<>(displayedSets.values()).get(section);
      LineupItem item = values.get(position.row);

      UWArtistSet set = null;
      if (item instanceof UWArtistSet) {
        set = (UWArtistSet) item;
      } else if (item instanceof UWArtistSetGroup) {
        UWArtistSetGroup group = (UWArtistSetGroup) item;
        set = group.getSets().get(0);
      }
      if (set == null) {
        return;
      }
      ImageView image = (ImageView) vh.findViewById(R.id.lu_artist_image);

      if (image != null) {
        String imagePath = set.getImage();
        if (imagePath != null && !imagePath.equalsIgnoreCase("")) {
          // imageLoader is shared by all rows. Its fields are set and load or loadLater is called
          // at once, so each bind overwrites the previous row's request fields.
          imageLoader.url = imagePath;
          imageLoader.target = image;
          imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
          imageLoader.usePlaceholder = true;

          int pendingIndex = vh.getAdapterPosition();
          // Loads immediately while the list is idle, and otherwise queues the request by adapter
          // position.
          if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            imageLoader.load(pendingIndex);
          } else {
            imageLoader.loadLater(pendingIndex);
          }
        }
      }

      UWImageButton favoriteButton = (UWImageButton) vh.findViewById(R.id.lu_favorite_button);
      if (favoriteButton != null) {
        favoriteButton.setVisibility(View.VISIBLE);
        favoriteButton.setTag(set);
        favoriteButton.setOnClickListener(v -> onFavoriteClick(v));

        if (set.getArtists() != null && set.getArtists().size() == 1) {
          UWArtist artist = set.getArtists().get(0);
          favoriteButton.setSelected(LineupLoader.isFavorite(artist.getId(), false));
        } else {
          favoriteButton.setSelected(
              LineupLoader.isFavorite(set.getId(), true));
        }
      }

      AppCompatTextView name = (AppCompatTextView) vh.findViewById(R.id.lu_artist_name);
      if (name != null) {
        name.setText(set.getName());
      }

      AppCompatTextView stage = (AppCompatTextView) vh.findViewById(R.id.lu_stage_name);
      if (stage != null) {
        stage.setVisibility(View.GONE);
      }

      AppCompatTextView setTime = (AppCompatTextView) vh.findViewById(R.id.lu_set_time);
      if (setTime != null) {
        setTime.setVisibility(View.GONE);
      }

      return;
    }

    if (displayedSets == null) {
      return;
    }

    try {
      List<LineupItem> values = new ArrayList<>(displayedSets.values()).get(section);
      LineupItem item = values.get(position.row);
      UWArtistSet set = null;
      if (item instanceof UWArtistSet) {
        set = (UWArtistSet) item;
      } else if (item instanceof UWArtistSetGroup) {
        UWArtistSetGroup group = (UWArtistSetGroup) item;
        set = group.getSets().get(0);
      }
      if (set != null) {
        bindSetItem(vh, set);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void bindSetItem(SectionedAdapter.ChildViewHolder viewHolder, UWArtistSet set) {
    ImageView image = (ImageView) viewHolder.findViewById(R.id.lu_artist_image);
    if (image != null) {
      String imagePath = set.getImage();
      if (imagePath != null && !imagePath.equalsIgnoreCase("")) {
        imageLoader.url = imagePath;
        imageLoader.target = image;
        imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
        imageLoader.usePlaceholder = true;

        // When idle, this path loads with index -1 rather than the row's adapter position.
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
          imageLoader.load(-1);
        } else {
          int pendingIndex = viewHolder.getAdapterPosition();
          imageLoader.loadLater(pendingIndex);
        }
      }
    }

    UWButton scheduleButton = (UWButton) viewHolder.findViewById(R.id.lu_set_time_schedule_button);
    if (scheduleButton != null) {
      scheduleButton.setTag(set);
      scheduleButton.setOnClickListener(v -> onScheduleClick(v));
      // The label and selected state follow LineupLoader.isScheduled each time the row is bound,
      // so a recycled view does not keep an old state.
      String schedText = getString(R.string.lu_set_time_schedule_add);
      boolean selected =
          LineupLoader.isScheduled(set.getId());
      if (selected) {
        schedText = getString(R.string.lu_set_time_schedule_remove);
      }
      scheduleButton.setText(schedText);
      scheduleButton.setSelected(selected);
    }

    UWImageButton favoriteButton = (UWImageButton) viewHolder.findViewById(R.id.lu_favorite_button);
    if (favoriteButton != null) {
      favoriteButton.setTag(set);
      favoriteButton.setOnClickListener(v -> onFavoriteClick(v));

      if (set.getArtists() != null && set.getArtists().size() == 1) {
        UWArtist artist = set.getArtists().get(0);
        favoriteButton.setSelected(LineupLoader.isFavorite(artist.getId(), false));
      } else {
        favoriteButton.setSelected(
            LineupLoader.isFavorite(set.getId(), true));
      }
    }

    // Visibility is adjusted only when both buttons exist. TIMES rows with a start time show the
    // schedule button; every other row shows the favorite button.
    if (scheduleButton != null && favoriteButton != null) {
      if (status == TIMES
          && set.getSetTime() != null
          && set.getSetTime().getStartTime() != null) {
        scheduleButton.setVisibility(View.VISIBLE);
        favoriteButton.setVisibility(View.GONE);
      } else {

        favoriteButton.setVisibility(View.VISIBLE);
        scheduleButton.setVisibility(View.GONE);
      }
    }

    AppCompatTextView name = (AppCompatTextView) viewHolder.findViewById(R.id.lu_artist_name);
    if (name != null) {
      name.setText(set.getName());
    }

    AppCompatTextView stage = (AppCompatTextView) viewHolder.findViewById(R.id.lu_stage_name);
    if (stage != null) {
      if (status != LIST) {
        stage.setText(set.getStage());
      } else {
        stage.setVisibility(View.GONE);
      }
    }

    AppCompatTextView setTime = (AppCompatTextView) viewHolder.findViewById(R.id.lu_set_time);
    if (setTime != null) {
      // In TIMES mode the time view shows the set time string; other modes hide it.
      if (status == TIMES) {
        if (scheduleButton != null) {
          scheduleButton.setSelected(
              LineupLoader.isScheduled(set.getId()));
        }
        if (set.getSetTime() != null) {
          setTime.setText(set.getSetTime().getSetTimeString());
        }
      } else {
        setTime.setVisibility(View.GONE);
      }
    }
  }

  public static void onItemPressed(SectionedAdapter.ChildPosition position) {}

  public static void onItemReleased(SectionedAdapter.ChildPosition position) {}

  /**
   * Tints a section header as it becomes sticky or returns to normal. A change from UNDEFINED is
   * ignored unless it goes to STICKY, and changes to any other state do nothing. Arriving from
   * HIDING, or from UNDEFINED into STICKY, sets the color instantly; otherwise a 130 ms fade runs.
   * ObjectAnimator drives View.setBackgroundColor through the "backgroundColor" property, and
   * ArgbEvaluator blends the color channels.
   */
  @Override
  public void onStickyStateChanged(
      int section,
      RecyclerView.ViewHolder viewHolder,
      LineupAdapter.StickyState oldState,
      LineupAdapter.StickyState newState) {
    if (getContext() == null) {
      return;
    }

    if (oldState == LineupAdapter.StickyState.UNDEFINED && newState != LineupAdapter.StickyState.STICKY) {
      return;
    }

    if (newState == LineupAdapter.StickyState.STICKY) {
      boolean animate = true;
      animate = !(oldState == LineupAdapter.StickyState.HIDING
          || oldState == LineupAdapter.StickyState.UNDEFINED);

      final int background = ContextCompat.getColor(getContext(), R.color.headerSectionAlpha);
      if (animate == false) {
        viewHolder.itemView.setBackgroundColor(background);
      } else {
        ObjectAnimator anim =
            ObjectAnimator.ofObject(
                viewHolder.itemView,
                "backgroundColor",
                new ArgbEvaluator(),
                Integer.valueOf(Color.TRANSPARENT),
                Integer.valueOf(background));
        anim.setDuration(130);
        anim.setStartDelay(0);
        anim.start();
      }

    } else if (newState == LineupAdapter.StickyState.NORMAL) {
      boolean animate = true;
      animate = !(oldState == LineupAdapter.StickyState.HIDING);
      if (animate == false) {
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
      } else {
        final int background = ContextCompat.getColor(getContext(), R.color.headerSectionAlpha);
        ObjectAnimator anim =
            ObjectAnimator.ofObject(
                viewHolder.itemView,
                "backgroundColor",
                new ArgbEvaluator(),
                Integer.valueOf(background),
                Integer.valueOf(Color.TRANSPARENT));
        anim.setDuration(130);
        anim.setStartDelay(0);
        anim.start();
      }
    }
  }

  /**
   * Returns 0 in date mode, where bindHeader also returns early. Otherwise stage sections use the
   * title layout and day sections use the date layout.
   */
  @Override
  public int getHeaderLayout(LineupAdapter adapter) {
    if (showingDates) {
      return 0;
    }
    return showingStages
        ? R.layout.lv_header_lu_title
        : R.layout.lv_header_lu_date;
  }

  @Override
  public void bindHeader(LineupAdapter adapter, int section, View view) {
    if (displayedSets == null) {
      return;
    }
    // Header keys are read in insertion order, matching the section numbering in getItemCount.
    List<String> keys = new ArrayList<>(displayedSets.keySet());
    if (keys.size() == 0 || section > keys.size()) {
      return;
    }
    String day = keys.get(section);
    if (day.equalsIgnoreCase("NO_KEY")) {
      return;
    }

    if (showingDates) {
      return;
    }

    AppCompatTextView spaceView = view.findViewById(R.id.lv_header_day);

    AppCompatTextView dateView = view.findViewById(R.id.lv_header_date);
    if (showingStages) {
      // Stage names are shown in upper case in the day view, and the date view is left as it is.
      spaceView.setText(day.toUpperCase());
    } else if (showingDates) {
      spaceView.setText(day.toUpperCase());
    } else {
      // Day keys are parsed with the pattern "yyyy-MM-dd". A null result leaves the header
      // unchanged, and other errors are only logged.
      try {
        Locale locale = Locale.getDefault();
        TimeZone.getDefault();
        Date dateObj =
            e_2.B(day, "yyyy-MM-dd", locale);
        if (dateObj == null) {
          return;
        }
        String dayOutput =
            e_2.a1(dateObj, "EEEE", null);
        String formattedDate =
            e_2.Z0(dateObj, 3, null);
        spaceView.setText(dayOutput);
        dateView.setText(formattedDate);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * An empty query restores allSets. Otherwise items are kept whose name contains the query,
   * ignoring case, under their original section keys, and sections without matches are dropped.
   * For example, "dj" on {Fri:[DJ A, Band], Sat:[Band B]} gives {Fri:[DJ A]}. With no match
   * anywhere, null is returned and publishResults shows the no-search-results view.
   */
  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      public FilterResults performFiltering(CharSequence search) {
        if (search.length() == 0) {
          FilterResults results = new FilterResults();
          results.values = allSets;
          return results;
        }

        String searchTerm = search.toString();
        Map<String, List<LineupItem>> filteredGroups = new LinkedHashMap<>();

        LinkedList<String> keys = new LinkedList<>(allSets.keySet());
        LinkedList<LineupItem> currentGroup = new LinkedList<>();
        String lastDateKey = "";

        for (String key : keys) {
          List<LineupItem> localSets = allSets.get(key);
          if (localSets == null) {
            continue;
          }
          for (LineupItem item : localSets) {
            if (item == null) {
              continue;
            }
            String name = item.getName();

            if (name.equals("")) {
              continue;
            }

            if (name.toLowerCase().contains(searchTerm.toLowerCase())) {
              // An item already collected for the current section is not added twice.
              if (currentGroup.contains(item)) {
                continue;
              } else {
                currentGroup.add(item);
              }
            }
          }
          if (!filteredGroups.containsKey(key) && currentGroup.size() > 0) {
            filteredGroups.put(key, new LinkedList<>(currentGroup));
            currentGroup.clear();
          }
          lastDateKey = key;
        }

        if (!lastDateKey.equals("") && currentGroup.size() > 0 && !filteredGroups.containsKey(lastDateKey)) {
          filteredGroups.put(lastDateKey, new LinkedList<>(currentGroup));
          currentGroup.clear();
        }

        if (filteredGroups.size() == 0) {
          return null;
        }

        FilterResults results = new FilterResults();
        results.values = filteredGroups;
        return results;
      }

      @Override
      public void publishResults(CharSequence search, FilterResults filterResults) {
        // The views are switched only when their visibility differs. A successful search replaces
        // displayedSets but leaves allSets unchanged.
        if (filterResults == null) {
          if (mNoSearchResultTextView.getVisibility() != View.VISIBLE) {
            mNoSearchResultTextView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
          }
          return;
        }
        if (mNoSearchResultTextView.getVisibility() != View.GONE) {
          mNoSearchResultTextView.setVisibility(View.GONE);
          mRecyclerView.setVisibility(View.VISIBLE);
        }

        displayedSets = (Map<String, List<LineupItem>>) filterResults.values;
        if (adapter instanceof LineupAdapter) {
          ((LineupAdapter) adapter).notifyDataSetChanged();
        } else {
          adapter.notifyDataSetChanged();
        }
      }
    };
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    layoutId = R.layout.fragment_lineup_list;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public String getScreenName() {
    return "lineup";
  }

  @Override
  public void onPageShown() {}

  /**
   * Replays a link that handleLink deferred because the fragment was not yet resumed.
   */
  @Override
  public void onResume() {
    super.onResume();
    consumePendingAction();
  }

  public static String getDefaultTitle() {
    return BaseFragment.defaultTitle;
  }

  @Override
  public void onDestroyView() {
    // Removes the receiver registered in onViewCreated, so reload broadcasts no longer reach a
    // destroyed view.
    if (getContext() != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(reloadReceiver);
    }
    super.onDestroyView();
  }
}
