/*
 * Shows the lineup of one stage as a scrolling list of artist sets, with sticky date headers, a
 * favorite or schedule toggle on each row, and a tap-through to a detail screen. onCreateView
 * picks the layout from the current event's artist status, and that status also decides which row
 * controls and header fields appear. onViewCreated reads the stage id, name and date from the
 * arguments, styles the header and swap buttons, and asks LineupLoader for the stage's sets. The
 * loader callback stores one list in lineupItems and calls setupAdapter. The adapter then calls
 * back here for counts, rows and headers, and every one of those callbacks reads lineupItems. The
 * header swap buttons set navigationPending and pop this fragment, which makes onCreateAnimation
 * return a zero-length transition.
 */
package com.syvinor.fragments.worldwide.lineup;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.syvinor.R;
import com.syvinor.objects.UWArtist;
import com.syvinor.objects.UWArtistSet;
import com.syvinor.objects.UWArtistSetGroup;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventData;
import com.syvinor.uwcore.adapters.decoration.UWHeaderDecoration;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.LineupLoader;
import unnamed.LineupItem;
import unnamed.AppSession;
import unnamed.LineupAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.StickyHeaderDecoration;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.HeaderDrawableBuilder;
import unnamed.RecyclerHelper;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.images.ImageScrollListener;
import com.syvinor.uwcore.utils.DeviceUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class UWLineupListStageFragment extends BaseFragment implements SectionedAdapter.HeaderBinder, LineupAdapter.HeaderBinder, LineupAdapter.ChildCounter, RecyclerHelper.HelperListener {
  /**
   * Argument keys written by newInstance; POSITION_TO_SCROLL carries the stage id that
   * onViewCreated loads, and its presence gates all list setup.
   */
  public static final String UNIQUE_ID = "uniqueId";
  public static final String POSITION_TO_SCROLL = "stageToOpen";
  public static final String POSITION_NAME = "stageName";
  public static final String POSITION_DATE = "stageDate";
  public static final String FROM_SITEMAP = "fromSitemap";

  // view elements
  @BindView(R.id.header_swap_artist_abc_button) public UWButton mArtistListButton;
  @BindView(R.id.header_swap_artist_stages_button) public UWButton mArtistStagesButton;
  @BindView(R.id.header_swap_artist_times_button) public UWButton mArtistTimesButton;
  @BindView(R.id.header_container) public RelativeLayout mHeaderContainer;
  @BindView(R.id.header_image_view) public ImageView mHeaderImageView;
  @BindView(R.id.header_title_view) public TextView mHeaderTitleView;
  /**
   * Attached to the recycler only when the fragment was not opened from the sitemap; otherwise it
   * is hidden.
   */
  @BindView(R.id.list_header_view) public UWHeaderDecoration mHeaderView;
  @BindView(R.id.header_swap_artist_button) public UWButton mListSwapButton;
  @BindView(android.R.id.list) public RecyclerView mRecyclerView;
  @BindView(R.id.header_swap_schedule_button) public UWButton mScheduleSwapButton;


  // member variables
  public int stageId;
  /**
   * Read from the arguments in onViewCreated and reported as stage_name in the tracking
   * properties.
   */
  public String stageName;
  /**
   * Passed as the first argument of LineupLoader.loadSets to pick the day's sets.
   */
  public String stageDate;
  /**
   * Shared by all rows: bindItemView overwrites url and target for each row and then starts or
   * defers the load, so the load call must follow those assignments. It is created in
   * onViewCreated before loadSets, so it exists by the time the adapter can bind rows.
   */
  public ImageLoader imageLoader;
  /**
   * Stays null until the loader succeeds; every adapter callback checks it before indexing by row
   * or header position.
   */
  public List<LineupItem> lineupItems;
  /**
   * Captured once when the fragment is constructed and may be null, so each read of its data is
   * guarded.
   */
  public UWEvent event = AppSession.Current().getCurrentEvent();
  /**
   * Starts as STAGES and is replaced in onCreateView only when the event and its data exist. It
   * selects the layout, the row controls, the header content and the status passed to the detail
   * screen.
   */
  public UWEventData.ArtistStatus artistStatus = UWEventData.ArtistStatus.STAGES;

  /**
   * Set by the swap handlers just before popFragment so that onCreateAnimation, called for the
   * exit, skips the transition.
   */
  public boolean navigationPending = false;
  /**
   * Read from the arguments in onViewCreated before loadSets is called, because setupAdapter reads
   * it when it places the sticky decoration.
   */
  public boolean fromSitemap = false;


  @Nullable
  @Override
  public Map<String, Object> getTrackingProperties() {
    // The LinkedHashMap keeps stage_id before stage_name and accepts a null name. Any exception
    // yields null, which the @Nullable contract allows.
    try {
      Map<String, Object> params = new LinkedHashMap<>();
      params.put("stage_id", stageId);
      params.put("stage_name", stageName);
      return params;
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public int getSectionCount(SectionedAdapter adapter) {
    // A single section means all of lineupItems is counted under it and each child's row indexes
    // straight into that list.
    return 1;
  }

  @Override
  public boolean isStageGrouped(int positionInAdapter) {
    // Every position is reported as grouped by stage, whatever its index.
    return true;
  }

  @Override
  public int getHeaderLayout(LineupAdapter adapter) {
    // This layout must contain lv_header_day and lv_header_date, which bindHeader looks up and
    // fills.
    return R.layout.lv_header_lu_date;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // inflate the correct layout
    if (event != null && event.getData() != null && (artistStatus = event.getData().getArtistStatus()) == UWEventData.ArtistStatus.TIMES) {
      // The condition above also assigns artistStatus, so the status is refreshed on each
      // inflation. If the event or its data is null, artistStatus keeps its previous value and the
      // stages layout is chosen.
      layoutId = R.layout.fragment_lineup_list_times;
    } else {
      layoutId = R.layout.fragment_lineup_list_stages;
    }
    // layoutId is assigned before delegating, since super.onCreateView receives no layout argument
    // of its own.
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * FROM_SITEMAP is not written here, so onViewCreated reads its false default and builds the swap
   * buttons and header view.
   */
  public static Fragment newInstance(int uniqueId, int stageToOpen, String stageDate, String stageName) {
    Bundle args = new Bundle();
    args.putInt(UNIQUE_ID, uniqueId);
    args.putInt(POSITION_TO_SCROLL, stageToOpen);
    args.putString(POSITION_NAME, stageName);
    args.putString(POSITION_DATE, stageDate);
    Fragment mLineupListFragment = new UWLineupListStageFragment();
    mLineupListFragment.setArguments(args);
    return mLineupListFragment;
  }

  /**
   * Same arguments as the shorter overload plus FROM_SITEMAP; passing true skips button styling
   * and hides the list header view.
   */
  public static Fragment newInstance(int uniqueId, int stageToOpen, String stageDate, String stageName, boolean fromSitemap) {
    Bundle args = new Bundle();
    args.putInt(UNIQUE_ID, uniqueId);
    args.putInt(POSITION_TO_SCROLL, stageToOpen);
    args.putString(POSITION_NAME, stageName);
    args.putString(POSITION_DATE, stageDate);
    args.putBoolean(FROM_SITEMAP, fromSitemap);
    Fragment mLineupListFragment = new UWLineupListStageFragment();
    mLineupListFragment.setArguments(args);
    return mLineupListFragment;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onFragmentResume() {}

  @Override
  public void onFragmentStop() {}

  @SuppressWarnings("ConstantConditions")
  public final void setupAdapter() {
    // The loader callback can reach this while no recycler is bound; in that case nothing is built
    // and lineupItems waits for a later call.
    if (mRecyclerView == null) {
      return;
    }

    // Re-registers this fragment on each call as the listener that receives onItemClick.
    RecyclerHelper.attach(mRecyclerView).listener = this;

    // The first successful load builds the adapter and decorations. Later loads only refresh the
    // rows, so decorations are never added twice.
    boolean createAdapter = (mRecyclerView.getAdapter() == null);
    if (createAdapter) {
      // The id array names the row views that bindItemView looks up. This fragment is passed as
      // the binder and counter it implements.
      LineupAdapter adapter = new LineupAdapter(R.layout.lv_item_lu_artist,
              new int[] {R.id.lu_artist_image, R.id.lu_artist_name, R.id.lu_set_time, R.id.lu_stage_name, R.id.lu_favorite_button, R.id.lu_set_time_schedule_button},
              this, this, null, this);
      mRecyclerView.setAdapter(adapter);


      // replace a previous decoration at index 1
      try {
        // With fewer than two decorations this throws, and the exception is ignored so setup
        // continues.
        mRecyclerView.removeItemDecorationAt(1);
      }catch (IndexOutOfBoundsException e){}

      // create decoration
      StickyHeaderDecoration decoration;
      // Outside the sitemap the sticky decoration goes into index 1, the slot just cleared. From
      // the sitemap it is appended to the end.
      if (!fromSitemap) {
        decoration = new StickyHeaderDecoration(adapter);
        mRecyclerView.addItemDecoration(decoration, 1);
      } else {
        decoration = new StickyHeaderDecoration(adapter);
        mRecyclerView.addItemDecoration(decoration);
      }

      // Light gray is used only when the fragment has no context at this point.
      int dividerColor = Color.LTGRAY;
      if (getContext() != null) {
        dividerColor = ContextCompat.getColor(getContext(), R.color.DividerColor);
      }
      SectionedAdapter.DividerDecoration divider = new SectionedAdapter.DividerDecoration(
              getResources().getDimensionPixelSize(R.dimen.lv_divider_height),
              dividerColor);
      // Added after the sticky decoration, so it comes later in the recycler's decoration order.
      mRecyclerView.addItemDecoration(divider);
    } else {
      // Rebinds every row against the current lineupItems, for example after a reload that
      // reversed the list.
      mRecyclerView.getAdapter().notifyDataSetChanged();
    }
  }


  // RecyclerHelper.HelperListener events
  @Override
  public void onItemClick(RecyclerView parent, SectionedAdapter.ChildPosition child, View itemView) {
    // Without a navigator a tap does nothing, not even a lookup.
    if (navigator == null) {
      return;
    }

    if (lineupItems != null) {
      // child.row indexes lineupItems directly because there is only one section.
      LineupItem item = lineupItems.get(child.row);
      UWArtistSet artistSet = null;

      if (item instanceof UWArtistSet) {
        artistSet = (UWArtistSet) item;
      } else if (item instanceof UWArtistSetGroup) {
        UWArtistSetGroup group = (UWArtistSetGroup) item;
        // A group with exactly one set opens that set. An empty group or a group of two or more
        // sets ends here without navigation.
        if (group.getSets().size() == 1) {
          artistSet = group.getSets().get(0);
        } else {
          System.out.println("[UWArtist] PRESENT SELECT THINGY!");
          return;
        }
      }

      // exit conditions
      if (artistSet == null) {
        // Items that are neither a set nor a group also end here.
        return;
      }

      // forward to details
      Fragment f = UWLineupDetailFragment.newInstance(artistSet.getId(), artistStatus.getStatus(), artistSet);
      // The detail screen is built from the set id, the status of artistStatus and the set itself,
      // and it receives this fragment as hostFragment.
      if (f instanceof BaseFragment) {
        ((BaseFragment)f).hostFragment = this;
      }

      // The set's name becomes the title and the detail class's simple name becomes the tag.
      navigator.showFragment(f, artistSet.getName(), f.getClass().getSimpleName(), true);
    }
  }

  public void onScheduleClick(View view) {
    // The tag holds the UWArtistSet stored by bindItemView. Any other tag, or no tag, makes the
    // click a no-op.
    final Button button = (UWButton) view;
    if (button.getTag() != null && button.getTag() instanceof UWArtistSet) {
      final UWArtistSet artistSet = (UWArtistSet) button.getTag();
      // The callback reports success and whether the set is now scheduled; on failure nothing
      // changes.
      LineupLoader.toggleSchedule(artistSet.getId(), (success, added) -> {
        if (success) {
          String title = getString(R.string.lu_set_time_schedule_add);
          // The label names the next action: a set that was just added shows the remove text.
          if (added) {
            title = getString(R.string.lu_set_time_schedule_remove);
          }

          // The local schedule update receives the inverse of added. Only an ADDED result shows
          // the note naming the artist.
          LineupLoader.ScheduleResult result = LineupLoader.updateSchedule(getContext(), artistSet, !added);
          if (result == LineupLoader.ScheduleResult.ADDED) {
            // getString throws IllegalStateException once the fragment is detached; the message is
            // then dropped.
            try {
              showMessage(null, getString(R.string.note_notification_scheduled, artistSet.getName()));
            } catch (IllegalStateException e) {
            }
          }

          try {
            // Example: added true makes the button selected with the remove label, and added false
            // clears it and shows the add label.
            button.setSelected(added);
            button.setText(title);
          } catch (IllegalStateException e) {
          }
        }
      });
    }
  }

  public void onFavoriteClick(View view) {
    if (view.getTag() != null && view.getTag() instanceof UWArtistSet) {
      final UWArtistSet artistSet = (UWArtistSet) view.getTag();

      // These defaults, the set id with isGroup true, must match the id and flag pair that
      // bindItemView passes to isFavorite, or the button state will disagree.
      int artistId = artistSet.getId();
      boolean isGroup = true;

      // a single artist is favorited by its own id, anything else by the set id as a group.
      if (artistSet.getArtists() != null && artistSet.getArtists().size() == 1) {
        artistId = artistSet.getArtists().get(0).getId();
        isGroup = false;
      }

      // The selected state follows the returned value only on success; a failed toggle leaves the
      // button as it was.
      LineupLoader.toggleFavorite(artistId, isGroup, (success, value) -> {
        if (success) {
          view.setSelected(value);
        }
      });
    }
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void bindItemView(SectionedAdapter.ChildViewHolder vh, SectionedAdapter.ChildPosition position) {

    // LineUpLoader may not be complete...
    if (lineupItems == null) {
      return;
    }

    // position.row indexes the whole list because there is a single section.
    LineupItem item = lineupItems.get(position.row);
    UWArtistSet artistSet = null;

    if (item instanceof UWArtistSet) {
      artistSet = (UWArtistSet) item;
    } else if (item instanceof UWArtistSetGroup) {
      UWArtistSetGroup group = (UWArtistSetGroup) item;
      // Groups render as their first set, while a tap on a group opens it only when it holds
      // exactly one set.
      artistSet = group.getSets().get(0);
    }

    // exit conditions
    if (artistSet == null) {
      return;
    }

    // These ids match the array given to LineupAdapter in setupAdapter.
    int imageId = R.id.lu_artist_image;
    int scheduleId = R.id.lu_set_time_schedule_button;
    int favoriteId = R.id.lu_favorite_button;
    int nameId = R.id.lu_artist_name;
    int stageId = R.id.lu_stage_name;
    int setTimeId = R.id.lu_set_time;

    // set image
    ImageView imageView = (ImageView) vh.findViewById(imageId);
    if (imageView != null) {
      String url = artistSet.getImage();
      // A null or empty URL skips image setup for this row entirely.
      if (url != null && !url.equalsIgnoreCase("")) {
        // The shared loader is reconfigured for this row; the load or loadLater below must run
        // before the next row binds.
        imageLoader.url = url;
        imageLoader.target = imageView;
        imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
        imageLoader.fade = true;

        // check if we need to suppress loading
        if (DeviceUtils.canLoadImages()) {
          // While idle the image loads now; during a scroll it is queued by adapter position for
          // the ImageScrollListener attached in onViewCreated.
          if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            imageLoader.load(-1);
          } else {
            int p = vh.getAdapterPosition();
            imageLoader.loadLater(p);
          }
        } else {
          // When DeviceUtils disallows loading, only the placeholder is shown.
          imageView.setImageResource(imageLoader.placeholderResId);
        }
      }
    }

    // schedule button
    Button scheduleButton = (UWButton) vh.findViewById(scheduleId);
    if (scheduleButton != null) {
      // Views are recycled, so the tag and listener are rebound for each row to point at this
      // row's set.
      scheduleButton.setTag(artistSet);
      scheduleButton.setOnClickListener(this::onScheduleClick);

      String schedule = getString(R.string.lu_set_time_schedule_add);
      boolean selected = LineupLoader.isScheduled(artistSet.getId());
      // A scheduled set shows the remove label and the selected state, matching what
      // onScheduleClick sets after a toggle.
      if (selected) {
        schedule = getString(R.string.lu_set_time_schedule_remove);
      }

      scheduleButton.setText(schedule);
      scheduleButton.setSelected(selected);
    }

    // favorites
    UWImageButton favoriteButton = (UWImageButton) vh.findViewById(favoriteId);
    if (favoriteButton != null) {
      favoriteButton.setTag(artistSet);
      favoriteButton.setOnClickListener(this::onFavoriteClick);

      // determine who is the favorite(s)...
      if (artistSet.getArtists() != null && artistSet.getArtists().size() == 1) {
        UWArtist artist = artistSet.getArtists().get(0);
        favoriteButton.setSelected(LineupLoader.isFavorite(artist.getId(), false));
      } else {
        // otherwise the group id is used.
        favoriteButton.setSelected(LineupLoader.isFavorite(artistSet.getId(), true));
      }
    }

    // Applied only when both buttons exist. TIMES shows the schedule button and hides the favorite
    // button; STAGES and LIST show the favorite button.
    if (scheduleButton != null && favoriteButton != null) {
      if (artistStatus == UWEventData.ArtistStatus.TIMES) {
        scheduleButton.setVisibility(View.VISIBLE);
        favoriteButton.setVisibility(View.GONE);
      } else {
        favoriteButton.setVisibility(View.VISIBLE);
        scheduleButton.setVisibility(View.GONE);
      }
    }

    // set artist name
    TextView nameView = (AppCompatTextView) vh.findViewById(nameId);
    if (nameView != null) {
      nameView.setText(artistSet.getName());
    }

    // stage name
    TextView stageNameView = (AppCompatTextView) vh.findViewById(stageId);
    if (stageNameView != null) {
      // Every status except LIST shows the stage name.
      if (artistStatus != UWEventData.ArtistStatus.LIST) {
        stageNameView.setText(artistSet.getStage());
      } else {
        // hide stage name for LIST lineups.
        stageNameView.setVisibility(View.GONE);
      }
    }

    // set time
    TextView setTimeView = (AppCompatTextView) vh.findViewById(setTimeId);
    if (setTimeView != null) {
      if (artistStatus == UWEventData.ArtistStatus.TIMES) {
        if (scheduleButton != null) {
          boolean selected = LineupLoader.isScheduled(artistSet.getId());
          // Re-reads the schedule state for TIMES rows, giving the same result as the earlier
          // schedule block.
          scheduleButton.setSelected(selected);
        }

        // A set with no set time leaves the time text as it was last bound.
        if (artistSet.getSetTime() != null) {
          setTimeView.setText(artistSet.getSetTime().getSetTimeString());
        }
      } else {
        // hide set time unless the lineup shows times.
        setTimeView.setVisibility(View.GONE);
      }
    }

  }

  @Override
  public int getItemCount(SectionedAdapter adapter, int headerPositionInAdapter) {
    // Zero rows until the loader delivers data.
    return lineupItems != null ? lineupItems.size() : 0;
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void bindHeader(LineupAdapter adapter, int headerPositionInAdapter, View headerView) {
    // get the header for this position
    if (artistStatus != UWEventData.ArtistStatus.LIST && lineupItems != null) {
      // The header position indexes lineupItems directly, the same way child rows do. LIST lineups
      // skip header binding.
      LineupItem item = lineupItems.get(headerPositionInAdapter);
      UWArtistSet artistSet = null;

      if (item instanceof UWArtistSet) {
        artistSet = (UWArtistSet) item;
      } else if (item instanceof UWArtistSetGroup) {
        UWArtistSetGroup group = (UWArtistSetGroup) item;
        artistSet = group.getSets().get(0);
      }

      // Sets without a date leave the header views unchanged.
      if (artistSet != null && artistSet.getDate() != null) {
        TextView dayView = (AppCompatTextView) headerView.findViewById(R.id.lv_header_day);
        TextView dateView = (AppCompatTextView) headerView.findViewById(R.id.lv_header_date);

        try {
          TimeZone timeZone = TimeZone.getDefault();
          Date dateObj = d.f.a.e.e.q.e_2.B(artistSet.getDate(), "yyyy-MM-dd", Locale.getDefault());
          if (dateObj == null) {
            return;
          }

          // format strings
          String day = artistSet.getStage();
          String date = d.f.a.e.e.q.e_2.Z0(dateObj, 3, null);

          // set the values
          dayView.setText(day);
          dateView.setText(date);
        } catch (ParseException e) {
          // Any failure during formatting is printed and leaves the header text as it was.
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onStickyStateChanged(int position, RecyclerView.ViewHolder viewHolder, LineupAdapter.StickyState from, LineupAdapter.StickyState to) {
    // not attached to a context
    if (getContext() == null) {
      // The color lookups below need a context, so a detached fragment ignores the change.
      return;
    }

    // Coming from UNDEFINED, only the change to STICKY is handled; for example UNDEFINED to NORMAL
    // returns here.
    if (from == LineupAdapter.StickyState.UNDEFINED && to != LineupAdapter.StickyState.STICKY) {
      return;
    }

    if (to == LineupAdapter.StickyState.STICKY) {
      // The background snaps without animation when the header arrives from HIDING or UNDEFINED.
      // It fades over 130 ms from transparent to the section color only from other states.
      boolean animate = !(from == LineupAdapter.StickyState.HIDING || from == LineupAdapter.StickyState.UNDEFINED);
      if (animate) {
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofObject(viewHolder.itemView, "backgroundColor", new ArgbEvaluator(),
                        Color.TRANSPARENT,
                        ContextCompat.getColor(getContext(), R.color.headerSectionAlpha));
        objectAnimator.setDuration(130);
        objectAnimator.setStartDelay(0);
        objectAnimator.start();
      } else {
        viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.headerSectionAlpha));
      }
    } else if (to == LineupAdapter.StickyState.NORMAL) {
      // Returning to NORMAL fades from the section color to transparent over 130 ms, unless the
      // header comes from HIDING.
      boolean animate = (from != LineupAdapter.StickyState.HIDING);
      if (animate) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(viewHolder.itemView, "backgroundColor", new ArgbEvaluator(),
                ContextCompat.getColor(getContext(), R.color.headerSectionAlpha),
                Color.TRANSPARENT);
        objectAnimator.setDuration(130);
        objectAnimator.setStartDelay(0);
        objectAnimator.start();
      } else {
        // A header coming from HIDING is cleared to transparent (0) immediately, with no
        // animation.
        viewHolder.itemView.setBackgroundColor(0);
      }
    }
  }

  // UI Listeners
  @OnClick(R.id.header_swap_artist_abc_button)
  @Optional
  public void onArtistNameClick() {
    if (navigator == null) {
      return;
    }

    // The flag must be set before popFragment so the exit animation, created during the pop, is
    // zero length.
    navigationPending = true;
    navigator.popFragment();
  }

  @OnClick(R.id.header_swap_artist_button)
  @Optional
  public void onArtistSwapClick() {
    if (navigator == null) {
      return;
    }

    // Same flag-then-pop sequence as the other swap handlers.
    navigationPending = true;
    navigator.popFragment();
  }

  @OnClick(R.id.header_swap_artist_times_button)
  @Optional
  public void onArtistTimesClick() {
    if (navigator == null) {
      return;
    }

    navigationPending = true;
    navigator.popFragment();
  }

  @SuppressWarnings("ConstantConditions")
  @OnClick(R.id.header_swap_schedule_button)
  @Optional
  public void onScheduleSwapClick() {
    if (navigator == null) {
      return;
    }

    navigationPending = true;
    navigator.popFragment();
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // header
    mHeaderContainer.setVisibility(View.VISIBLE);
    // The active theme's header drawable is rebuilt as a nine-patch sized by the header height and
    // the left and right insets. Without a theme header, the image view is left as inflated.
    Drawable headerDrawable = UWThemeManager.getInstance().getActiveTheme().getHeader();
    if (headerDrawable != null) {
      final Resources resources = getResources();
      HeaderDrawableBuilder builder = new HeaderDrawableBuilder(resources);
      builder.setDrawable(headerDrawable);
      builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
      builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
      builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));

      NinePatchDrawable drawableBg = builder.build();
      mHeaderImageView.setImageDrawable(drawableBg);
    }

    // With no context, setup stops after the header, so no data is loaded.
    if (getContext() == null) {
      return;
    }

    Bundle bundle = getArguments();
    // Without POSITION_TO_SCROLL in the arguments, no loader, layout manager or scroll listener is
    // set up and the list stays empty.
    if (bundle != null && bundle.containsKey(POSITION_TO_SCROLL)) {

      // Read before loadSets, because setupAdapter, which the callback runs, reads fromSitemap.
      fromSitemap = bundle.getBoolean(FROM_SITEMAP, false);

      // skip button swapper drawables when opened from the sitemap
      if(!fromSitemap){
        // setup button selectors
        if (getContext() != null) {
          // The primary color tints only the selected drawable, so the unselected state keeps its
          // own shape color.
          int primaryColor = UWThemeManager.getInstance().getActiveTheme().getPrimaryColor();

          if (mListSwapButton != null) {
            // The list and artist-list buttons use start shapes, the schedule and stages buttons
            // use end shapes, and the times button uses the center shape.
            Drawable defaultDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_swapper_normal_start);
            Drawable pressedDrawable = getContext().getDrawable(R.drawable.shape_swapper_active_start);
            if (pressedDrawable != null) {
              pressedDrawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            }

            StateListDrawable stateDrawable = new StateListDrawable();
            // StateListDrawable uses the first state that matches, so the selected state must come
            // before the empty catch-all state.
            stateDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
            stateDrawable.addState(new int[]{}, defaultDrawable);

            mListSwapButton.setBackground(stateDrawable);
          }

          if (mScheduleSwapButton != null) {
            Drawable defaultDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_swapper_normal_end);
            Drawable pressedDrawable = getContext().getDrawable(R.drawable.shape_swapper_active_end);
            if (pressedDrawable != null) {
              pressedDrawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            }

            StateListDrawable stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
            stateDrawable.addState(new int[]{}, defaultDrawable);

            mScheduleSwapButton.setBackground(stateDrawable);
          }

          if (mArtistListButton != null) {
            Drawable defaultDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_swapper_normal_start);
            Drawable pressedDrawable = getContext().getDrawable(R.drawable.shape_swapper_active_start);
            if (pressedDrawable != null) {
              pressedDrawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            }

            StateListDrawable stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
            stateDrawable.addState(new int[]{}, defaultDrawable);

            mArtistListButton.setBackground(stateDrawable);
          }

          if (mArtistTimesButton != null) {
            Drawable defaultDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_swapper_normal_center);
            Drawable pressedDrawable = getContext().getDrawable(R.drawable.shape_swapper_active_center);
            if (pressedDrawable != null) {
              pressedDrawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            }

            StateListDrawable stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
            stateDrawable.addState(new int[]{}, defaultDrawable);

            mArtistTimesButton.setBackground(stateDrawable);
          }

          if (mArtistStagesButton != null) {
            Drawable defaultDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_swapper_normal_end);
            Drawable pressedDrawable = getContext().getDrawable(R.drawable.shape_swapper_active_end);
            if (pressedDrawable != null) {
              pressedDrawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            }

            StateListDrawable stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
            stateDrawable.addState(new int[]{}, defaultDrawable);

            mArtistStagesButton.setBackground(stateDrawable);
          }
        }
      }


      // create image loader
      imageLoader = new ImageLoader(getContext());

      // preload data
      stageId = bundle.getInt(POSITION_TO_SCROLL);
      // The stage id was read just above from POSITION_TO_SCROLL; the name feeds tracking and the
      // date feeds the load.
      stageName = bundle.getString(POSITION_NAME);
      stageDate = bundle.getString(POSITION_DATE);

      // Sorting is alphabetical unless the event's artist status is TIMES.
      LineupLoader.SortMode sortMode = LineupLoader.SortMode.ALPHABETICAL;

      if (event != null && event.getData() != null) {
        if (event.getData().getArtistStatus() == UWEventData.ArtistStatus.TIMES) {
          sortMode = LineupLoader.SortMode.TIMES;
        }
      }

      LineupLoader.loadSets(stageDate, stageId, sortMode, false, false, false, (success, data) -> {
        // Only a successful, non-empty result replaces lineupItems; the first list among the map's
        // values is the one used.
        if (success && data != null && data.size() > 0) {
          lineupItems = new ArrayList<>(data.values()).get(0);

          // flip if artistStatus is TIMES
          if (event != null && event.getData() != null) {
            if (event.getData().getArtistStatus() == UWEventData.ArtistStatus.TIMES) {
              // For TIMES lineups the order is reversed; for example [a, b, c] becomes [c, b, a].
              Collections.reverse(lineupItems);
            }
          }

          // The adapter is built or refreshed only after lineupItems holds data.
          setupAdapter();
        }
      });

      // layout manager
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setSmoothScrollbarEnabled(true);
      // A vertical LinearLayoutManager with smooth scrollbar sizing is set on the recycler after
      // the load request is made.
      mRecyclerView.setLayoutManager(layoutManager);

      // add item decoration
      if (mHeaderView != null) {
        // The header view is attached to the list only outside the sitemap, which pairs with the
        // sticky decoration being inserted at index 1.
        if(!fromSitemap){
          mHeaderView.attachTo(mRecyclerView);
        }else{
          mHeaderView.setVisibility(View.GONE);
        }
      }

      // load images on scroll
      ImageScrollListener onScrollListener = new ImageScrollListener(imageLoader);
      // Handles the loads that bindItemView defers by adapter position while scrolling, using the
      // same shared loader.
      mRecyclerView.addOnScrollListener(onScrollListener);
      mRecyclerView.setHasFixedSize(false);

      if(mArtistStagesButton!=null){
        // The stages button starts selected, so it shows the tinted selected drawable.
        mArtistStagesButton.setSelected(true);
      }
    }
  }

  @SuppressWarnings("ConstantConditions")
  @Nullable
  @Override
  public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
    // After a swap tap, a zero-duration empty animation replaces the transition for this fragment.
    if (navigationPending) {
      // skip the transition animation
      Animation anim = new Animation(){};
      anim.setDuration(0);
      return anim;
    }

    // Returning null adds no custom animation here and leaves the transition to the fragment
    // framework.
    return null;
  }
}
