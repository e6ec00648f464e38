/*
 * Hosts the main tabbed screen. onCreate binds the tab bar, toolbar buttons and an overlay event
 * switcher, then keeps them in step with two observed values: the app theme and the current event.
 * Tab selection builds or reuses a fragment per tab through tabNavigator. The switcher lists the
 * user's selected events and hands a tapped event to switchToEvent, which asks UserEventRepository
 * to select it and, on success, resets the tabs, forces a data refresh and logs analytics. Deep
 * links reach handleEventLink; a link for another event first shows a confirmation dialog and sets
 * switchInProgress, which switchToEvent clears.
 */
package com.syvinor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvinor.databinding.ActivityTabHolderBinding;
import com.syvinor.databinding.DialogFragmentHolderCustomBinding;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ktx.objects.UWEventAppStatus;
import com.syvinor.uwcore.ktx.objects.UWTheme;
import com.syvinor.uwcore.navigation.UWTabNavigationBar;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.utils.DeviceUtils;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.common.utils.ZDPTheme;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import com.syvinor.fragments.worldwide.news.UWNewsListFragment;
import unnamed.UpdateBroadcastReceiver;
import unnamed.BaseActivity;
import unnamed.TabHolderCallback;
import unnamed.DialogHolderFragment;
import unnamed.FragmentStackHelper;
import com.syvinor.fragments.worldwide.sponsor.UWSponsorFragment;
import unnamed.BackButtonStyle;
import unnamed.CrashReporter;
import unnamed.BaseTabActivity;
import com.syvinor.fragments.worldwide.lineup.v2.UWLineupContainerFragment;
import unnamed.PreferencesEditorHolder;
import unnamed.MainActivity;
import unnamed.LinkEvent;
import unnamed.MapFragment;
import unnamed.FragmentTabNavigator;
import unnamed.EventRefreshTask;
import unnamed.CancelEventSwitchListener;
import unnamed.AppContainer;
import unnamed.PendingStampStore;
import unnamed.TabHolderClickListener;
import unnamed.UserEventRepository;
import unnamed.BundleUtils;
import unnamed.TabHolderEventHandler;
import unnamed.ConfirmEventSwitchListener;
import com.syvinor.fragments.worldwide.tickets.UWTicketsParentFragment;
import unnamed.CoroutineBuildersKt;
import unnamed.SwitcherAnimatorListener;
import unnamed.EventJsonCodec;
import unnamed.SyncCallback;
import com.syvinor.fragments.worldwide.media.UWMediaParentFragment;
import unnamed.ColorUtils;
import unnamed.AppContainer;
import unnamed.AttributeUtils;
import unnamed.UWLogger;
import unnamed.AlertActionStyle;
import unnamed.DelayedRouteRunnable;
import unnamed.TabItemView;
import unnamed.EventAlertDialog;
import unnamed.StampUploader;
import unnamed.EventsSettingsFragment;
import unnamed.ListSerializer;
import unnamed.SessionManager;
import unnamed.ObjectCallbackAdapter;
import unnamed.DeepLinkData;
import unnamed.AnalyticsTracker;
import unnamed.SelectionResult;
import unnamed.SettingsFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.AppEventHolder;
import unnamed.HideControlsTask;
import unnamed.ThemeCache;

/**
 * Main activity hosting the navigation tabs and the event switcher.
 */
public class UWTabHolderActivity extends BaseTabActivity {

    /**
     * True while a deep link waits for the user to confirm an event switch.
     */
    public boolean switchInProgress = false;

    public static final int DEFAULT_TAB_ID = 0;

    public ZohoDeskPortalSDK deskPortalSdk;

    /**
     * Bottom navigation bar that hosts tab-level actions.
     */
    public UWTabNavigationBar tabBar;

    /**
     * Primary expand / collapse control for the tab bar.
     */
    public UWImageButton tabCenterExpandButton;

    /**
     * Overlay container of the event switcher.
     */
    public ConstraintLayout tabSwitchContainer;

    /**
     * Inner container of the event switcher; its height is fitted to the listed events.
     */
    public ConstraintLayout tabSwitchInnerContainer;

    /**
     * Top-level background view used to display the theme background.
     */
    public AppCompatImageView themeBackgroundView;

    /**
     * Toolbar logo displayed on the navigation bar.
     */
    public AppCompatImageView navigationLogoView;

    /**
     * Holds the rows of the event switcher.
     */
    public LinearLayout tabSwitchEventHolder;

    /**
     * Divider line used within the tab-switch UI.
     */
    public View tabSwitchDivider;

    /**
     * Toolbar button that opens the event switcher.
     */
    public UWImageButton switcherButton;

    // ---------------------------------------------------------------------
    // Toolbar icon click handlers
    // ---------------------------------------------------------------------

    /**
     * Listener for toolbar or tab-bar related interactions.
     *
     * @param view the clicked bar button
     */
    @Override
    public void onBarItemButtonClick(View view) {
        // Each check is a separate if, so a click runs only the branch whose id matches, and views
        // with other ids do nothing.
        int id = view.getId();
        if (id == R.id.barButtonItemSwitcher) {
            // Passing false lets the switcher button both open and close the overlay.
            toggleEventSwitcher(false);
        }
        if (id == R.id.barButtonItemSettings) {
            // The settings button closes the switcher before opening settings, so the two overlays
            // are not shown together.
            toggleEventSwitcher(true);

            // A fragment already shown under the "dialog" tag means settings is open; returning
            // here stops a second copy on repeated taps.
            if (getSupportFragmentManager().findFragmentByTag("dialog") != null) {
                return;
            }

            Bundle args = BundleUtils.intBundle("uniqueId", 1);

            SettingsFragment settingsFragment = new SettingsFragment();
            settingsFragment.setArguments(args);

            // The settings screen is shown inside a generic dialog holder, and rootFragment is set
            // before show so the holder has content when it appears.
            DialogHolderFragment customDialog = DialogHolderFragment.newInstance(DialogFragmentHolderCustomBinding.inflate(getLayoutInflater()), R.style.AppTheme_Dialog_Default);
            customDialog.rootFragment = settingsFragment;
            customDialog.show(getSupportFragmentManager(), "dialog");
        }
        // Back acts only when the base class supplies a back navigator; otherwise the click is
        // ignored.
        if (id == R.id.barButtonItemBack && getBackNavigator() != null) {
            getBackNavigator().goBack();
        }
    }

    /**
     * Schedules a runnable to execute after a short delay on the main/UI thread.
     *
     * @param deepLink the deep link metadata that contains pending navigation instructions
     */
    public final void runAfterDelay(DeepLinkData deepLink) {
        // Posting to the main looper lets this be called from any thread while the routing
        // runnable still runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // The link is routed 500 ms later, not at once, by a DelayedRouteRunnable that receives
        // this activity and the link.
        handler.postDelayed(new DelayedRouteRunnable(this, 2, deepLink), 500L);
    }

    @Override
    public final String getNavigationKey() {
        return "router";
    }

    /**
     * Applies the selected {@link UWTheme} onto the UI layer.
     *
     * @param theme theme to apply
     */
    public final void applyThemeToViews(UWTheme theme) {
        // Each image uses the drawable the theme returns; a null result clears the view's image.
        Drawable background = theme.getBackground();
        if (background == null && theme.getBackgroundFile() != null) {
            background = theme.getBackground();
        }
        themeBackgroundView.setImageDrawable(background);

        Drawable logoDrawable = theme.getLogo();
        if (logoDrawable == null && theme.getLogoFile() != null) {
            logoDrawable = theme.getLogo();
        }
        navigationLogoView.setImageDrawable(logoDrawable);
        // CENTER_INSIDE shrinks a large logo to fit the toolbar slot and never scales a small one
        // up.
        navigationLogoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        int primary = theme.getPrimaryColor();

        // A single empty state set matches every view state, so the tint is the same whether the
        // view is pressed, focused or disabled.
        ColorStateList primaryColor = new ColorStateList(new int[][]{new int[0]}, new int[]{primary});

        int onPrimary;
        ColorStateList onPrimaryStateList;

        // Light primary colors get the contrast color derived from white as their foreground
        // color; dark primary colors keep plain white.
        if (ColorUtils.isLightColor(primary)) {
            onPrimary = ColorUtils.contrastColor(Color.WHITE);

            onPrimaryStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{onPrimary});
        } else {
            onPrimary = Color.WHITE;

            onPrimaryStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{onPrimary});
        }

        // The expand button swaps roles: its icon is tinted with the primary color and its
        // background with the foreground color.
        tabCenterExpandButton.setImageTintList(primaryColor);
        WeakHashMap themeCache = ThemeCache.viewAnimators;
        tabCenterExpandButton.setBackgroundTintList(onPrimaryStateList);

        tabBar.setIndicatorColor(primary);

        // switcherButton is set in onCreate only when the switcher layout contains the button, so
        // it can be null here.
        if (switcherButton != null) {
            Drawable switcherDrawable = theme.getAvatar();
            if (switcherDrawable == null && theme.getAvatarFile() != null) {
                switcherDrawable = theme.getAvatar();
            }

            switcherButton.setImageDrawable(switcherDrawable);
        }

        tabSwitchDivider.setBackgroundColor(primary);

        // The help portal is recolored each time the views are themed, so both follow the same
        // theme.
        applyZohoTheme(theme);
    }

    /**
     * Applies the theme colors to the Zoho Desk portal.
     *
     * @param theme UW theme currently selected
     */
    public static void applyZohoTheme(UWTheme theme) {
        // Any exception from reading the theme or building the portal theme is swallowed, leaving
        // the portal theme unchanged.
        try {
            int primary = theme.getPrimaryColor();
            int secondary = theme.getSecondaryColor();

            // Same foreground rule as applyThemeToViews: white, unless the primary color is light.
            int onPrimary = Color.WHITE;
            if (ColorUtils.isLightColor(primary)) {
                onPrimary = ColorUtils.contrastColor(Color.WHITE);
            }

            ZDPortalConfiguration.setThemeBuilder(new ZDPTheme.Builder(false)
                    .setColorPrimary(primary)
                    .setColorPrimaryDark(primary)
                    .setColorAccent(secondary)
                    .setColorOnPrimary(onPrimary)
                    .setColorPrimaryDark(onPrimary)
                    .build());
        } catch (Exception e) {
            // Ignore theme mapping errors to avoid breaking navigation flow.
        }
    }

    /**
     * Builds one row per event in the switcher and fits the switcher height to the screen.
     *
     * @param events collection of events to populate the switcher UI
     */
    public final void populateEventSwitcher(List<UWAppEvent> events) {
        // Old rows are removed first, so reopening the switcher rebuilds the list rather than
        // appending to it.
        tabSwitchEventHolder.removeAllViews();

        final float itemHeightDp = 50f;
        final float dividerHeightDp = 1f;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Rows are 50 dp tall; at a density of 2.0 that is 100 px. The int cast drops any
        // fraction.
        int itemHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeightDp, metrics);

        int dividerHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeightDp, metrics);

        final int size = events.size();
        int listCounted = 0;

        for (UWAppEvent appEvent : events) {
            View v = View.inflate(this, R.layout.lv_item_event_switch, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeightPx));
            v.setBackground(getDrawable(R.drawable.ripple_background_transparent));
            // Each row stores its UWAppEvent as its view tag, which ties the clicked view to its
            // event.
            v.setTag(appEvent);
            v.setOnClickListener(new TabHolderClickListener(this, 0));

            ImageView eventAvatar = v.findViewById(R.id.switch_event_avatar);
            String avatar = appEvent.getAppData().getAvatar();
            // An event whose avatar URL is null or empty falls back to its concept art image.
            if (avatar == null || avatar.equals("")) {
                avatar = appEvent.getMedia().getConceptArt();
            }

            ImageLoader imageBuilder = new ImageLoader(this);
            imageBuilder.url = avatar;
            imageBuilder.target = eventAvatar;
            imageBuilder.circular = true;
            imageBuilder.load(-1);

            TextView eventName = v.findViewById(R.id.switch_event_name);
            eventName.setText(appEvent.getTitle());

            tabSwitchEventHolder.addView(v);

            AppContainer.Companion appStateHolder = AppContainer.Companion;
            // The theme is read for each row; when the observed theme has no value yet, the
            // default theme colors the divider.
            UWTheme theme = AppContainer.getInstance().themeData.getValue();
            if (theme == null) {
                theme = AppContainer.getInstance().defaultTheme;
            }

            View divider = new View(this);
            divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeightPx));
            divider.setBackgroundColor(theme.getPrimaryColor());

            // Dividers go only between rows. With 3 events, rows 0 and 1 each get one and the last
            // row gets none.
            if (listCounted < (size - 1)) {
                tabSwitchEventHolder.addView(divider);
            }

            listCounted++;
        }

        // The height estimate counts one row plus the lv_divider_height dimension per event, plus
        // one more row height. With 3 events, 100 px rows and a 2 px divider dimension: (100 + 2)
        // * 3 + 100 = 406 px.
        int totalHeight = (itemHeightPx + getResources().getDimensionPixelSize(R.dimen.lv_divider_height)) * size + itemHeightPx;

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int paddingHeight = getResources().getDimensionPixelSize(R.dimen.tab_switch_bottom_padding);
        // A missing toolbar counts as 0 px, and so does one that has not been laid out yet, since
        // getHeight is 0 before layout.
        int headerHeight = toolbarView != null ? toolbarView.getHeight() : 0;

        Resources resources = getResources();
        Locale locale = AttributeUtils.LOCALE;
        // The status bar height comes from the platform's own dimen; if the identifier is not
        // found (0), the status bar counts as 0 px.
        int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0;

        // Space left for the switcher is the screen height minus the bottom padding, toolbar and
        // status bar. On a 2000 px screen with 100 px padding, a 112 px toolbar and a 48 px status
        // bar, the cap is 1740 px.
        int maxHeight = screenHeight - paddingHeight - headerHeight - statusBarHeight;

        if (totalHeight > maxHeight) {
            // Cap the height to the maximum available height.
            totalHeight = maxHeight;
        }

        // The height is written straight into the existing layout params with no requestLayout
        // call; toggleEventSwitcher changes the container's visibility right after this method
        // returns.
        tabSwitchInnerContainer.getLayoutParams().height = totalHeight;
    }

    /**
     * Toggles the switcher UI visibility.
     *
     * @param forceClose when true the switcher is hidden irrespective of its current state
     */
    public final void toggleEventSwitcher(boolean forceClose) {
        // Closing fades alpha to 0 over 230 ms. This branch sets no visibility itself; what
        // happens when the fade ends is up to SwitcherAnimatorListener in mode 0.
        if (forceClose || tabSwitchContainer.getVisibility() == View.VISIBLE) {
            tabSwitchContainer.animate()
                    .alpha(0f)
                    .setDuration(230)
                    .setListener(new SwitcherAnimatorListener(this, 0)).start();
            return;
        }

        // Without the repository the switcher cannot be filled, so it stays closed and only an
        // error is logged.
        UserEventRepository eventRepository = UserEventRepository.instance;
        if (eventRepository == null) {
            UWLogger.logError("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }

        List<UWAppEvent> selectedEvents = eventRepository.loadSelectedEvents(true);
        // With no selected events, a message is shown on the content view instead of an empty
        // overlay.
        if (selectedEvents.isEmpty()) {
            String message = getString(R.string.note_no_extra_events_selected);

            View v = findViewById(android.R.id.content);
            if (v != null) {
                BaseActivity.showMessage(v, null, message, null, null, null);
            }
            return;
        }

        // Rows and height are built before the container becomes visible, so the fade-in shows the
        // final list.
        populateEventSwitcher(selectedEvents);

        // Visibility is set before the alpha animation starts, so the fade runs on a view that is
        // shown.
        tabSwitchContainer.setVisibility(View.VISIBLE);
        tabSwitchContainer.animate()
                .alpha(1f)
                .setDuration(230)
                .setListener(new SwitcherAnimatorListener(this, 1))
                .start();
    }

    /**
     * Opens the content of the selected tab.
     *
     * @return false when the tab only opens the help portal, true otherwise
     */
    public final boolean onTabItemSelected(int position, TabItemView tabItem) {
        // Each tab id is checked on its own; an id that matches none of them still returns true
        // without opening anything.
        int id = tabItem.getItemId();

        if (id == R.id.tab_dashboard) {
            FragmentTabNavigator fragmentTabNavigator = this.tabNavigator;
            String dashboardTag = this.getString(R.string.fragment_title_dashboard);
            String dashboardTitle = this.getString(R.string.title_passport);
            int containerId = R.id.tab_content_0;

            // The dashboard reuses whatever fragment the fragment manager holds under the
            // dashboard tag, which may be null, and always uses tab index 0 rather than position.
            // With no fragment manager, the tap does nothing.
            FragmentManager fragmentManager = fragmentTabNavigator.fragmentManager;
            if (fragmentManager != null) {
                Fragment dashboardFragment = fragmentManager.findFragmentByTag(dashboardTag);
                fragmentTabNavigator.selectTab(0, dashboardFragment, dashboardTitle, containerId);
            }
        }

        if (id == R.id.tab_media) {
            // Content tabs create a fresh fragment on every tap, with uniqueId 1 and keepInHistory
            // true as its arguments.
            Bundle args = new Bundle();
            args.putInt("uniqueId", 1);
            args.putBoolean("keepInHistory", true);

            Fragment mediaFragment = new UWMediaParentFragment();
            mediaFragment.setArguments(args);
            this.tabNavigator.selectTab(position, mediaFragment, getString(R.string.title_media), R.id.tab_content_1);
        }

        if (id == R.id.tab_news) {
            Bundle args = new Bundle();
            args.putInt("uniqueId", 1);
            args.putBoolean("keepInHistory", true);

            Fragment newsFragment = new UWNewsListFragment();
            newsFragment.setArguments(args);
            this.tabNavigator.selectTab(position, newsFragment, getString(R.string.title_news), R.id.tab_content_2);
        }

        // Help opens the portal as a separate screen and returns false. If showing it throws, the
        // exception is recorded as non-fatal instead of crashing the tap.
        if (id == R.id.tab_help) {
            try {
                ZDPortalHome.show(this);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
            return false;
        }

        if (id == R.id.tab_lineup) {
            Bundle args = new Bundle();
            args.putInt("uniqueId", 1);
            args.putBoolean("keepInHistory", true);

            Fragment lineupFragment = new UWLineupContainerFragment();
            lineupFragment.setArguments(args);
            this.tabNavigator.selectTab(position, lineupFragment, getString(R.string.title_lineup), R.id.tab_content_5);
        }

        if (id == R.id.tab_sitemap) {
            Bundle args = new Bundle();
            args.putInt("uniqueId", 1);
            args.putBoolean("keepInHistory", true);

            Fragment sitemapFragment = new MapFragment();
            sitemapFragment.setArguments(args);
            this.tabNavigator.selectTab(position, sitemapFragment, getString(R.string.title_sitemap), R.id.tab_content_6);
        }

        if (id == R.id.tab_tickets) {
            // Tickets and sponsor both use the tab_content_8 container and pass only uniqueId,
            // without keepInHistory.
            Bundle args = BundleUtils.intBundle("uniqueId", 1);

            Fragment ticketsFragment = new UWTicketsParentFragment();
            ticketsFragment.setArguments(args);
            this.tabNavigator.selectTab(position, ticketsFragment, getString(R.string.title_tickets), R.id.tab_content_8);
        }

        if (id == R.id.tab_sponsor) {
            Bundle args = BundleUtils.intBundle("uniqueId", 1);
            UWSponsorFragment sponsorFragment = new UWSponsorFragment();
            sponsorFragment.setArguments(args);
            this.tabNavigator.selectTab(position, sponsorFragment, getString(R.string.title_sponsor), R.id.tab_content_8);
        }

        return true;
    }

    /**
     * Picks the tab menu that matches the event's app status and reloads the tab bar when it changes.
     *
     * @param status app status of the current event
     */
    public final void applyEventAppStatus(UWEventAppStatus status) {
        // Any status not listed below keeps the off-season menu.
        int menuResId = R.menu.navigation_tabs_offseason;
        switch (status) {
            // Registration and Tickets fall through to the same tickets menu.
            case Registration:
            case Tickets:
                menuResId = R.menu.navigation_tabs_tickets;
                break;
            case Lineup:
                menuResId = R.menu.navigation_tabs_lineup;
                break;
            case Countdown:
                menuResId = R.menu.navigation_tabs_countdown;
                break;
            case Event:
                menuResId = R.menu.navigation_tabs_festival;
                break;
            case EventSponsor:
                menuResId = R.menu.navigation_tabs_festival_sponsor;
                break;
            case CdSponsor:
                menuResId = R.menu.navigation_tabs_countdown_sponsor;
                break;
            case Travel:
                menuResId = R.menu.navigation_tabs_sitemap;
                break;
            default:
                break;
        }

        UWTabNavigationBar navigationBar = this.navigationBar;
        // When the same menu is already loaded, nothing is reinflated and the current tab state
        // stays.
        if (navigationBar.menuResourceId == menuResId) {
            return;
        }

        int collapsedHeight = navigationBar.barHeight;
        // Only a bar whose tab container is taller than barHeight is reset, and only while
        // animations are not suppressed; the expand button's selected state and rotation return to
        // collapsed.
        if (!navigationBar.animationsSuppressed && navigationBar.tabContainer.getLayoutParams().height != collapsedHeight) {
            // Collapse the expanded tab bar before swapping the menu.
            navigationBar.contentFrame.getLayoutParams().height = collapsedHeight;
            navigationBar.tabContainer.getLayoutParams().height = collapsedHeight;
            navigationBar.expandButton.setSelected(false);
            navigationBar.expandButton.setRotation(0.0f);
        }

        // menuResourceId is set before inflateMenu so the bar inflates the new menu.
        navigationBar.menuResourceId = menuResId;
        navigationBar.inflateMenu();
    }

    public void onAddEventClick(View view) {
        // An open dialog under the "eventsDialog" tag blocks a second one.
        if (getSupportFragmentManager().findFragmentByTag("eventsDialog") != null) {
            return;
        }

        int modalTheme = com.syvinor.uwcore.R.style.Theme_UWCore_Fragment_Dialog;

        Bundle args = new Bundle();
        args.putInt("uniqueId", 1);
        // applyTheme true is passed to the events settings fragment along with uniqueId 1.
        args.putBoolean("applyTheme", true);

        EventsSettingsFragment eventFragment = new EventsSettingsFragment();
        eventFragment.setArguments(args);

        DialogHolderFragment dialogFragment = DialogHolderFragment.newInstance(DialogFragmentHolderCustomBinding.inflate(getLayoutInflater()), modalTheme);
        dialogFragment.rootFragment = eventFragment;
        dialogFragment.activityHolder = new ObjectCallbackAdapter(this, 6);
        dialogFragment.show(getSupportFragmentManager(), "eventsDialog");
    }

    public void onSwitcherBackgroundClick(View view) {
        // Tapping the overlay background always closes the switcher.
        toggleEventSwitcher(true);
    }

    /**
     * Switches the active event and resets the tabs when the switch succeeds.
     *
     * @param userEvent event to switch to
     * @param deepLinkOpener pending deep link to continue after the switch, or null
     */
    public final void switchToEvent(UWAppEvent userEvent, TabHolderCallback deepLinkOpener) {
        // Selecting an event needs the repository and its current event. Without either, or
        // without a target event, the method returns before selecting anything and before the
        // pending deep link block at the end.
        AppEventHolder appEventHolder = UserEventRepository.instance;

        if (appEventHolder == null) {
            UWLogger.logError("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }

        UWAppEvent oldEvent = appEventHolder.currentEvent.getValue();

        if (oldEvent == null || userEvent == null) {
            return;
        }

        if (UserEventRepository.instance == null) {
            UWLogger.logError("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }

        // selectEvent returns a pair: getFirst is read as the success flag, and getSecond as the
        // list of other events logged below.
        SelectionResult result = UserEventRepository.instance.selectEvent(oldEvent, userEvent);
        boolean success = (boolean) result.getFirst();

        if (success) {
            // A successful switch forces a refresh of the new event, bypassing the once-a-day and
            // version checks in checkAppUpdate.
            checkAppUpdate(true);

            if (tabBar != null) {
                tabBar.selectTab(0, true);
            }

            if (tabNavigator != null) {
                SparseArray tabs = tabNavigator.fragmentsByTab;

                // Every tab back stack except the one keyed 0 is cleared. An
                // IndexOutOfBoundsException is ignored, so one failure does not stop the remaining
                // tabs.
                for (int index = 0, size = tabs.size(); index < size; index++) {
                    try {
                        if (index <= tabs.size()) {
                            int tabId = tabs.keyAt(index);
                            if (tabId != 0) {
                                tabNavigator.clearBackStack(tabId, (LinkedHashMap) tabs.get(tabId), true);
                            }
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                }
            }

            List<UWAppEvent> list = (List<UWAppEvent>) result.getSecond();
            // The analytics payload always holds current_event with the new event's code.
            // other_events is added when the list is present and holds its JSON, or null if
            // encoding throws.
            LinkedHashMap<String, Object> logEvent = new LinkedHashMap<>();
            logEvent.put("current_event", userEvent.getCode());

            if (list != null) {
                String eventList = null;
                try {
                    ListSerializer serializerArgs = new ListSerializer(UWAppEvent.Compact.Companion.serializer(), 0);
                    eventList = EventJsonCodec.json.encodeToString(serializerArgs, list);
                } catch (Exception e) {
                }

                logEvent.put("other_events", eventList);
            }
            AnalyticsTracker.getInstance().track(logEvent, new TabHolderCallback(this, 2, logEvent));
        }

        // Continue the deep link that asked for the switch.
        if (deepLinkOpener != null) {
            // The pending link is routed after the delay only when selectEvent reported success;
            // switchInProgress is cleared either way, so a later deep link can prompt again.
            boolean fault = (boolean) result.getFirst();
            // The activity and link are read from the callback object, not from this call's
            // receiver.
            UWTabHolderActivity tabHolder = (UWTabHolderActivity) deepLinkOpener.owner;
            DeepLinkData deepLink = (DeepLinkData) deepLinkOpener.argument;

            if (fault) {
                tabHolder.runAfterDelay(deepLink);// Handle attached link after a slight delay
            }
            tabHolder.switchInProgress = false;
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState saved instance state bundle.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding class, toolbar and content ids, back button style and right bar button are
        // all assigned before super.onCreate; the binding itself is read only after super returns.
        this.bindingClass = ActivityTabHolderBinding.class;
        this.toolbarId = R.id.toolbar;
        this.contentId = R.id.content;
        this.setBackButtonStyle(BackButtonStyle.BLACK);
        this.rightBarButtonView = LayoutInflater.from(this).inflate(R.layout.bar_button_item_settings, null);
        // The settings bar button reports clicks to this activity, which dispatches them in
        // onBarItemButtonClick.
        this.rightBarButtonView.setOnClickListener(this);

        super.onCreate(savedInstanceState);

        ActivityTabHolderBinding viewBinding = (ActivityTabHolderBinding) this.binding;
        FrameLayout containerRoot = viewBinding.tabsContainer;
        tabCenterExpandButton = viewBinding.tabBarCenterExpandButton;
        themeBackgroundView = viewBinding.themeBackgroundImageView;
        navigationLogoView = viewBinding.toolbar.navigationImage;
        tabBar = viewBinding.tabBar.tabBar;
        tabSwitchContainer = viewBinding.tabSwitchContainer;
        tabSwitchInnerContainer = viewBinding.tabSwitchInnerContainer;
        tabSwitchEventHolder = viewBinding.tabSwitchEventHolder;
        tabSwitchDivider = viewBinding.tabSwitchDivider;

        viewBinding.tabSwitchAddEvent.setOnClickListener(new TabHolderClickListener(this, 2));

        ((ActivityTabHolderBinding) this.binding).tabSwitchContainer.setOnClickListener(new TabHolderClickListener(this, 3));

        // navigationBar is the field that applyEventAppStatus reads, so it must point at the same
        // bar as tabBar.
        navigationBar = tabBar;
        tabBar.findExpandButton();
        tabBar.setOnTabSelectListener(this);

        SessionManager.getInstance().flag = true;
        MainActivity.getInstance().setListener(this);

        FirebaseAnalytics.getInstance(this);
        AppContainer.Companion appStateHolder = AppContainer.Companion;
        // Theme changes and current-event changes are observed with this activity as lifecycle
        // owner, so their callbacks stop when it is destroyed.
        AppContainer.getInstance().themeData.observe(this, new TabHolderEventHandler(this, 0));

        AppEventHolder appEventHolder = UserEventRepository.instance;
        // If the repository is missing, setup stops here: the current-event observer, switcher
        // button, update receiver and app-tour task are all skipped.
        if (appEventHolder == null) {
            UWLogger.logError("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }

        appEventHolder.currentEvent.observe(this, new TabHolderEventHandler(this, 1));

        View switcherView = View.inflate(this, R.layout.bar_button_item_switcher, null);
        // The switcher button is wired only when the inflated layout is a group that contains it;
        // otherwise the view is added to the bar as it is and switcherButton stays null.
        if (switcherView instanceof ViewGroup) {
            UWImageButton imageButton = ((ViewGroup) switcherView).findViewById(R.id.barButtonItemSwitcher);
            if (imageButton != null) {
                switcherButton = imageButton;
                switcherButton.setOnClickListener(new TabHolderClickListener(this, 1));
                addBarButtonView(switcherView);
            }
        } else {
            addBarButtonView(switcherView);
        }
        // The receiver is registered for local "UWAppUpdate" broadcasts and stays registered until
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("UWAppUpdate"));

        // While UWAppTourDisplayed is false, HideControlsTask is posted to run 500 ms later on
        // this thread's looper.
        if (!PreferencesEditorHolder.getInstance().preferences.getBoolean("UWAppTourDisplayed", false)) {
            new Handler().postDelayed(new HideControlsTask(this, 8), 500);
        }
        Context context = UWContextProvider.context;
    }

    /**
     * Created along with the activity, so the same instance is passed to both registerReceiver and
     * unregisterReceiver.
     */
    public final UpdateBroadcastReceiver updateReceiver = new UpdateBroadcastReceiver(this, 2);

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDestroy() {
        // Unregistering here matches the registration in onCreate and happens before
        // super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        Context context = UWContextProvider.context;

        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onNewIntent(Intent intent) {
        // Storing the new intent means later getIntent calls, including the one in onStart, see
        // the latest deep link data.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Triggered when the user sees the screen.
     */
    @Override
    public final void onStart() {
        MainActivity loadRequest = MainActivity.getInstance();
        getIntent().getData();
        // Each start passes the current intent's data, which is null when the intent has none, to
        // MainActivity together with this activity.
        loadRequest.handleDeepLink(getIntent().getData(), this);
        super.onStart();
    }

    /**
     * Cancels a running sync and starts a new one for the pending items.
     */
    @Override
    public final void onResume() {
        SessionManager sessionManager = SessionManager.getInstance();
        PendingStampStore sessionStore = PendingStampStore.getInstance();
        ArrayList items = sessionStore.pending;
        if (items.isEmpty()) {
            // When nothing is pending, the store is reloaded before deciding whether to start an
            // upload.
            sessionStore.reload();
        }

        StampUploader syncTask = sessionManager.syncTask;
        // An earlier upload whose future is not already cancelled is cancelled with interrupt, so
        // uploads from earlier resumes do not keep running alongside a new one.
        if (syncTask != null) {
            Future future = syncTask.task;
            if (future == null || !future.isCancelled()) {
                Future runningFuture = sessionManager.syncTask.task;
                if (runningFuture != null) {
                    runningFuture.cancel(true);
                }
            }
        }

        if (!items.isEmpty()) {
            // A new upload gets the session's stored context and the pending items. Its future is
            // kept on syncTask so the next resume can cancel it.
            StampUploader newTask = new StampUploader((Context) sessionManager.contextRef.get(), items);
            sessionManager.syncTask = newTask;
            newTask.callback = new SyncCallback(sessionManager);
            newTask.task = StampUploader.executor.submit(newTask);
        }
        super.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onPause() {
        SessionManager.getInstance();
        super.onPause();
    }

    /**
     * Re-attaches the fragment navigator to this activity and its fragment manager.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // After super runs, the navigator, if there is one, is pointed at this activity and its
        // current fragment manager, and registered again as a back stack listener.
        super.onConfigurationChanged(newConfig);

        FragmentStackHelper fragmentStackHelper = this.tabNavigator;

        if (fragmentStackHelper == null) {
            return;
        }

        fragmentStackHelper.activity = this;

        fragmentStackHelper.fragmentManager = this.getSupportFragmentManager();
        fragmentStackHelper.fragmentManager.addOnBackStackChangedListener(fragmentStackHelper);
    }

    /**
     * Refreshes the current event at most once a day, or whenever the app version changed.
     *
     * @param manual when true the refresh runs regardless of the stored version and last update time
     */
    public static void checkAppUpdate(boolean manual) {
        // When offline, nothing happens and the last update time is left untouched.
        if (!DeviceUtils.isOnline()) {
            return;
        }

        long currentTime = new Date().getTime();
        // A stored time of 0 means no update was ever recorded.
        long lastUpdateTime = PreferencesEditorHolder.getInstance().preferences.getLong("UWAppLastUpdate", 0);

        String previousVersion = PreferencesEditorHolder.getInstance().getString("UWAppLastUpdateVersion2026.1.2", "");
        String currentVersion = "2026.1.2";

        //
        // By default, perform the update once a day (86400000 ms = 24 hours)
        //
        long twentyFourHours = 24 * 60 * 60 * 1000;

        // A manual call always runs. Otherwise the refresh runs when the stored version differs
        // from the current one. Failing that, it runs when no time is stored or more than 24 hours
        // have passed: a last update 25 hours ago is 90,000,000 ms, which is above 86,400,000, so
        // it runs.
        boolean allowed = manual;

        // A null previousVersion leaves allowed false here, so the time check alone decides.
        if (!manual && previousVersion != null) {
            allowed = !previousVersion.equals(currentVersion);
        }

        if (!allowed &&
                (lastUpdateTime == 0 || currentTime - lastUpdateTime > twentyFourHours)) {
            allowed = true;
        }

        if (!allowed) {
            return;
        }

        UserEventRepository eventRepository = UserEventRepository.instance;

        if (eventRepository == null) {
            UWLogger.logError("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }

        UWAppEvent appEvent = eventRepository.currentEvent.getValue();
        boolean storedEvent = true;

        // With no current event, nothing is launched and the time and version stay unchanged, so
        // the next call tries again.
        if (appEvent == null) {
            storedEvent = false;
        } else {
            // The refresh is launched as a coroutine on the repository, and this method returns
            // without waiting for it.
            CoroutineBuildersKt.launch(eventRepository, null, null, new EventRefreshTask(eventRepository, appEvent, null), 3);
        }

        if (storedEvent) {
            PreferencesEditorHolder prefsStore = PreferencesEditorHolder.getInstance();
            long updateTime = new Date().getTime();
            // The shared editor is created on first use and kept on the holder for later writes.
            if (prefsStore.editor == null) {
                prefsStore.editor = prefsStore.preferences.edit();
            }
            // The time and version are stored once the refresh is launched, not when it finishes.
            prefsStore.editor.putLong("UWAppLastUpdate", updateTime);
            prefsStore.putString("UWAppLastUpdateVersion2026.1.2", "2026.1.2");
            prefsStore.apply();
        }
    }

    /**
     * Routes a deep link; when it points to another event, the user is asked to switch events first.
     *
     * @param loadRequest request that delivered the link
     * @param draft       the deep link to open
     */
    @Override
    public final void handleEventLink(LinkEvent loadRequest, DeepLinkData draft) {
        // Links without an event parameter are routed after the usual delay, with no event check.
        if (draft.getParameter("event") != null) {
            String event = (String) draft.getParameter("event");
            if (event == null) {
                return;
            }

            if (UserEventRepository.instance == null) {
                UWLogger.logError("Make sure to call UWPreferencesManager.create from your custom application");
                return;
            }

            // An event code the repository does not know drops the link without any message.
            UWAppEvent selectedEvent = UserEventRepository.instance.findEventByCode(event);

            if (selectedEvent == null) {
                return;
            }

            AppEventHolder appEventHolder = UserEventRepository.instance;

            if (appEventHolder == null) {
                UWLogger.logError("Make sure to call UWPreferencesManager.create from your custom application");
                return;
            }

            UWAppEvent activeEvent = appEventHolder.currentEvent.getValue();

            if (activeEvent == null) {
                return;
            }

            // A link for the event that is already active is routed without a dialog.
            if (activeEvent.getCode().equals(selectedEvent.getCode())) {
                runAfterDelay(draft);
            } else {
                // If a switch is already in flight, avoid processing the new Deep Link.
                if (switchInProgress) {
                    return;
                }

                // The flag is set before the dialog shows; switchToEvent clears it when it handles
                // the link passed along with the switch.
                switchInProgress = true;

                EventAlertDialog alertController = EventAlertDialog.create(0, this);
                alertController.titleView.setText(getString(R.string.dl_switch_event_title));
                alertController.messageView.setText(getString(R.string.dl_switch_event_text, selectedEvent.getTitle()));

                // OK passes the target event and the link to ConfirmEventSwitchListener; Cancel
                // passes the original request and the link to CancelEventSwitchListener.
                alertController.addButton("OK", AlertActionStyle.DEFAULT, new ConfirmEventSwitchListener(this, selectedEvent, draft));

                alertController.addButton("Cancel", AlertActionStyle.CANCEL, new CancelEventSwitchListener(this, loadRequest, draft));

                alertController.show();
            }
        } else {
            runAfterDelay(draft);
        }
    }
}
