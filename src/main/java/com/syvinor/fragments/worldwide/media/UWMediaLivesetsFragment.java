/*
 * Shows a searchable list of livesets that are loaded through LineupLoader when the view is
 * created and are either kept as returned or regrouped into consecutive runs by stage, depending
 * on sortMode. The fragment itself serves as the adapter's data source, click listener and header
 * binder, so group counts, child counts, headers and rows are all read from displayedItems.
 * displayedItems starts as allItemsByStage and is replaced by the search filter's output. Deep
 * link requests that arrive before the list has items, or while the fragment is not resumed, are
 * parked in pendingRequest and replayed from setupRecyclerView or onResume. A KeyboardHelper
 * attached in onStart changes the list's bottom padding while the soft keyboard is open.
 */
package com.syvinor.fragments.worldwide.media;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.objects.UWLivesetItem;
import com.syvinor.uwcore.adapters.decoration.UWHeaderDecoration;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import app.lib.common.helpers.format.dates.DateUtils;
import unnamed.MainActivity;
import app.main.lineup.LineupLoader;
import app.main.common.util.ItemPredicate;
import app.main.common.util.KeyboardHelper;
import com.syvinor.uwcore.utils.DeviceUtils;
import app.main.common.adapters.LineupAdapter;
import app.main.common.adapters.SectionedAdapter;
import app.main.common.adapters.decoration.StickyHeaderDecoration;
import app.main.common.fragments.host.FragmentHost;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import app.main.common.images.ImageLoader;
import app.main.common.images.ImageScrollListener;
import app.main.common.deeplink.DeepLinkData;
import app.main.common.events.LinkEvent;
import time.core.api.format.DateParseException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment displaying a list of livesets.
 */

public class UWMediaLivesetsFragment extends BaseFragment
        implements SectionedAdapter.DataSource,
        SectionedAdapter.ItemClickListener,
        LineupAdapter.HeaderBinder,
        LineupAdapter.HeaderStateListener,
        SectionedAdapter.FilterProvider, UWTextField.Delegate {

    /**
     * Factory that stores the given id in the arguments bundle under "uniqueId", so the value
     * survives when the system recreates the fragment.
     */
    public static Fragment newInstance(int uniqueId) {

        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        Fragment fragment = new UWMediaLivesetsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in onStart and detached in both onStop and onDestroyView, so keyboard callbacks only
     * arrive between start and stop.
     */
    public KeyboardHelper keyboardHelper;
    /**
     * Bottom padding the list had before the keyboard appeared; it is written when the keyboard
     * shows and restored when it hides.
     */
    public int savedPaddingBottom;
    /**
     * Deep link that could not be handled yet; it is cleared right after it is replayed so the
     * same video is not opened twice.
     */
    public DeepLinkData pendingRequest;
    /**
     * Chooses both the data layout and the UI: STAGES means one group per stage with sticky
     * headers, and any other mode reads a single list under the "all" key with the stage shown on
     * each row.
     */
    public LineupLoader.SortMode sortMode = LineupLoader.SortMode.ALPHABETICAL;
    /**
     * Full, unfiltered data keyed by group name; the search filter always starts from this map.
     */
    public Map<String, List<UWLivesetItem>> allItemsByStage = new LinkedHashMap<>();
    /**
     * What the adapter currently shows: either the same map instance as allItemsByStage or the
     * filter's result. LinkedHashMap keeps insertion order, which is the order groups are indexed
     * in.
     */
    public Map<String, List<UWLivesetItem>> displayedItems = new LinkedHashMap<>();
    public LineupAdapter livesetAdapter;
    public ImageLoader imageLoader;
    public UWButton selectedTabButton;

    @BindView
    public UWHeaderDecoration mHeaderView;

    @BindView
    public RecyclerView mRecyclerView;

    @BindView
    public UWImageButton mSearchClearButton;

    @BindView
    public UWTextField mSearchTextView;

    // Artist List button
    @BindView
    public UWButton mArtistListButton;

    // Artist Stages button
    @BindView
    public UWButton mArtistStagesButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId is set before delegating to the base implementation so that it is in place when
        // that call runs.
        layoutId = R.layout.fragment_media_livesets;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        // A single loader is shared by the scroll listener and by every row bind, which sets its
        // url and target fields just before each load.
        imageLoader = new ImageLoader(getActivity());

        // Use linear layout for recycler view.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Row heights can differ, so the list is not marked fixed size.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.addOnScrollListener(new ImageScrollListener(imageLoader));
        mHeaderView.attachTo(mRecyclerView);

        mSearchTextView.setDelegate(this);
        // The list tab starts selected, so its selected-state background from the drawables below
        // is shown first.
        selectedTabButton = mArtistListButton;
        if (selectedTabButton != null) {
            selectedTabButton.setSelected(true);
        }

        if (getActivity() != null) {
            // The active shapes are tinted with the theme's primary colour using SRC_IN, which
            // keeps each shape's alpha and replaces its colour.
            int color = UWThemeManager.getInstance().getActiveTheme().getPrimaryColor();
            if (mArtistListButton != null) {
                Drawable backgroundNormal = ContextCompat.getDrawable(getActivity(), R.drawable.shape_swapper_normal_start);
                Drawable backgroundActive = getActivity().getDrawable(R.drawable.shape_swapper_active_start);
                if (backgroundActive != null) {
                    backgroundActive.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                StateListDrawable stateListDrawable = new StateListDrawable();
                // The selected state must be added before the empty state set, because
                // StateListDrawable uses the first entry that matches and the empty set matches
                // every state.
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, backgroundActive);
                stateListDrawable.addState(new int[0], backgroundNormal);
                mArtistListButton.setBackground(stateListDrawable);

            }

            if (mArtistStagesButton != null) {
                Drawable backgroundNormal = ContextCompat.getDrawable(getActivity(), R.drawable.shape_swapper_normal_end);
                Drawable backgroundActive = getActivity().getDrawable(R.drawable.shape_swapper_active_end);
                if (backgroundActive != null) {
                    backgroundActive.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, backgroundActive);
                stateListDrawable.addState(new int[0], backgroundNormal);
                mArtistStagesButton.setBackground(stateListDrawable);

            }
        }

        // The load runs after the layout manager and header view are attached, because its
        // callback ends in setupRecyclerView, which adds decorations to this list.
        loadLivesets();
    }

    @Override
    public void onStart() {
        super.onStart();

        View root = rootView;
        if (root == null) {
            return;
        }
        // The helper reports keyboard visibility and height to adjustPaddingForKeyboard; it needs
        // rootView, so nothing is attached when the view is gone.
        keyboardHelper = KeyboardHelper.attach(root, this::adjustPaddingForKeyboard);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Open a liveset that was requested while the fragment was not resumed
        if (pendingRequest != null && displayedItems.size() > 0) {
            openLivesetFromRequest(pendingRequest);
            pendingRequest = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (keyboardHelper != null) {
            keyboardHelper.detach();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (keyboardHelper != null) {
            keyboardHelper.detach();
        }
    }

    @Override
    public String getTitle() {
        return "liveset";
    }

    @Override
    public void onBecameVisible() {

    }

    @Override
    public void onBecameHidden() {

    }

    @Override
    public void onNavigationEvent(LinkEvent event, DeepLinkData request) {

        // Only events whose runtime class is exactly MainActivity are handled; all others are
        // ignored.
        if (event.getClass() != MainActivity.class) {
            return;
        }

        // If the list isn't loaded or the fragment isn't resumed, keep the request until the list is set up or the fragment resumes.
        if (displayedItems.size() == 0 || !isResumed()) {
            // Parked here and replayed by onResume or by setupRecyclerView, whichever happens
            // first with loaded items; a later request overwrites an earlier unhandled one.
            pendingRequest = request;
        } else {
            openLivesetFromRequest(request);
        }
    }

    /**
     * Open a liveset video from a deep link request.
     */
    private void openLivesetFromRequest(DeepLinkData request) {
        // Find the liveset the user is looking for.
        final Integer id = (Integer) request.getParameter("id");
        // A missing or null "id" parameter ends the method early, and in that case the request is
        // not marked handled.
        if (id == null) {
            return;
        }

        UWLivesetItem requestedLiveset = null;
        // Searches each group of the currently displayed, possibly filtered, map in order and
        // stops at the first match, so an item hidden by the search cannot be opened this way.
        for (List<UWLivesetItem> itemList : displayedItems.values()) {
            int index = DateUtils.indexOf(itemList, new ItemPredicate() {
                @Override
                public boolean test(Object o) {
                    UWLivesetItem lsItem = (UWLivesetItem) o;
                    return lsItem.getId() == id;
                }
            });

            if (index != -1) {
                requestedLiveset = itemList.get(index);
                break;
            }
        }

        if (requestedLiveset != null) {
            openVideo(requestedLiveset);
        }

        // The request is marked handled even when no liveset matched the id.
        request.handled = true;
    }


    @Override
    public void onSelectionChanged(UWTextField textField, int id) {

    }

    @Override
    public void onTextChanged(UWTextField textField, CharSequence chars) {

        if (livesetAdapter == null) {
            return;
        }
        // Each text change runs a new asynchronous filter pass; its publishResults replaces
        // displayedItems and refreshes the adapter.
        livesetAdapter.getFilter().filter(chars);
    }

    @Override
    public void afterTextChanged(UWTextField textField, Editable editable) {

    }

    @Override
    public void onFocusChanged(UWTextField textField, boolean hasFocus) {

    }

    @OnClick
    public void onSearchClearClick() {
        // Clearing the text triggers onTextChanged with empty input, and the filter then restores
        // the full list.
        mSearchTextView.setText(null);
    }

    @Override
    public void onSearchFocused(UWTextField textField) {
        mSearchClearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchUnfocused(UWTextField textField) {
        // The clear button stays visible after focus is lost if the field still holds text, so the
        // search can still be cleared.
        if (textField.getText().length() == 0) {
            mSearchClearButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called by KeyboardHelper. On hide, focus leaves the search field and the saved bottom
     * padding is restored. On show, the current padding is saved first and then replaced by the
     * keyboard height minus the host content height. When the host or its content layout is
     * missing, containerHeight stays 0, so a 900 px keyboard gives 900 px of padding.
     */
    public void adjustPaddingForKeyboard(boolean visible, int keyboardHeight) {
        if (!visible) {
            if (mSearchTextView != null) {
                mSearchTextView.editText.clearFocus();
            }

            mRecyclerView.setPaddingRelative(mRecyclerView.getPaddingStart(), mRecyclerView.getPaddingTop(),
                    mRecyclerView.getPaddingEnd(), savedPaddingBottom);

        } else {
            // Saved before it is overwritten below; if show is reported twice without a hide, the
            // second call saves the already enlarged padding.
            savedPaddingBottom = mRecyclerView.getPaddingBottom();

            int containerHeight = 0;
            FragmentHost fragmentHost = getFragmentHost();
            if (fragmentHost != null && fragmentHost.contentLayout != null) {
                containerHeight = fragmentHost.contentLayout.getHeight();
            }

            mRecyclerView.setPaddingRelative(mRecyclerView.getPaddingStart(), mRecyclerView.getPaddingTop(),
                    mRecyclerView.getPaddingEnd(), keyboardHeight - containerHeight);
        }
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }

        if (null != mSearchTextView) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was opened explicitly by the user,
                // for example by a long press on the menu key.
                inputManager.hideSoftInputFromWindow(mSearchTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void loadLivesets() {
        // The callback picks the layout from sortMode at the moment it runs. Success with data
        // fills both maps and shows the list; failure or missing data leaves both maps empty and
        // hides the list. Either way setupRecyclerView runs afterwards.
        LineupLoader.load(null, null, sortMode, true, false,false, (success, data) -> {
            if (sortMode == LineupLoader.SortMode.STAGES) {
                if (success && data != null && data.get("all") != null) {
                    // Splits the flat "all" list into runs of consecutive items that share a
                    // stage. For stages A, A, B the result is {A:[a1,a2], B:[b1]}; items with a
                    // null or empty stage are skipped.
                    HashMap<String, List<UWLivesetItem>> sortedData = new LinkedHashMap<>();
                    List<UWLivesetItem> result = new LinkedList<>();
                    String prevStage = "";
                    for (UWLivesetItem livesetItem : data.get("all")) {
                        String stage = livesetItem.getStage();
                        if (stage != null && !livesetItem.getStage().equals("")) {
                            // A run is closed only when the stage changes and the run has items;
                            // the last run is stored after the loop ends.
                            if (result.size() > 0 && !prevStage.equals(stage)) {
                                sortedData.put(prevStage, result);
                                result = new LinkedList<>();
                            }
                            result.add(livesetItem);
                            prevStage = stage;
                        }
                    }
                    sortedData.put(prevStage, result);

                    allItemsByStage = sortedData;
                    // The two fields then point to the same map, which is also what the filter
                    // returns for an empty query.
                    displayedItems = allItemsByStage;
                    if (mRecyclerView != null) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    allItemsByStage = new LinkedHashMap<>();
                    displayedItems = new LinkedHashMap<>();
                    if (mRecyclerView != null) {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (success && data != null) {
                    allItemsByStage = data;
                    displayedItems = allItemsByStage;
                    if (mRecyclerView != null) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    allItemsByStage = new LinkedHashMap<>();
                    displayedItems = new LinkedHashMap<>();
                    if (mRecyclerView != null) {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
            setupRecyclerView();
        });
    }

    /**
     * Creates the adapter on the first call and only refreshes it on later calls, then rebuilds
     * the decorations and replays any parked deep link. It returns early when the view is gone,
     * leaving pendingRequest in place.
     */
    private void setupRecyclerView() {

        if (mRecyclerView == null) {
            return;
        }

        if (livesetAdapter == null) {

            // The int array lists the child view ids in each row layout that the adapter looks up;
            // onBindChildViewHolder fetches views by the same ids.
            livesetAdapter = new LineupAdapter(R.layout.lv_item_liveset, new int[]{
                    R.id.ls_artist_image,
                    R.id.ls_artist_name,
                    R.id.ls_day_info,
                    R.id.ls_stage_name,
            }, this, this, this, this);
            livesetAdapter.headerListener = this;
            mRecyclerView.setAdapter(livesetAdapter);
        } else {
            livesetAdapter.refresh();
        }

        // Clear the 2nd position (sticky decoration) if available.
        try {
            // Index 1 is the slot where the sticky decoration is inserted below, so a previous one
            // is removed before another is added; fewer than two decorations raises the exception,
            // which is ignored.
            mRecyclerView.removeItemDecorationAt(1);
        } catch (IndexOutOfBoundsException ignored) {
        }

        int color = Color.LTGRAY;
        if (getActivity() != null) {
            // Falls back to light grey when the fragment has no activity.
            color = ContextCompat.getColor(getActivity(), R.color.DividerColor);
        }
        mRecyclerView.addItemDecoration(new SectionedAdapter.DividerDecoration(getResources().getDimensionPixelSize(R.dimen.lv_divider_height), color));

        if (sortMode == LineupLoader.SortMode.STAGES) {
            try {
                // Inserted at index 1 to match the removal above. The catch covers RecyclerView
                // refusing decoration changes while it is computing layout or scrolling.
                mRecyclerView.addItemDecoration(new StickyHeaderDecoration(livesetAdapter), 1);
            } catch (IllegalStateException ignored) {
            }
        }

        // Open a liveset that was requested before the list was ready
        if (pendingRequest != null) {
            openLivesetFromRequest(pendingRequest);
            pendingRequest = null;
        }
    }

    @Override
    public int getHeaderLayoutId(LineupAdapter adapter) {
        return R.layout.lv_header_ls_stage;
    }

    @Override
    public void onBindHeader(LineupAdapter adapter, int groupIndex, View headerView) {

        String stageKey;
        // Groups are indexed by their position in the key set, so the header for groupIndex 1
        // shows the second stage inserted into displayedItems.
        ArrayList<String> stageNames = new ArrayList<String>(displayedItems.keySet());

        if (stageNames.size() > 0 && groupIndex >= 0) {
            stageKey = stageNames.get(groupIndex);
        } else {
            return;
        }

        // Setup stage header name
        TextView stageNameTextView = headerView.findViewById(R.id.lv_header_stage);
        if (stageNameTextView != null) {
            stageNameTextView.setText(stageKey);
        }
    }

    @Override
    public void onHeaderStateChanged(int position, RecyclerView.ViewHolder holder,
                                     LineupAdapter.HeaderState oldState, LineupAdapter.HeaderState newState) {
        if (getActivity() == null) {
            return;
        }

        // A header leaving the unknown state only matters when it becomes sticky; any other first
        // transition is ignored.
        if (oldState == LineupAdapter.HeaderState.UNDEFINED && newState != LineupAdapter.HeaderState.STICKY) {
            return;
        }

        if (newState == LineupAdapter.HeaderState.STICKY) {
            // Coming from a hidden or unknown state, show the sticky background without animating
            if (oldState == LineupAdapter.HeaderState.HIDING || oldState == LineupAdapter.HeaderState.UNDEFINED) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.headerSectionAlpha));
                return;
            }
            ObjectAnimator animator = ObjectAnimator.ofObject(holder.itemView, "backgroundColor", new ArgbEvaluator(),
                    Color.TRANSPARENT, ContextCompat.getColor(getActivity(), R.color.headerSectionAlpha));
            // Fades from transparent to the header colour over 130 ms; the "backgroundColor"
            // property is animated through the view's setBackgroundColor.
            animator.setDuration(130L);
            animator.setStartDelay(0L);
            animator.start();
        } else if (newState == LineupAdapter.HeaderState.NORMAL) {
            // Coming from HIDING the background is reset at once; otherwise it fades back to
            // transparent over 130 ms. A new state of HIDING is not handled, so the background is
            // left as it is.
            if (oldState == LineupAdapter.HeaderState.HIDING) {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            ObjectAnimator animator = ObjectAnimator.ofObject(holder.itemView, "backgroundColor", new ArgbEvaluator(),
                    ContextCompat.getColor(getActivity(), R.color.headerSectionAlpha), Color.TRANSPARENT);
            animator.setDuration(130L);
            animator.setStartDelay(0L);
            animator.start();
        }
    }

    @Override
    public boolean isStickyGroup(int groupIndex) {
        // Every group is sticky in stage mode and none in any other mode; the index itself is not
        // used.
        return sortMode == LineupLoader.SortMode.STAGES;
    }

    @Override
    public int getGroupCount(SectionedAdapter sectionedAdapter) {
        return displayedItems.size();
    }

    @Override
    public int getChildCount(SectionedAdapter sectionedAdapter, int groupIndex) {

        // In stage mode the group index selects a key by position in the key set; in any other
        // mode only the "all" list is counted, whatever groupIndex is.
        if (sortMode == LineupLoader.SortMode.STAGES) {
            if (displayedItems.size() <= 0) {
                return 0;
            }

            String stageTitle = new ArrayList<String>(displayedItems.keySet()).get(groupIndex);
            if (displayedItems.get(stageTitle) == null) {
                return 0;
            }
            return displayedItems.get(stageTitle).size();
        }

        if (displayedItems.get("all") == null) {
            return 0;
        }
        return displayedItems.get("all").size();
    }

    @Override
    public void onBindChildViewHolder(SectionedAdapter.ChildViewHolder childViewHolder, SectionedAdapter.ChildPosition childPosition) {

        List<UWLivesetItem> childItems;

        if (sortMode == LineupLoader.SortMode.STAGES) {
            String stageTitle = new ArrayList<String>(displayedItems.keySet()).get(childPosition.groupIndex);
            childItems = displayedItems.get(stageTitle);
        } else {
            childItems = displayedItems.get("all");
        }

        // Guards against a group that is missing or empty and an index outside the list, which can
        // happen while displayedItems is being swapped by the filter.
        if (childItems == null || childItems.size() <= 0 || childPosition.childIndex < 0 || childPosition.childIndex >= childItems.size()) {
            return;
        }

        // Get Liveset Items
        UWLivesetItem item = childItems.get(childPosition.childIndex);

        // Setup Liveset Artist name
        TextView artistNameTextView = (TextView) childViewHolder.findView(R.id.ls_artist_name);
        if (artistNameTextView != null) {
            artistNameTextView.setText(item.getName());
        }

        TextView artistDayInfoTextView = (TextView) childViewHolder.findView(R.id.ls_day_info);
        if (artistDayInfoTextView != null) {
            String startTimeString = item.getDate();
            if (startTimeString != null) {
                try {
                    // The stored date is parsed as year-month-day with a US locale, then shown in
                    // the device locale as the full weekday name, a dash, the full month name and
                    // a two-digit day. A parse failure is only logged and leaves the previous text
                    // in the view.
                    Date date = DateUtils.parseDate(startTimeString, "yyyy-MM-dd", Locale.US);
                    if (date != null) {
                        artistDayInfoTextView.setText(DateUtils.formatDate(date, "EEEE '-' MMMM dd", Locale.getDefault()));
                    }
                } catch (ParseException | DateParseException e) {
                    e.printStackTrace();
                }
            }
        }

        TextView stageNameTextView = (TextView) childViewHolder.findView(R.id.ls_stage_name);
        if (stageNameTextView != null) {
            // The stage is printed on each row only in alphabetical mode, because stage mode
            // already shows it in the group header.
            if (sortMode == LineupLoader.SortMode.ALPHABETICAL) {
                stageNameTextView.setVisibility(View.VISIBLE);
                stageNameTextView.setText(item.getStage());
            } else {
                stageNameTextView.setVisibility(View.GONE);
            }
        }

        ImageView imageView = (ImageView) childViewHolder.findView(R.id.ls_artist_image);
        if (imageView != null && imageLoader != null) {
            String imageUrl = item.getImage();
            if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
                // The shared loader's fields are set right before the load call that uses them, so
                // these assignments must stay ahead of loadVisible or deferLoad.
                imageLoader.url = imageUrl;
                imageLoader.target = imageView;
                imageLoader.placeholderRes = (R.drawable.ic_placeholder_layer_list);
                imageLoader.animate = true;
                int position = childViewHolder.getPosition();
                if (DeviceUtils.supportsImageLoading()) {
                    // Loads at once when the list is idle; during scrolling the load is deferred
                    // by position, and the ImageScrollListener registered on the same loader is
                    // attached to this list.
                    if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        imageLoader.loadVisible(position);
                    } else {
                        imageLoader.deferLoad(position);
                    }
                } else {
                    // Devices that do not support image loading get the placeholder drawable
                    // instead of a network image.
                    imageView.setImageResource(R.drawable.ic_placeholder_layer_list);
                }
            }
        } else if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_placeholder_layer_list);
        }
    }

    @Override
    public void onChildClick(SectionedAdapter sectionedAdapter, SectionedAdapter.ChildPosition childPosition, View view) {

        List<UWLivesetItem> liveset;

        // Looks up the clicked item the same way onBindChildViewHolder does, so the item clicked
        // is the one that was bound at that position.
        if (sortMode == LineupLoader.SortMode.STAGES) {
            String stageTitle = new ArrayList<String>(displayedItems.keySet()).get(childPosition.groupIndex);
            liveset = displayedItems.get(stageTitle);
        } else {
            liveset = displayedItems.get("all");
        }

        if (liveset == null || liveset.size() <= 0 || childPosition.childIndex < 0 || childPosition.childIndex >= liveset.size()) {
            return;
        }

        UWLivesetItem liveSetItem = liveset.get(childPosition.childIndex);
        openVideo(liveSetItem);
    }

    private void openVideo(UWLivesetItem item) {
        // Launch the video activity for this liveset
        Intent intent = new Intent(requireActivity(), UWYouTubeVideoActivity.class);
        // Only the item's YouTube id is passed, under the "UWYoutubeVideoKey" extra;
        // requireActivity throws if the fragment is no longer attached.
        intent.putExtra("UWYoutubeVideoKey", item.getYoutubeId());
        startActivity(intent, null);
    }

    // Allow us to filter data base on search text
    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android runs performFiltering on a worker thread and
        // publishResults on the main thread, so only publishResults touches the adapter.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                Map<String, List<UWLivesetItem>> filteredResult = new LinkedHashMap<>();
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    // An empty query returns the full map itself rather than a copy, so
                    // displayedItems again shares the instance with allItemsByStage.
                    filteredResult = allItemsByStage;
                } else {
                    List<String> allStages = new LinkedList<>(allItemsByStage.keySet());
                    List<UWLivesetItem> result = new LinkedList<>();
                    String prevStage = "";
                    for (String stage : allStages) {
                        prevStage = stage;
                        for (UWLivesetItem livesetItem : allItemsByStage.get(stage)) {
                            String livesetItemName = livesetItem.getName();
                            // Items with an empty name are skipped, and items with a null stage
                            // never match, even if the name does.
                            if (livesetItemName.equals("")) {
                                continue;
                            }

                            String artistStage = livesetItem.getStage();
                            // Matching is a case-insensitive substring test on either the name or
                            // the stage, so searching "main" keeps every item on a stage whose
                            // name contains "Main".
                            if (artistStage != null && (livesetItemName.toLowerCase().contains(charString.toLowerCase()) ||
                                    artistStage.toLowerCase().contains(charString.toLowerCase())) && !result.contains(livesetItem)) {
                                result.add(livesetItem);
                            }
                        }

                        // After each stage, the matches gathered so far are copied into the result
                        // under that stage and the buffer is cleared, so a stage with no matches
                        // gets no entry. For {A:[DJ One], B:[Band]} and query "dj" the result is
                        // {A:[DJ One]}.
                        if (!filteredResult.containsKey(prevStage) && result.size() > 0) {
                            filteredResult.put(prevStage, new LinkedList<>(result));
                            result.clear();
                        }
                    }

                    // Flushes anything still buffered under the last stage; the copy in new
                    // LinkedList keeps the stored list independent of the buffer that clear()
                    // empties.
                    if (!prevStage.equals("") && result.size() > 0 && !filteredResult.containsKey(prevStage)) {
                        filteredResult.put(prevStage, new LinkedList<>(result));
                        result.clear();
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResult;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked; performFiltering always stores a map of stage name to
                // liveset list here, and refresh makes the adapter re-read counts and rows from
                // the new map.
                displayedItems = (Map<String, List<UWLivesetItem>>) filterResults.values;
                livesetAdapter.refresh();
            }
        };
    }
}
