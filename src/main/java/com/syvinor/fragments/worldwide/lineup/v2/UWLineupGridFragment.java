/*
 * Lays out one day's lineup as a time grid. Each stage gets a row, and each set is drawn as a cell
 * whose offset and width match its time from the earliest set, with an hour ruler above and a
 * "now" indicator that moves once a minute. setUserVisibleHint or setScheduledOnly calls
 * loadLineup, which fetches the requested day from LineupLoader sorted by stage and time and
 * groups the sets into setsByStage. populateGrid then rebuilds every view and ends with
 * updateIndicator, which starts the indicator's repeating handler ticks. getTimeWidth converts
 * time spans to pixels for the ruler, the cells and the indicator. A broadcast receiver,
 * registered in onResume and removed in onPause and onDestroy, repopulates the grid only while the
 * fragment is user visible.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.activities.worldwide.UWLineupGridActivity;
import com.syvinor.fragments.worldwide.lineup.UWLineupDetailFragment;
import com.syvinor.objects.UWArtistSet;
import com.syvinor.objects.UWArtistSetGroup;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventData;
import com.syvinor.objects.UWEventDate;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.scrollview.UWFixedViewHorizontalScrollView;
import com.syvinor.uwcore.ui.scrollview.UWFixedViewVerticalScrollView;

import unnamed.LineupLoader;
import unnamed.LineupItem;
import unnamed.AppSession;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import unnamed.FragmentNavigator;
import unnamed.DurationParts;
import unnamed.DurationUnit;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import k.b.a.v.DateTimeParseException;

public class UWLineupGridFragment extends BaseFragment {

    /**
     * Created in onViewCreated and shared by every cell. populateGrid sets url, target,
     * placeholder and fade before each load, so each cell's settings replace the previous ones.
     */
    public ImageLoader imageLoader;

    @BindView(R.id.lineup_grid_vertical_scrollview)
    public UWFixedViewVerticalScrollView mBaseScrollView;

    @BindView(R.id.lineup_grid_horizontal_scrollview)
    public UWFixedViewHorizontalScrollView mContentScrollView;

    @BindView(R.id.lineup_grid_content)
    public LinearLayout mContentView;

    @BindView(R.id.line_grid_time)
    public FrameLayout mTimeContentView;

    @BindView(R.id.lineup_grid_notice)
    public TextView mNoticeView;

    @BindView(R.id.lineup_grid_indicator)
    public View mIndicator;

    /**
     * Maps each stage name to its sets in loader order. loadLineup assigns a LinkedHashMap, so
     * stage order is the top-to-bottom row order of the grid. It stays null until the first
     * successful load.
     */
    public Map<String, List<UWArtistSet>> setsByStage;

    /**
     * Stage headers created by populateGrid, kept so onConfigurationChanged can resize them to the
     * new screen width.
     */
    public List<View> headerViews = new LinkedList<>();

    /**
     * Bounds for the indicator: it is shown only while now lies between startDate and endDate
     * inclusive, and it is hidden if either is null. Both come from the fragment arguments.
     */
    public Date startDate;
    public Date endDate;
    /**
     * 60,000 ms, so the indicator advances once a minute.
     */
    public int indicatorUpdateIntervalMs = 60 * 1000;
    public Handler handler = new Handler();

    /**
     * The Runnable is held in a field so the same instance that was posted can later be passed to
     * removeCallbacks.
     */
    public Runnable indicatorUpdater = this::tickIndicator;

    /**
     * Set at the end of setUserVisibleHint. The reload receiver acts only while this is true.
     */
    public boolean userVisible = false;
    public boolean scheduledOnly = false;
    /**
     * The scheduledOnly value at the last visibility change. It lets setUserVisibleHint reload
     * only when the filter changed while the fragment was hidden.
     */
    public boolean previousScheduledOnly = false;
    public String requestedDay;
    /**
     * Repopulates from the current setsByStage without fetching again, and only for the
     * "ReloadAfterLineupAction" action.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (userVisible && intent != null && intent.getAction() != null && intent.getAction().equals("ReloadAfterLineupAction"))
                populateGrid();

        }
    };

    /**
     * Dates are put in the arguments only when non-null. A null date therefore leaves startDate or
     * endDate null, which keeps the indicator hidden.
     */
    public static UWLineupGridFragment newInstance(int uniqueId, String dayToOpen, Date startDate, Date endDate) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        args.putString("dayToOpen", dayToOpen);

        if (startDate != null)
            args.putSerializable("startDate", startDate);

        if (endDate != null)
            args.putSerializable("endDate", endDate);

        UWLineupGridFragment fragment = new UWLineupGridFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed before handler is nulled. A tick still queued afterwards would
        // call postDelayed on a null handler.
        if (handler != null && indicatorUpdater != null)
            handler.removeCallbacks(indicatorUpdater);

        handler = null;

        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(reloadReceiver);

        super.onDestroy();
    }

    /**
     * Shows the indicator when startDate ≤ now ≤ endDate. Its start margin is
     * getTimeWidth(startDate, now) plus the grid start padding, the same padding that offsets each
     * stage row. For example, with a 200 px hour and now 1 h 30 min after startDate, the margin is
     * 300 px plus padding.
     */
    public final void updateIndicator() {
        Date today = new Date();

        if (startDate == null || endDate == null) {
            mIndicator.setVisibility(View.GONE);
            return;
        }

        if (startDate.equals(today) || today.after(startDate)) {

            if (today.before(endDate) || today.equals(endDate)) {
                mIndicator.setVisibility(View.VISIBLE);
                int indicatorStart = getTimeWidth(startDate, today);

                indicatorStart += getResources().getDimensionPixelSize(R.dimen.lineup_grid_start_padding);
                ((RelativeLayout.LayoutParams) mIndicator.getLayoutParams()).setMarginStart(indicatorStart);
                mIndicator.requestLayout();

                // Begins the tick chain. tickIndicator reposts itself until endDate is reached.
                handler.postDelayed(indicatorUpdater, indicatorUpdateIntervalMs);
            }
            else
                mIndicator.setVisibility(View.GONE);
        }
        else
            mIndicator.setVisibility(View.GONE);

    }

    /**
     * Rebuilds the whole grid from setsByStage. It first finds the earliest start and latest end
     * over all timed sets, draws one ruler label per hour between them, and then adds one header
     * and one cell frame per stage. Every offset is measured from the same earliest start, so
     * ruler and cells line up. It returns early when no set has a start time.
     */
    public final void populateGrid() {
        if (getContext() == null) return;

        // Both containers are emptied first so that a repeat call, such as one from the reload
        // receiver, does not stack duplicate rows and labels.
        mContentView.removeAllViews();
        mTimeContentView.removeAllViews();

        int margin = getResources().getDimensionPixelSize(R.dimen.lineup_grid_item_margin);

        FrameLayout timeView = mTimeContentView;
        // lineupStart is advanced hour by hour in the ruler loop, while gridStart stays fixed as
        // the origin for label offsets.
        Date lineupStart = findEarliestSetStart();
        Date gridStart = findEarliestSetStart();
        Date lineupEnd = null;

        Calendar calendar;

        Iterator<List<UWArtistSet>> iterator = setsByStage.values().iterator();

        List<UWArtistSet> setsInHour;
        Iterator<UWArtistSet> iteratorSets;
        UWArtistSet set;
        Date setEndDate;

        // Finds the latest localized end across all stages, skipping sets without a set time or
        // end time.
        while (iterator.hasNext() ) {
            setsInHour = iterator.next();
            iteratorSets = setsInHour.iterator();

            while (iteratorSets.hasNext()) {
                set = iteratorSets.next();

                if (set.getSetTime() == null)
                    continue;

                setEndDate = set.getSetTime().getLocalizedEndTime();

                if (setEndDate != null && (lineupEnd == null || setEndDate.after(lineupEnd))) {
                    lineupEnd = setEndDate;
                }

            }

        }

        // No set has a start time, so there is nothing to place. The indicator is still refreshed.
        if (lineupStart == null) {
            this.updateIndicator();
            return;
        }

        // Builds two thresholds from the start: 15 and 30 minutes later. With a 240 px hour they
        // measure 60 px and 120 px. A set no wider than 60 px gets no cell at all, and a set no
        // wider than 120 px is drawn without its image.
        calendar = Calendar.getInstance();
        calendar.setTime(lineupStart);
        calendar.add(Calendar.MINUTE, 15);

        Date appContent = calendar.getTime();
        calendar = Calendar.getInstance();
        calendar.setTime(lineupStart);
        calendar.add(Calendar.MINUTE, 30);
        Date largeContent = calendar.getTime();

        int minHourLuminosity = getTimeWidth(lineupStart, appContent);
        int maxHourLuminosity = getTimeWidth(lineupStart, largeContent);

        // Ruler labels use the current event's time zone when it has one, otherwise the device
        // default.
        TimeZone timezone = TimeZone.getDefault();
        UWEvent event = AppSession.getInstance().getCurrentEvent();

        if (event != null) {

            UWEventDate date = event.getDate();

            if (date != null && date.getTimeZone() != null) {
                timezone = date.getTimeZone();
            }
        }

        View timeLabel;
        TextView timeText;

        int labelWidth;
        int leftMargin;
        Calendar nextHour;

        if (lineupStart != null && lineupEnd != null) {

            // Draws one label per hour while lineupStart is before the end. Each label is one hour
            // wide and starts at its offset from gridStart plus the item margin. For example,
            // start 18:00 and end 20:30 give labels at 18, 19 and 20, and the loop stops at 21:00.
            while (lineupStart.before(lineupEnd)) {
                timeLabel = View.inflate(getContext(), R.layout.grid_lu_item_time, null);
                timeText = timeLabel.findViewById(R.id.grid_lu_time_view);
                timeView.addView(timeLabel);

                try {
                    timeText.setText(d.f.a.e.e.q.e_2.e1(lineupStart, 3, null, timezone));
                } catch (DateTimeParseException e) {
                    e.printStackTrace();
                }

                nextHour = GregorianCalendar.getInstance();
                nextHour.setTime(lineupStart);
                nextHour.add(Calendar.HOUR, 1);
                labelWidth = getTimeWidth(lineupStart, nextHour.getTime());
                leftMargin = getTimeWidth(gridStart, lineupStart) + margin;
                ((FrameLayout.LayoutParams) timeLabel.getLayoutParams()).setMarginStart(leftMargin);
                timeLabel.getLayoutParams().width = labelWidth;
                lineupStart = nextHour.getTime();
            }

            // Adds a label at the end time only when the end falls exactly on an hour step, e.g.
            // start 18:00 and end 20:00 give a final 20:00 label. This label keeps its layout's
            // width, and its margin is the offset alone.
            if (lineupStart.equals(lineupEnd)) {
                timeLabel = View.inflate(getContext(), R.layout.grid_lu_item_time, null);
                timeText = timeLabel.findViewById(R.id.grid_lu_time_view);

                try {
                    timeText.setText(d.f.a.e.e.q.e_2.e1(lineupStart, 3, null, timezone));
                } catch (DateTimeParseException e) {
                    e.printStackTrace();
                }

                timeView.addView(timeLabel);
                leftMargin = getTimeWidth(gridStart, lineupStart);
                ((FrameLayout.LayoutParams)timeLabel.getLayoutParams()).setMarginStart(leftMargin);

            }

        }

        View stageHeader;
        LinearLayout.LayoutParams headerParams;

        FrameLayout stageFrame;
        int leftStageMargin;
        int rightStageMargin;

        FrameLayout.LayoutParams contentParams;
        Iterator<String> stageIterator = setsByStage.keySet().iterator();

        List<UWArtistSet> currentStageSets;
        Iterator<UWArtistSet> setIterator;
        UWArtistSet artistSet;
        while (stageIterator.hasNext()) {

            String currentStageName = stageIterator.next();
            currentStageSets = setsByStage.get(currentStageName);

            if (currentStageSets == null)
                continue;

            stageHeader = View.inflate(getContext(), R.layout.grid_lu_item_header, null);
            // The header spans the current screen width, and -2 is WRAP_CONTENT for its height.
            // onConfigurationChanged updates the width later.
            headerParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, -2);
            stageHeader.setLayoutParams(headerParams);
            ((TextView)stageHeader).setText(currentStageName);
            headerViews.add(stageHeader);
            mContentScrollView.addFixedView(stageHeader);
            mContentView.addView(stageHeader);

            leftStageMargin = getResources().getDimensionPixelSize(R.dimen.lineup_grid_start_padding);
            rightStageMargin = getResources().getDimensionPixelSize(R.dimen.lineup_grid_end_padding);

            // The frame holding this stage's cells is padded by the same start padding that
            // updateIndicator adds, so cell offsets and the indicator share one origin.
            stageFrame = (FrameLayout)View.inflate(getContext(), R.layout.grid_lu_content, null);
            contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            stageFrame.setLayoutParams(contentParams);
            stageFrame.setPaddingRelative(leftStageMargin, stageFrame.getPaddingTop(), rightStageMargin, stageFrame.getPaddingBottom());
            mContentView.addView(stageFrame);

            // The origin is the earliest start over all stages, not just this stage, so every row
            // lines up with the ruler.
            Date firstSetDate = findEarliestSetStart();
            setIterator = currentStageSets.iterator();

            while (setIterator.hasNext()) {

                artistSet = setIterator.next();

                // The cell is inflated and tagged before the scheduled-only check, so
                // onArtistClicked can recover the set from the view. A skipped set's cell is
                // simply never added.
                View artistView = View.inflate(getContext(), R.layout.grid_lu_item_artist, null);
                artistView.setTag(artistSet);
                artistView.setOnClickListener(this::onArtistClicked);
                View mainView = artistView.findViewById(R.id.lu_artist_main);

                // Setup the default background for artist cells
                GradientDrawable defaultBackground = (GradientDrawable) mainView.getBackground();
                defaultBackground.setStroke(
                        getResources().getDimensionPixelSize(R.dimen.default_1dp),
                        UWThemeManager.getInstance()
                                      .getActiveTheme()
                                      .getSecondaryColor()
                );

                // Setup active state background for artist cells
                LayerDrawable activeBackground = (LayerDrawable)(b.i.f.ContextResources.d(getContext(), R.drawable.shape_grid_lu_corners_active));

                if (activeBackground != null) {
                    GradientDrawable activeStroke = (GradientDrawable)activeBackground.findDrawableByLayerId(R.id.ll_default);
                    activeStroke.setStroke(getResources().getDimensionPixelSize(R.dimen.default_1dp),

                            UWThemeManager.getInstance().
                                          getActiveTheme().
                                          getSecondaryColor()
                    );

                }

                // Create a state list drawable that holds the active and default backgrounds
                StateListDrawable stateBackground = new StateListDrawable();
                // StateListDrawable picks the first state set that matches. The empty set matches
                // every state, so it must be added after the pressed entry or the active
                // background would never show.
                stateBackground.addState(new int[]{android.R.attr.state_pressed}, activeBackground);
                stateBackground.addState(new int[]{}, defaultBackground);
                mainView.setBackground(stateBackground);

                ViewGroup imageContainer = artistView.findViewById(R.id.lu_artist_image_container);
                ImageView imageView = artistView.findViewById(R.id.lu_artist_image);
                TextView nameText = artistView.findViewById(R.id.lu_artist_name);
                TextView setTimeText = artistView.findViewById(R.id.lu_set_time);
                UWButton scheduleButton = artistView.findViewById(R.id.lu_set_time_schedule_button);
                scheduleButton.setTag(artistSet);
                scheduleButton.setOnClickListener(this::onScheduleButtonClicked);
                String scheduleText = this.getString(R.string.lu_set_time_schedule_add);
                // The button label reflects the current schedule state. In scheduled-only mode,
                // unscheduled sets are skipped here.
                boolean scheduled = LineupLoader.isScheduled(artistSet.getId());

                if (scheduled) {
                    scheduleText = this.getString(R.string.lu_set_time_schedule_remove);
                }

                if (this.scheduledOnly && !scheduled) {
                    continue;
                }

                scheduleButton.setText(scheduleText);
                scheduleButton.setSelected(scheduled);
                String imageUrl = artistSet.getImage();

                // An image is loaded only for a non-empty URL. Otherwise the image view keeps
                // whatever its layout gives it.
                if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
                    imageLoader.url = imageUrl;
                    imageLoader.target = imageView;
                    imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                    imageLoader.fade = true;
                    imageLoader.load(-1);
                }

                nameText.setText(artistSet.getName());
                UWArtistSet.SetTime setTime = artistSet.getSetTime();

                if (setTime != null) {
                    setTimeText.setText(setTime.getSetTimeString());

                    if (firstSetDate == null) {
                        firstSetDate = setTime.getLocalizedStartTime();
                    }

                    // The cell's offset comes from the origin and its width from its duration. For
                    // example, with a 240 px hour, origin 18:00 and set 19:15–20:00: start 300 px,
                    // width 180 px. Because 180 > 120 the image shows, and because 180 > 60 the
                    // cell is added.
                    int setStart = this.getTimeWidth(firstSetDate, setTime.getLocalizedStartTime());
                    int setWidth = this.getTimeWidth(setTime.getLocalizedStartTime(), setTime.getLocalizedEndTime());

                    if (setWidth <= maxHourLuminosity) {
                        imageContainer.setVisibility(View.GONE);
                    } else {
                        imageContainer.setVisibility(View.VISIBLE);
                    }

                    if (setWidth > minHourLuminosity) {
                        stageFrame.addView(artistView);
                        ViewGroup.LayoutParams artistParams = artistView.getLayoutParams();
                        ((FrameLayout.LayoutParams) artistParams).setMarginStart(setStart);
                        artistParams.width = setWidth;
                    }
                }
            }

            // A stage with no placed cells, such as one where every set was filtered by
            // scheduledOnly or too short, loses both its frame and its header.
            if (stageFrame.getChildCount() == 0) {
                ((ViewGroup)stageFrame.getParent()).removeView(stageFrame);
                this.mContentView.removeView(stageHeader);
                this.mContentView.removeView(stageHeader);
            }
        }

        // The indicator is repositioned after every rebuild.
        this.updateIndicator();
    }

    /**
     * Returns the earliest localized start time over every stage, skipping sets without a set time
     * or start. It returns null when no set qualifies or the lists are empty.
     */
    public final Date findEarliestSetStart()
    {
        Iterator<List<UWArtistSet>> mDataHashMapIt = this.setsByStage.values().iterator();
        Date earliestStart = null;

        while (mDataHashMapIt.hasNext())
        {
            List<UWArtistSet> val = mDataHashMapIt.next();
            Iterator<UWArtistSet> arraySets = val.iterator();

            while (arraySets.hasNext())
            {
                UWArtistSet obj = arraySets.next();

                if (obj.getSetTime() == null)
                {
                    continue;
                }

                Date compareStart = obj.getSetTime().getLocalizedStartTime();

                if (compareStart != null && (earliestStart == null || compareStart.before(earliestStart)))
                {
                    earliestStart = compareStart;
                }
            }
        }

        return earliestStart;
    }

    /**
     * Opens the detail fragment for the tapped set. It does nothing unless both a navigator and a
     * current event exist. The artist status defaults to LIST when the event has no data. The
     * activity's current orientation is stored in previousOrientation before portrait is forced.
     */
    public final void onArtistClicked(View pView)
    {
        if (pView.getTag() != null && pView.getTag() instanceof UWArtistSet)
        {
            UWArtistSet itemSelected = (UWArtistSet)pView.getTag();
            FragmentNavigator nav = this.navigator;
            if (nav == null)
            {
                return;
            }

            UWEvent event = AppSession.getInstance().getCurrentEvent();
            if (event == null)
            {
                return;
            }

            UWEventData.ArtistStatus eventArtistStatus = UWEventData.ArtistStatus.LIST; //default
            if ((event.getData() != null)) {
                eventArtistStatus = event.getData().getArtistStatus();
            }

            Fragment currFrag = UWLineupDetailFragment.newInstance(itemSelected.getId(), eventArtistStatus.getStatus(), itemSelected);

            if (currFrag instanceof BaseFragment) {
                BaseFragment frag = (BaseFragment)currFrag;
                // Passes this fragment's parentData on to the detail fragment.
                frag.parentData = this.parentData;
            }

            nav.showFragment(currFrag, itemSelected.getName(), currFrag.getClass().getSimpleName(), true);

            if(getActivity() != null && getActivity() instanceof UWLineupGridActivity){
                UWLineupGridActivity uwActivity = (UWLineupGridActivity) getActivity();
                uwActivity.previousOrientation = uwActivity.getRequestedOrientation();
                uwActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Toggles the set's schedule through LineupLoader. The callback receives success and the new
     * scheduled state, and changes the UI only on success and while the fragment is still
     * attached.
     */
    public void onScheduleButtonClicked(View pView)
    {
        UWButton btnSchedule = (UWButton)pView;

        if (btnSchedule.getTag() != null && btnSchedule.getTag() instanceof UWArtistSet)
        {
            UWArtistSet itemSelected = (UWArtistSet)btnSchedule.getTag();
            LineupLoader.toggleSchedule(itemSelected.getId(), (success, scheduled) -> {

                if (UWLineupGridFragment.this.getContext() != null && UWLineupGridFragment.this.isAdded() && success) {
                    String selectText = UWLineupGridFragment.this.getString(R.string.lu_set_time_schedule_add);
                    if (scheduled) {
                        selectText = UWLineupGridFragment.this.getString(R.string.lu_set_time_schedule_remove);
                    }

                    // Notifies the user only when updateSchedule reports ADDED. The
                    // IllegalStateException catches keep a failed message or button update from
                    // escaping the callback.
                    LineupLoader.ScheduleResult result = LineupLoader.updateSchedule(UWLineupGridFragment.this.getContext(), itemSelected, !scheduled);
                    if (result == LineupLoader.ScheduleResult.ADDED) {
                        try {
                            UWLineupGridFragment.this.showMessage(null, UWLineupGridFragment.this.getString(R.string.note_notification_scheduled, itemSelected.getName()));
                        } catch (IllegalStateException ignored) {
                        }
                    }

                    try {
                        btnSchedule.setSelected(scheduled);
                        btnSchedule.setText(selectText);
                    } catch (IllegalStateException ignored) {
                    }

                }
            });
        }
    }

    /**
     * Pairs with the registration in onResume, so reload broadcasts are handled only while the
     * fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Stop listening for lineup reloads.
        if (this.getContext() != null)
            LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(reloadReceiver);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the hosting grid activity's theme background image while this grid is showing.
        if(getActivity() != null && getActivity() instanceof UWLineupGridActivity) {
            ((UWLineupGridActivity)getActivity()).themeBackgroundImage.setVisibility(View.GONE);
        }

        // Listen for lineup reloads.
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(reloadReceiver, new IntentFilter("ReloadAfterLineupAction"));

    }

    /**
     * Fetches requestedDay sorted by stage then time and builds setsByStage. Only the first key of
     * the returned map is used. If the load fails in scheduled-only mode, the notice replaces the
     * grid; if it fails otherwise, the grid stays visible. Without a requestedDay nothing happens.
     */
    public final void loadLineup()
    {
        if (requestedDay == null)
            return;

        LineupLoader.loadSets(requestedDay, null, LineupLoader.SortMode.STAGE_TIME, scheduledOnly, false, false, (success, items) -> {
            // The callback can arrive after the view is gone, so it is ignored once the views are
            // unbound or the fragment is detached.
            if (mNoticeView == null || mBaseScrollView == null || !isAdded())
                return;

            if (!success || items == null) {
                if (scheduledOnly) {
                    mNoticeView.setVisibility(View.VISIBLE);
                    mBaseScrollView.setVisibility(View.GONE);
                } else {
                    mNoticeView.setVisibility(View.GONE);
                    mBaseScrollView.setVisibility(View.VISIBLE);
                }
                return;
            }

            Map<String, List<UWArtistSet>> allSetsByStage = new LinkedHashMap<>();
            List<UWArtistSet> setsByStage = new LinkedList<>();

            ArrayList<String> arrayDateString = new ArrayList<>(items.keySet());

            if (arrayDateString.size() == 0)
                return;

            List<LineupItem> arraySets = items.get(arrayDateString.get(0));

            if (arraySets == null)
                return;

            String previousStage = "";

            for (LineupItem item : arraySets) {
                UWArtistSet set = null;

                // A set group stands in for its first set. Items of any other type, and sets
                // without a stage, are skipped.
                if (item instanceof UWArtistSet)
                    set = (UWArtistSet) item;
                else if (item instanceof UWArtistSetGroup) {
                    set = ((UWArtistSetGroup)item).getSets().get(0);
                }

                if (set != null) {

                    String currentStageName = set.getStage();

                    if (currentStageName == null)
                        continue;

                    // Sets are grouped by runs: a change of stage stores the finished run. With
                    // STAGE_TIME order, A,A,B,B gives entries A and B. The "" start marks that no
                    // run exists yet. Because put replaces values, a stage that appeared again in
                    // a later run would keep only that run.
                    if (!previousStage.equals(currentStageName) && !previousStage.equals("")) {
                        allSetsByStage.put(previousStage, new LinkedList<>(setsByStage));
                        setsByStage.clear();
                    }

                    setsByStage.add(set);
                    previousStage = currentStageName;
                }
            }

            // Stores the final run, which no stage change follows.
            if (setsByStage.size() > 0) {
                allSetsByStage.put(previousStage, new LinkedList<>(setsByStage));
                setsByStage.clear();
            }

            // An empty grouping returns without touching the views or setsByStage.
            if (allSetsByStage.size() == 0)
                return;

            if (mNoticeView != null)
                mNoticeView.setVisibility(View.GONE);

            if (mBaseScrollView != null)
                mBaseScrollView.setVisibility(View.VISIBLE);

            // Exceptions from the rebuild are printed and not rethrown out of the loader callback.
            try {
                UWLineupGridFragment.this.setsByStage = allSetsByStage;
                populateGrid();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * Changes the filter. When reloadGrid is false, the change is picked up by the next
     * setUserVisibleHint(true) through previousScheduledOnly.
     */
    public void setScheduledOnly(boolean scheduledOnly, boolean reloadGrid)
    {
        this.scheduledOnly = scheduledOnly;

        if (reloadGrid)
            loadLineup();

    }

    /**
     * Moves the indicator to now without changing its visibility. It reposts itself only while now
     * is before endDate, so the chain ends once endDate is reached.
     */
    public final void tickIndicator()
    {
        if (startDate == null)
        {
            return;
        }

        Date now = new Date();

        int indicatorStart = getTimeWidth(startDate, now);
        indicatorStart += getResources().getDimensionPixelSize(R.dimen.lineup_grid_start_padding);
        ((RelativeLayout.LayoutParams) mIndicator.getLayoutParams()).setMarginStart(indicatorStart);
        mIndicator.requestLayout();

        if (!now.equals(endDate) && !now.after(endDate))
        {
            handler.postDelayed(indicatorUpdater, indicatorUpdateIntervalMs);
        }
    }

    // Converts the span between two dates into pixels based on the hour width.
    public final int getTimeWidth(Date timeFrom, Date timeTo)
    {
        // Pixels are hourPixels × minutes / 60 + hours × hourPixels, using integer division. For
        // example, with 200 px per hour, 2 h 45 min gives 150 + 400 = 550 px. It returns 0 when
        // either date is null.
        int pixelsTo = 0;

        if (timeFrom != null && timeTo != null) {
            DurationUnit hours = DurationUnit.HOURS;
            DurationUnit minutes = DurationUnit.MINUTES;
            DurationUnit[] units = {hours, minutes};

            DurationParts period = d.f.a.e.e.q.e_2.A(units, timeFrom, timeTo, null);
            int hoursTo = period.hours;
            int minutesTo = period.minutes;
            int hourPixels = getResources().getDimensionPixelSize(R.dimen.lineup_grid_hour_width);
            pixelsTo = hourPixels * minutesTo / 60 + hoursTo * hourPixels;
        }
        return pixelsTo;
    }

    /**
     * Arguments are copied only into fields that are still null, so values already set by
     * setUserVisibleHint stay. The time ruler is registered with the vertical scroll view through
     * addFixedView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        imageLoader = new ImageLoader(context);

        if (getArguments() != null) {
            if (requestedDay == null && getArguments().containsKey("dayToOpen"))
                requestedDay = getArguments().getString("dayToOpen");

            if (startDate == null && getArguments().containsKey("startDate"))
                startDate = (Date)getArguments().getSerializable("startDate");

            if (endDate == null && getArguments().containsKey("endDate"))
                endDate = (Date)getArguments().getSerializable("endDate");
        }

        int themeColor = UWThemeManager.getInstance().getActiveTheme().getSecondaryColor();
        mIndicator.setBackgroundColor(themeColor);
        mBaseScrollView.addFixedView(mTimeContentView);
    }

    /**
     * This can run before the views exist, so it also reads the arguments. When visible, it loads
     * if nothing is loaded yet or the grid is empty, reloads if scheduledOnly changed while
     * hidden, and otherwise only refreshes the indicator. A NullPointerException from views not
     * yet bound is swallowed. When hidden, it stops indicator ticks.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (getArguments() != null) {
            if (requestedDay == null && getArguments().containsKey("dayToOpen"))
                requestedDay = getArguments().getString("dayToOpen");

            if (startDate == null && getArguments().containsKey("startDate"))
                startDate = (Date)getArguments().getSerializable("startDate");

            if (endDate == null && getArguments().containsKey("endDate"))
                endDate = (Date)getArguments().getSerializable("endDate");
        }

        if (visible) {
            try {
                if (setsByStage == null || mContentView.getChildCount() == 0)
                    loadLineup();
                else if (previousScheduledOnly != scheduledOnly)
                    loadLineup();
                else
                    updateIndicator();

            } catch (NullPointerException e) { }

        }
        else if (handler != null && indicatorUpdater != null)
            handler.removeCallbacks(indicatorUpdater);

        // Recorded after the checks above, so the next call compares against this visibility
        // change.
        this.userVisible = visible;
        previousScheduledOnly = scheduledOnly;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (headerViews.size() == 0)
            return;

        // Headers were sized to the old screen width, so each gets the new width and is laid out
        // again.
        for (View headerView : headerViews) {
            headerView.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
            headerView.requestLayout();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource is assigned before the superclass's onCreateView is called.
        this.layoutResId = R.layout.fragment_lineup_grid;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Empty; loading is driven by setUserVisibleHint and loadLineup instead.
     */
    @Override
    public void setupViews() {}

    @Override
    public void loadContent() {}

}
