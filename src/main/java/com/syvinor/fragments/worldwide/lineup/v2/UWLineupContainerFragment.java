/*
 * Shows the lineup screen, or a previous-lineup child fragment when the event's app status is
 * OFFSEASON, REGISTRATION or TICKETS. For a live lineup, onViewCreated asks LineupLoader for the
 * event days, rebuilds dayTabs from the result, picks a starting page and only then calls
 * setupPager, because the adapter reads getCount, getPageTitle and getItem from dayTabs. Sort
 * modes, reversed flags, excluded stage ids and the favorites and scheduled flags live on this
 * container, keyed by artist status where needed. They are copied into each UWLineupListFragment
 * when getItem creates it and compared again when a page is selected. Search text is sent to the
 * selected list's adapter filter, and a KeyboardHelper attached in onStart and unbound in onStop
 * adjusts the pager's bottom padding to the keyboard.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.activities.worldwide.UWLineupGridActivity;
import com.syvinor.fragments.worldwide.lineup.UWPreviousLineupFragment;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventData;
import com.syvinor.objects.UWEventDate;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import d.f.a.e.e.q.e_2;
import unnamed.LineupLoader;
import unnamed.KeyboardHelper;
import unnamed.FontLoader;
import unnamed.LineupPagerAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.HeaderDrawableBuilder;
import unnamed.AppSession;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import k.b.a.v.DateTimeParseException;

/**
 * Supplies the pager adapter's page count, titles and page fragments, listens to the search field,
 * and receives changes from the sort and filter sheets.
 */
public class UWLineupContainerFragment extends BaseFragment implements LineupPagerAdapter.Callbacks, UWTextField.TextListener, UWLineupSortSheetFragment.SortDelegate, UWLineupFilterSheetFragment.FilterSheetDelegate {
    @BindView(R.id.lineup_container_pager)
    public ViewPager mPager;
    @BindView(R.id.lineup_parent_tab_strip)
    public PagerTabStrip mTabStrip;
    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;
    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;
    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;
    @BindView(R.id.lineup_sort_button)
    public UWImageButton mSortButton;
    @BindView(R.id.lineup_filter_button)
    public UWImageButton mFilterButton;
    @BindView(R.id.lineup_grid_button)
    public UWImageButton mGridButton;
    @BindView(R.id.lineup_search_field)
    public UWTextField mSearchTextView;
    @BindView(R.id.lineup_search_clear)
    public UWImageButton mSearchClearButton;
    @BindView(R.id.lineup_container_previous_lineups)
    public FrameLayout mPreviousLineupContainer;
    @BindView(R.id.lineup_search_container)
    public LinearLayout mSearchContainer;

    /**
     * Index of the selected pager page. It is set to the computed starting page just before
     * setupPager, then updated in onPageSelected, and onFilterClick uses it to find the day of the
     * visible tab.
     */
    public int currentPage = 0;
    /**
     * One map per pager page, all with a "label" key. Day pages also carry "date", and entries
     * built from a start and end range also carry "start" and "end". The all-days tab has no
     * "date", which is why its list fragment gets a null dayFilter.
     */
    public List<Map<String, String>> dayTabs = new LinkedList<>();
    /**
     * List fragment of the selected page. It stays null until setupPager or a page selection finds
     * a UWLineupListFragment, and search, filters and sort syncing act only on it.
     */
    public UWLineupListFragment currentListFragment;
    public UWLineupSortSheetFragment sortSheet;
    public UWLineupFilterSheetFragment filterSheet;
    /**
     * Status used as the key into sortModes and sortFlags and handed to the sort sheet. It is LIST
     * on the all-days page and artistStatus on day pages.
     */
    public UWEventData.ArtistStatus currentStatus;
    /**
     * Sort mode chosen per status. A status with no entry hands a null sortOrder to the list
     * fragment.
     */
    public Map<UWEventData.ArtistStatus, LineupLoader.SortMode> sortModes = new HashMap<>();
    /**
     * Explicit reversed choices per status. A missing key means the default applies, which is
     * reversed only for TIMES.
     */
    public Map<UWEventData.ArtistStatus, Boolean> sortFlags = new HashMap<>();
    /**
     * Stage ids the user switched off in the filter sheet. Each list fragment gets its own copy as
     * emptyIds, and the filter sheet receives the list as its excluded ids.
     */
    public List<Integer> selectedStageIds = new LinkedList<>();
    public boolean favoritesOnly = false;
    public boolean scheduledOnly = false;
    /**
     * Handle returned by KeyboardHelper.attach in onStart, so the keyboard listener exists only
     * between onStart and onStop.
     */
    public KeyboardHelper unbinder;
    /**
     * Defaults that apply until onViewCreated reads the event data. With no event, OFFSEASON keeps
     * this screen on the previous-lineup view.
     */
    public UWEventData.AppStatus appStatus = UWEventData.AppStatus.OFFSEASON;
    public UWEventData.ArtistStatus artistStatus = UWEventData.ArtistStatus.LIST;

    public UWLineupContainerFragment() {
        // Keeps currentStatus equal to artistStatus, LIST by default, before any event data is
        // read.
        currentStatus = artistStatus;
    }

    /**
     * Packs the two values into the arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static Fragment newInstance(int uniqueId, boolean keepInHistory) {
        Fragment fragment = new UWLineupContainerFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("uniqueId", uniqueId);
        arguments.putBoolean("keepInHistory", keepInHistory);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Must run after dayTabs is filled, since the adapter takes its page count, titles and
     * fragments from this container through the Callbacks interface.
     */
    public final void setupPager() {
        LineupPagerAdapter adapter = new LineupPagerAdapter(getChildFragmentManager(), this);
        mPager.setAdapter(adapter);
        // Keeps one page on each side of the selected one alive, so neighbouring list fragments
        // keep their state while the user swipes.
        mPager.setOffscreenPageLimit(1);

        // The starting page is set before the listener is added, so this initial selection does
        // not reach onPageSelected. The check at the end of the method takes its place.
        mPager.setCurrentItem(currentPage);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Page callbacks can still arrive after the fragment has left its activity.
                // Touching child fragments or resources then would act on a dead screen.
                if (!isAdded() || isDetached())
                    return;

                // getItem returns a plain Fragment for an out-of-range index, and instanceof is
                // false for null as well, so either case leaves the current state untouched.
                if (!(adapter.getFragment(pageIndex) instanceof UWLineupListFragment))
                    return;

                currentPage = pageIndex;
                currentListFragment = (UWLineupListFragment) adapter.getFragment(pageIndex);

                if (currentListFragment != null) {

                    // The all-days page always lists by LIST. A saved STAGE_ALPHABETICAL for LIST
                    // is turned back into ALPHABETICAL.
                    if (currentListFragment.dayFilter == null) {
                        currentStatus = UWEventData.ArtistStatus.LIST;
                        LineupLoader.SortMode sortMode = sortModes.get(currentStatus);
                        if (sortMode != null && sortMode == LineupLoader.SortMode.STAGE_ALPHABETICAL) {
                            sortModes.put(currentStatus, LineupLoader.SortMode.ALPHABETICAL);
                        }
                    } else {
                        // Day pages use the event's artist status. A saved ALPHABETICAL becomes
                        // STAGE_ALPHABETICAL unless that status is LIST; for example, TIMES with
                        // ALPHABETICAL stored is switched to STAGE_ALPHABETICAL before it is
                        // copied to the fragment.
                        currentStatus = artistStatus;
                        LineupLoader.SortMode sortMode = sortModes.get(currentStatus);
                        if (sortMode != null && sortMode == LineupLoader.SortMode.ALPHABETICAL && currentStatus != UWEventData.ArtistStatus.LIST) {
                            sortModes.put(currentStatus, LineupLoader.SortMode.STAGE_ALPHABETICAL);
                        }
                    }

                    // The default is reversed only on a page that lists by TIMES. An explicit
                    // choice saved through setSortState for this status overrides it.
                    boolean sortReversed = currentStatus == UWEventData.ArtistStatus.TIMES;
                    if (sortFlags.containsKey(currentStatus))
                        sortReversed = sortFlags.get(currentStatus);

                    // dirty collects whether any container setting differs from what the fragment
                    // already holds, so loadArtists runs once, and only when something changed.
                    boolean dirty = false;
                    LineupLoader.SortMode sortMode = sortModes.get(currentStatus);
                    List<Integer> emptyIds = selectedStageIds;
                    boolean favOnly = favoritesOnly;
                    boolean schedOnly = scheduledOnly;

                    if (currentStatus != currentListFragment.status) {
                        currentListFragment.status = currentStatus;
                        dirty = true;
                    }

                    if (sortMode != currentListFragment.sortOrder) {
                        currentListFragment.sortOrder = sortMode;
                        dirty = true;
                    }

                    if (sortReversed != currentListFragment.sortReversed) {
                        currentListFragment.sortReversed = sortReversed;
                        dirty = true;
                    }

                    // The fragment receives its own copy of the stage list, so later edits to
                    // selectedStageIds do not change it directly.
                    if (currentListFragment.emptyIds != emptyIds) {
                        currentListFragment.emptyIds = new LinkedList<>(emptyIds);
                        dirty = true;
                    }

                    if (currentListFragment.favoritesOnly != favOnly) {
                        currentListFragment.favoritesOnly = favOnly;
                        dirty = true;
                    }

                    if (currentListFragment.scheduledOnly != schedOnly) {
                        currentListFragment.scheduledOnly = schedOnly;
                        dirty = true;
                    }

                    // Reloads once, after every changed field has been written, so the list is
                    // built from the complete new settings.
                    if (dirty)
                        currentListFragment.loadArtists();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Because the initial selection skipped the listener, the fragment already at the starting
        // page is adopted here and its status becomes currentStatus.
        if (adapter.getFragment(this.currentPage) instanceof UWLineupListFragment)
            currentStatus = (currentListFragment = (UWLineupListFragment) adapter.getFragment(this.currentPage)).status;
    }

    /**
     * Hides the keyboard with the window token of the view that has focus in the activity, or of
     * this fragment's root when nothing has focus. It then clears the search field's focus. If the
     * context, view or activity is missing, it returns before doing either.
     */
    public void hideKeyboard() {
        final View view;
        if (getContext() == null || getView() == null || getActivity() == null) {
            return;
        }

        if ((view = getActivity().getCurrentFocus()) != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && view != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

        mSearchTextView.clearInnerFocus();
    }

    /**
     * Uses the search field's own window token with HIDE_NOT_ALWAYS, so a keyboard the user forced
     * open is left showing.
     */
    public void hideSearchKeyboard() {
        if (getContext() == null || mSearchTextView == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(mSearchTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        mSearchTextView.clearInnerFocus();
    }

    /**
     * Callback from KeyboardHelper. When a parent fragment has a view, its height is subtracted
     * from the keyboard height. For example, a keyboard of 800 px under a 300 px parent gives 500
     * px of bottom padding, and a hidden keyboard resets the padding to 0.
     */
    public void updatePagerPadding(boolean keyboardShown, int kbHeight) {
        // A keyboard closed by the system also ends the search field's focus, so the field does
        // not keep looking active.
        if (!keyboardShown && mSearchTextView != null) {
            mSearchTextView.clearInnerFocus();
        }

        if (getParentFragment() != null && getParentFragment().getView() != null)
            kbHeight = kbHeight - getParentFragment().getView().getHeight();

        try {
            // Only the bottom padding changes; the other three sides keep their current values.
            mPager.setPadding(
                    mPager.getPaddingLeft(),
                    mPager.getPaddingTop(),
                    mPager.getPaddingRight(),
                    (keyboardShown) ? kbHeight : 0);
        } catch (NullPointerException ignore) {
        }
    }

    @Override
    public void onPause() {
        // The keyboard is dismissed whenever this screen leaves the foreground.
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Stops the keyboard listener while the screen is not visible; onStart attaches a new one.
        if (this.unbinder != null)
            this.unbinder.unbind();

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.unbinder != null)
            this.unbinder.unbind();
    }

    @Override
    public void onTextEdited(UWTextField field, Editable s) {

    }

    @Override
    public void onEditorAction(UWTextField field, int actionId) {

    }

    @Override
    public void onFocusChanged(UWTextField field, boolean hasFocus) {
        // Losing focus dismisses the search keyboard, and gaining focus needs no action here.
        if (!hasFocus) {
            hideSearchKeyboard();
            return;
        }
    }

    @Override
    public void onTextChanged(UWTextField field, CharSequence s) {
        // Offload filter operation to the adapter's worker thread.
        if (currentListFragment != null) {
            try {
                // Only the selected page's adapter receives the query, so pages created later
                // start unfiltered.
                if (currentListFragment.adapter != null && currentListFragment.adapter.getFilter() != null) {
                    currentListFragment.adapter.getFilter().filter(s);
                }
            } catch (NullPointerException ignore) {
            }
        }
    }

    @Override
    public void onSearchFocused(UWTextField field) {
        // The clear button appears as soon as the search field gets focus.
        mSearchClearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchEnded(UWTextField field) {
        // The clear button is hidden only when no query is left, so it stays available while text
        // remains in the field.
        if (field.getText().length() == 0) {
            mSearchClearButton.setVisibility(View.INVISIBLE);
        }

        hideKeyboard();
    }

    @Override
    public void onSearchCancelled() {
        // Cancelling the search closes the keyboard but leaves any typed text in place.
        hideSearchKeyboard();
    }

    @Override
    public String getPageTitle(int pageIndex) {
        // Titles come from each tab's "label" in upper case, so "Fri Jul 12" is shown as "FRI JUL
        // 12". An out-of-range index or a missing label gives null.
        if (pageIndex >= 0 && pageIndex < this.dayTabs.size()) {
            Map<String, String> tabData = this.dayTabs.get(pageIndex);
            String pageTitle = null;

            if (tabData.get("label") != null)
                pageTitle = tabData.get("label");

            return (pageTitle != null) ? pageTitle.toUpperCase() : null;
        }

        return null;
    }

    @Override
    public Fragment getItem(int pageIndex) {
        // Builds the list fragment for a page with the same status and sort rules as
        // onPageSelected, so a new fragment already matches what a selection would set. An
        // out-of-range index falls through to a blank Fragment.
        if (pageIndex >= 0 && pageIndex < this.dayTabs.size()) {
            UWEventData.ArtistStatus status = currentStatus;
            String date = null;
            Map<String, String> tabData = this.dayTabs.get(pageIndex);

            // A "date" key marks a day page, which switches to the event's artistStatus and
            // upgrades ALPHABETICAL to STAGE_ALPHABETICAL unless that status is LIST.
            if (tabData.get("date") != null) {
                date = tabData.get("date");
                status = artistStatus;
                LineupLoader.SortMode sortMode = sortModes.get(status);

                if (sortMode != null && sortMode == LineupLoader.SortMode.ALPHABETICAL && status != UWEventData.ArtistStatus.LIST) {
                    sortModes.put(status, LineupLoader.SortMode.STAGE_ALPHABETICAL);
                }
            } else {
                // On the all-days tab the status stays currentStatus. STAGE_ALPHABETICAL is turned
                // back into ALPHABETICAL only when that status is not LIST.
                LineupLoader.SortMode sortMode = sortModes.get(status);

                if (sortMode != null && sortMode == LineupLoader.SortMode.STAGE_ALPHABETICAL && status != UWEventData.ArtistStatus.LIST) {
                    sortModes.put(status, LineupLoader.SortMode.ALPHABETICAL);
                }
            }

            // The default is reversed only for TIMES. An explicit choice stored by setSortState
            // for this status overrides it.
            boolean sortReversed = status == UWEventData.ArtistStatus.TIMES;
            if( sortFlags.containsKey(status) )
                sortReversed = sortFlags.get(status);

            //create fragment
            Fragment fragment = UWLineupListFragment.newInstance(pageIndex);
            LineupLoader.SortMode sortOrder = sortModes.get(status);
            boolean favOnly = favoritesOnly;
            boolean schedOnly = scheduledOnly;
            List<Integer> emptyIds = selectedStageIds;

            //configure the artist list fragment according to selections
            ((UWLineupListFragment) fragment).dayFilter = date;
            ((UWLineupListFragment) fragment).status = status;
            ((UWLineupListFragment) fragment).sortOrder = sortOrder;
            ((UWLineupListFragment) fragment).sortReversed = sortReversed;
            ((UWLineupListFragment) fragment).favoritesOnly = favOnly;
            ((UWLineupListFragment) fragment).scheduledOnly = schedOnly;
            ((UWLineupListFragment) fragment).emptyIds = (emptyIds == null) ? new LinkedList<>() : new LinkedList<>(emptyIds);

            return fragment;
        }

        // onPageSelected ignores this blank page because it is not a UWLineupListFragment.
        return new Fragment();
    }

    @Override
    public int getCount() {
        // The page count always follows dayTabs, so the pager must be set up again after dayTabs
        // is rebuilt.
        return this.dayTabs.size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set before the base implementation runs, so it is already in place
        // during that call.
        this.layoutId = R.layout.fragment_lineup_container;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getView() == null)
            return;

        // The keyboard state and height are passed to updatePagerPadding. The view is required, so
        // nothing is attached when the fragment has no view.
        this.unbinder = KeyboardHelper.attach(getView(),
            this::updatePagerPadding);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // buttonActive is derived from the theme's primary color and this 0.85 factor, and is used
        // as the focused and pressed tint.
        final float selectionPulse = 0.85f;
        int button_tint = UWThemeManager.getInstance().getActiveTheme().getPrimaryColor();

        int buttonActive = e_2.t(button_tint, selectionPulse);

        // The first matching state set wins. A focused or pressed button takes buttonActive, and
        // the empty set matches every other case, giving the plain primary color.
        ColorStateList csl = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{}
                },
                new int[]{
                        buttonActive,
                        buttonActive,
                        button_tint
                }
        );

        mSortButton.setImageTintList(csl);
        mFilterButton.setImageTintList(csl);
        mGridButton.setImageTintList(csl);

        mSearchTextView.setDelegate(this);

        // Event data, when present, replaces both defaults. The status checks below depend on
        // these values.
        UWEvent userEvent = AppSession.getInstance().getEvent();
        if (userEvent != null) {
            UWEventData eventData = userEvent.getData();
            if (eventData != null) {
                this.appStatus = eventData.getStatus();
                artistStatus = eventData.getArtistStatus();
            }
        }

        // In these three app statuses the search bar and pager are hidden, and the previous-lineup
        // fragment is added under the tag "previousLineups" so it can be found again later.
        if (this.appStatus == UWEventData.AppStatus.OFFSEASON || this.appStatus == UWEventData.AppStatus.REGISTRATION || this.appStatus == UWEventData.AppStatus.TICKETS) {
            mSearchContainer.setVisibility(View.GONE);
            mPager.setVisibility(View.GONE);

            mHeaderTitleView.setText(getString(R.string.title_previous_lineup));
            Fragment previousLineupFragment = UWPreviousLineupFragment.newInstance(1);
            FragmentManager fragmentManager = getChildFragmentManager();

            FragmentTransaction ftr = fragmentManager.beginTransaction();
            ftr.add(R.id.lineup_container_previous_lineups, previousLineupFragment, "previousLineups");
            ftr.commit();

            mPreviousLineupContainer.setVisibility(View.VISIBLE);
        } else {
            // When the screen shows the live lineup, any child already registered under the
            // "previousLineups" tag is removed first, so it cannot sit behind the pager.
            Fragment checkPreviousFragment = getChildFragmentManager().findFragmentByTag("previousLineups");
            if (checkPreviousFragment != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                // remove the previous fragments
                FragmentTransaction ftr = fragmentManager.beginTransaction();
                ftr.remove(checkPreviousFragment);
                ftr.commit();
            }

            mSearchContainer.setVisibility(View.VISIBLE);
            mPager.setVisibility(View.VISIBLE);
            mPreviousLineupContainer.setVisibility(View.GONE);

            mHeaderTitleView.setText(getString(R.string.title_lineup));

            mTabStrip.setTabIndicatorColor(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor());
            if (getContext() != null)
                mTabStrip.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
            // Applies the bold default font to the tab TextViews that exist in the strip when this
            // loop runs.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabCompoundView = mTabStrip.getChildAt(i);

                if (tabCompoundView instanceof TextView) {
                    TextView tabView = (TextView) tabCompoundView;
                    String default_font = getString(R.string.Font_Default_Bold);

                    tabView.setTypeface(FontLoader.loadTypeface(this.getResources().getAssets(), default_font));
                }
            }

            // The grid view button is shown only for events whose artist status is TIMES.
            if (artistStatus == UWEventData.ArtistStatus.TIMES)
                mGridButton.setVisibility(View.VISIBLE);
            else
                mGridButton.setVisibility(View.GONE);

            // The result is used only while the fragment is still added and resumed. Each time,
            // dayTabs is rebuilt from scratch, the starting page goTo is chosen and the pager is
            // set up.
            LineupLoader.load(true, (success, days) -> {
                if (isAdded() && isResumed()) {
                    UWEvent event = AppSession.getInstance().getEvent();
                    boolean hideAll = false;
                    String tzIdentifier;

                    if (event != null) {
                        UWEventData eventData = event.getData();
                        if (eventData != null) {
                            // With hideAll set, no all-days tab is created and every page is a day
                            // page.
                            hideAll = eventData.getLineupHidesAll();
                        }
                    }

                    TimeZone.getDefault();
                    tzIdentifier = null;
                    if (event != null) {
                        UWEventDate date = event.getDate();

                        if (date != null) {
                            date.getTimeZone();
                            // The zone identifier is appended to the start and end strings, which
                            // are then parsed with a pattern ending in the zone id field VV.
                            tzIdentifier = date.getTimeZoneIdentifier();
                        }
                    }

                    Map<String, String> dayData = new HashMap<>();

                    int goTo = 0;
                    Date fromDate = null;
                    Date today = new Date();
                    dayData.put("label", getString(R.string.lineup_days_all));

                    // With the all-days tab hidden, currentStatus switches to artistStatus,
                    // because every remaining page is a day page.
                    this.dayTabs.clear();
                    if (!hideAll)
                        this.dayTabs.add(dayData);
                    else
                        currentStatus = artistStatus;

                    // selectShift is the index the next added tab will take: 1 after the all-days
                    // tab, 0 without it.
                    int selectShift = (hideAll) ? 0 : 1;

                    if (success && days != null && days.size() > 0) {
                        mTabStrip.setVisibility(View.VISIBLE);
                        for (Map<String, String> day : days) {
                            Date dayDate, endDate, startDate;
                            String label = null;

                            try {
                                // dateRaw is read only when both day_start and day_end exist, so
                                // entries without a full range take the plain-day branch below.
                                String startRaw = day.get("day_start");
                                String endRaw = null;
                                String dateRaw = null;
                                if (startRaw != null) {
                                    endRaw = day.get("day_end");
                                    if (endRaw != null)
                                        dateRaw = day.get("day");
                                }

                                if (dateRaw != null) {
                                    startRaw += " " + tzIdentifier;
                                    endRaw += " " + tzIdentifier;

                                    startDate = e_2.C(startRaw, "yyyy-MM-dd HH:mm:ss VV", null);
                                    endDate = e_2.C(endRaw, "yyyy-MM-dd HH:mm:ss VV", null);
                                    dayDate = e_2.B(dateRaw, "yyyy-MM-dd", null);

                                    if (day.containsKey("day_label"))
                                        label = day.get("day_label");

                                    if (dayDate != null) {
                                        if (label == null)
                                            label = e_2.d1(dayDate, "EEE MMM dd", Locale.getDefault(), null);

                                        // A day is current when today lies within its start and
                                        // end, with both ends included. The first current day
                                        // becomes goTo; with the all-days tab present and the
                                        // first day current, selectShift is 1, so goTo is 1.
                                        if ((today.equals(startDate) || today.after(startDate)) && (today.before(endDate) || today.equals(endDate))) {
                                            if (fromDate == null) {
                                                fromDate = dayDate;
                                                goTo = fromDate != null ? selectShift : 0;
                                            }
                                        }

                                        // Tab maps are rebuilt with only the keys the pager and
                                        // filter sheet read.
                                        day = new HashMap<>();
                                        day.put("label", label);
                                        day.put("date", dateRaw);
                                        day.put("start", startRaw);
                                        day.put("end", endRaw);

                                        this.dayTabs.add(day);
                                    }
                                } else {
                                    // without a complete start/end range the entry is shown by its plain day
                                    dateRaw = day.get("day");
                                    if (dateRaw != null) {
                                        dayDate = e_2.B(dateRaw, "yyyy-MM-dd", null);

                                        if (dayDate != null) {
                                            label = e_2.d1(dayDate, "EEE MMM dd", Locale.getDefault(), null);

                                            // dayEnd is one calendar day after the parsed day. If
                                            // that moment is still ahead, the day has not fully
                                            // passed.
                                            Calendar dayEnd = Calendar.getInstance();
                                            dayEnd.setTime(dayDate);
                                            dayEnd.add(Calendar.DAY_OF_MONTH, 1);
                                            if (dayEnd.getTime().after(today)) {
                                                if (fromDate == null) {
                                                    // A plain-day entry can set the starting page only
                                                    // when the all-days tab is hidden. Otherwise goTo
                                                    // stays on the all-days tab unless a ranged day is
                                                    // current.
                                                    if (hideAll) { //select the first upcoming day when the all days tab is hidden
                                                        fromDate = dayDate;
                                                        goTo = selectShift;
                                                    }
                                                }
                                            }

                                            day = new HashMap<>();
                                            day.put("label", label);
                                            day.put("date", dateRaw);

                                            this.dayTabs.add(day);
                                        }
                                    }
                                }
                            } catch (DateTimeParseException | ParseException e) {
                                // An entry whose strings cannot be parsed adds no tab, and the
                                // loop moves on to the next day.
                                e.printStackTrace();
                            }

                            // selectShift holds the page index the next added tab will take, so
                            // entries that did not become a tab do not shift later pages.
                            selectShift = this.dayTabs.size();
                        }
                    } else if (artistStatus == UWEventData.ArtistStatus.LIST) {
                        dayData = new HashMap<>();
                        dayData.put("label", getString(R.string.lineup_days_all));

                        this.dayTabs.add(dayData);
                    }

                    // The tab strip is hidden when there is at most one page, because there is
                    // nothing to switch between.
                    if (this.dayTabs.size() <= 1)
                        mTabStrip.setVisibility(View.GONE);

                    // goTo stays 0 when no day is current and no upcoming plain day was picked, so
                    // the first tab is selected.
                    this.currentPage = goTo;
                    setupPager();
                }
            });
        }

        // Without a theme header image, the method stops here. The default header image and title
        // color remain, while the lineup load started above still completes.
        Drawable img = UWThemeManager.getInstance().getActiveTheme().getHeader();
        if (img == null) {
            return;
        }

        final Resources res = getResources();
        // The theme header is rebuilt as a nine-patch with the header height and left and right
        // insets taken from resources.
        HeaderDrawableBuilder builder = new HeaderDrawableBuilder(res);
        builder.setDrawable(img);
        builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
        builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
        builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));

        NinePatchDrawable input = builder.build();
        mHeaderImageView.setImageDrawable(input);

        int textColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
        // A tertiary color of 0 leaves the title color from the layout unchanged.
        if( textColor != 0 )
            mHeaderTitleView.setTextColor(textColor);
    }

    /**
     * Always returns false, so back presses are never consumed here.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSortApplied() {

    }

    /**
     * Stores the sort choice under the current status only. The visible list does not reload here;
     * the choice reaches list fragments on the next page selection or when getItem creates one.
     */
    public void setSortState(LineupLoader.SortMode mode, boolean reversed) {
        sortModes.put(this.currentStatus, mode);
        sortFlags.put(this.currentStatus, reversed);
    }

    @OnClick
    public void onSortClick() {
        // The sort sheet is created once and reused, with this fragment as its delegate.
        if (sortSheet == null) {
            sortSheet = UWLineupSortSheetFragment.newInstance(1);
            sortSheet.delegate = this;
        }

        // The status is refreshed before every show, so the sheet reflects the page that is
        // selected now.
        sortSheet.artistStatus = currentStatus;

        sortSheet.show(getChildFragmentManager(), "SortSheet");
    }

    @Override
    public void onFilterApplied() {

    }

    public void applyFilterChange(UWLineupFilterSheetFragment.FilterKind kind, boolean status, Map<String, String> param) {
        // Filter changes are ignored until a list fragment has been selected.
        if (currentListFragment == null) {
            return;
        }

        if (kind == UWLineupFilterSheetFragment.FilterKind.STAGE) {
            if (param == null || param.get("id") == null)
                return;

            // Stage ids arrive as strings under "id". A status of false excludes the stage and
            // true includes it again.
            int id = Integer.parseInt(param.get("id"));

            if (!status) {
                currentListFragment.emptyIds.add(id);
            } else {
                // The cast to Object removes the id by value rather than by index. With emptyIds
                // [3, 7], removing 7 drops the element 7 instead of reading index 7.
                currentListFragment.emptyIds.remove((Object) id);
            }

            // Any pending refresh is cancelled and posted again 500 ms later, so quick toggles of
            // several stages lead to one refresh.
            currentListFragment.refreshHandler.removeCallbacks(currentListFragment.refreshRunnable);
            currentListFragment.refreshHandler.postDelayed(currentListFragment.refreshRunnable, 500);

            // The container's list is updated as well, so pages created or selected later get the
            // same exclusions.
            if (!status) {
                selectedStageIds.add(id);
            } else {
                selectedStageIds.remove((Object) id);
            }
        } else if (kind == UWLineupFilterSheetFragment.FilterKind.DISPLAY) {
            // Display filters arrive under "filter". Only "favorites" and "scheduled" change a
            // flag, but the list reloads for any value present.
            String displayFilter = param.get("filter");
            if (displayFilter == null) {
                return;
            }

            // The container's flag is kept for pages created or selected later, and the current
            // list gets the same value before its reload.
            switch (displayFilter) {
                case "favorites":
                    UWLineupContainerFragment.this.favoritesOnly = status;
                    break;
                case "scheduled":
                    UWLineupContainerFragment.this.scheduledOnly = status;
                    break;
            }

            switch (displayFilter) {
                case "favorites":
                    currentListFragment.favoritesOnly = status;
                    break;
                case "scheduled":
                    currentListFragment.scheduledOnly = status;
                    break;
            }

            currentListFragment.loadArtists();
        }
    }

    @OnClick
    public void onFilterClick() {
        // The filter sheet is created once and reused, with this fragment as its delegate.
        if(filterSheet == null) {
            filterSheet = UWLineupFilterSheetFragment.newInstance(1);
            filterSheet.delegate = this;
        }

        // The query is the date of the selected day tab. On the all-days tab it is null, because
        // that tab has no "date".
        if( dayTabs != null && dayTabs.size() > 0 ){
            if(currentPage < dayTabs.size()) {
                Map<String, String> day = dayTabs.get(currentPage);
                filterSheet.query = day.get("date");
            }
        }
        // The sheet receives the current exclusions, so stages already switched off show in that
        // state.
        filterSheet.setExcludedIds(selectedStageIds);
        filterSheet.show(getChildFragmentManager(), "FilterSheet");
    }

    @OnClick
    public void onGridClick() {
        // Opens the grid view of the lineup as a separate activity with no extra options.
        Intent gridIntent = new Intent(getActivity(), UWLineupGridActivity.class);
        startActivity(gridIntent, null);
    }

    @OnClick
    public void onSearchClearClick() {
        // Empties the search field.
        mSearchTextView.setText(null);
    }
}
