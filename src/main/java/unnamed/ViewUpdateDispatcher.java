/*
 * Applies an observed value to one screen or holder, with kind, fixed at construction, choosing
 * the branch and target holding the object that branch casts to. Branches pass a value through to
 * a holder, apply theme drawables and colors to headers, bars and backgrounds, filter event lists
 * into selectors or lists and toggle empty-state views, or route to the next activity after a
 * login result with a one-second delay. A target or value of the wrong type for its kind fails
 * with ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.syvinor.R;
import com.syvinor.UWRoutingActivity;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.activities.worldwide.UWActivationActivity;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;
import com.syvinor.uwcore.ktx.objects.UWTheme;

import java.util.List;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

public final class ViewUpdateDispatcher implements ValueObserver {
    /**
     * Final, so an instance runs the same branch on every change; values 0 to 12 have their own
     * branch and any other value falls to the default.
     */
    public final int kind;
    public final Object target;

    public ViewUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which screen the observed value is applied to.
    @Override
    public final void onChanged(Object value) {
        Class targetActivity;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 passes the value through unchanged.
            case 0:
                ((MutableValueHolder) target).setValue(value);
                return;
            case 1:
                UWActivationActivity activationActivity = (UWActivationActivity) target;
                UWTheme theme = (UWTheme) value;
                int defaultIndex = UWActivationActivity.defaultIndex;
                // Kind 1 copies the theme's background and logo into the activation screen;
                // CENTER_INSIDE lets the logo shrink to fit its view but never enlarges it.
                Drawable background = theme.getBackground();
                activationActivity.themeBackgroundImage.setImageDrawable(background);
                Drawable logo = theme.getLogo();
                activationActivity.navigationImage.setImageDrawable(logo);
                activationActivity.navigationImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return;
            case 2:
                EventPickerFragment eventPickerFragment = (EventPickerFragment) target;
                List list = (List) value;
                // The stored events and the selector's data source are built from the same
                // filtered list, so positions in the selector line up with the events field rather
                // than with the raw value.
                eventPickerFragment.events = (List) list.stream().filter(new ItemFilter(6)).collect(Collectors.toList());
                eventPickerFragment.eventSelector.setDelegate(eventPickerFragment.selectorDelegate);
                eventPickerFragment.eventSelector.setDataSource(new EventTitleProvider(1, eventPickerFragment.events));
                return;
            case 3:
                RegisterFragment registerFragment = (RegisterFragment) target;
                List list2 = (List) value;
                // Same pattern as kind 2, with a different filter and the fragment's own listener
                // as delegate.
                registerFragment.homeEvents = (List) list2.stream().filter(new ItemFilter(7)).collect(Collectors.toList());
                registerFragment.homeEventSelector.setDelegate(registerFragment.fragmentListener);
                registerFragment.homeEventSelector.setDataSource(new EventTitleProvider(2, registerFragment.homeEvents));
                return;
            case 4:
                FlEventsFragment flEventsFragment = (FlEventsFragment) target;
                List list3 = (List) value;
                flEventsFragment.events = (List) list3.stream().filter(new ItemFilter(8)).collect(Collectors.toList());
                // Visibility 0 is VISIBLE and 8 is GONE: the refresh button shows only when
                // filtering left nothing, and the progress bar is hidden either way.
                flEventsFragment.refreshButton.setVisibility(flEventsFragment.events.isEmpty() ? 0 : 8);
                flEventsFragment.progressBar.setVisibility(8);
                // Emptiness is checked on the filtered list, so the list refreshes and next is
                // enabled only when the filter kept at least one event.
                if (!flEventsFragment.events.isEmpty()) {
                    flEventsFragment.refreshList();
                    flEventsFragment.nextButton.setEnabled(true);
                    return;
                }
                return;
            case 5:
                MediaGalleryFragment mediaGalleryFragment = (MediaGalleryFragment) target;
                List list4 = (List) value;
                // An empty list only swaps in the no-items text; items keeps its previous list in
                // that case.
                if (list4.isEmpty()) {
                    mediaGalleryFragment.noItemsText.setVisibility(0);
                    mediaGalleryFragment.recyclerView.setVisibility(8);
                    return;
                }
                mediaGalleryFragment.noItemsText.setVisibility(8);
                mediaGalleryFragment.recyclerView.setVisibility(0);
                mediaGalleryFragment.items = list4;
                View view = mediaGalleryFragment.recyclerView;
                if (view != null) {
                    // The follow-up is posted to the recycler view's queue, so it runs after this
                    // callback returns rather than inside it.
                    view.post(new PostedAction(mediaGalleryFragment, 2));
                    return;
                }
                return;
            case 6:
                NewsItemFragment newsItemFragment = (NewsItemFragment) target;
                UWTheme newsTheme = (UWTheme) value;
                Drawable header = newsTheme.getHeader();
                // No header leaves the header image as it was; a tertiary color of 0 is treated as
                // unset, so the title keeps its color, which also means fully transparent black
                // can never be applied here.
                if (header != null) {
                    // The header drawable is built by createHeaderDrawable from the header and the
                    // left and right inset dimensions, each read as a whole pixel size.
                    NineSliceDrawable headerDrawable = DrawableUtils.createHeaderDrawable(header, newsItemFragment.getResources().getDimensionPixelSize(R.dimen.header_left_inset), newsItemFragment.getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                    newsItemFragment.headerImage.setImageDrawable(headerDrawable);
                }
                int tertiaryColor = newsTheme.getTertiaryColor();
                if (tertiaryColor != 0) {
                    newsItemFragment.headerTitle.setTextColor(tertiaryColor);
                    return;
                }
                return;
            // Kind 7 replaces the items without refreshing any view.
            case 7:
                ((EventsFragment) target).items = (List) value;
                return;
            case 8:
                UWRoutingActivity routingActivity = (UWRoutingActivity) target;
                Boolean loggedIn = (Boolean) value;
                int defaultMode = UWRoutingActivity.defaultMode;
                routingActivity.finishOnStop = loggedIn;
                // Three routes: when PassportClient is not fromCache, only a required but missing
                // login posts the routing runnable; when it is and the session flag is set, the
                // login result picks the tab holder or the login screen; otherwise the
                // first-launch preference is checked before login. Each delayed step runs 1000 ms
                // later on a Handler bound to the calling thread's Looper.
                if (!PassportClient.getInstance().fromCache) {
                    if (PassportClient.getInstance().needsLogin && !loggedIn.booleanValue()) {
                        new Handler().postDelayed(new RoutingRunnable(routingActivity, 0), 1000L);
                        return;
                    }
                    return;
                } else if (SessionManager.getInstance().flag) {
                    if (!loggedIn.booleanValue()) {
                        targetActivity = UWLoginEnrollActivity.class;
                    } else {
                        targetActivity = UWTabHolderActivity.class;
                    }
                    // With the session flag set, the first-launch preference is not consulted at
                    // all.
                    new Handler().postDelayed(new DelayedNavigationAction(routingActivity, targetActivity, 0), 1000L);
                    return;
                } else {
                    // An absent key reads as false, so that case goes to the first-launch screen
                    // whatever the login result.
                    if (!((SharedPreferences) PreferencesEditorHolder.getInstance().preferences).getBoolean("UWFirstLaunchSelectionKtx", false)) {
                        targetActivity = UWFirstLaunchActivity.class;
                    } else if (!loggedIn.booleanValue()) {
                        targetActivity = UWLoginEnrollActivity.class;
                    } else {
                        targetActivity = UWTabHolderActivity.class;
                    }
                    new Handler().postDelayed(new DelayedNavigationAction(routingActivity, targetActivity, 1), 1000L);
                    return;
                }
            case 9:
                EventsSettingsFragment eventsSettingsFragment = (EventsSettingsFragment) target;
                UWTheme eventsSettingsTheme = (UWTheme) value;
                eventsSettingsFragment.theme = eventsSettingsTheme;
                Drawable header2 = eventsSettingsTheme.getHeader();
                // Unlike kinds 6, 11 and 12, the tertiary title color here is applied only when
                // the theme has a header.
                if (header2 != null) {
                    NineSliceDrawable headerDrawable2 = DrawableUtils.createHeaderDrawable(header2, eventsSettingsFragment.getResources().getDimensionPixelSize(R.dimen.header_left_inset), eventsSettingsFragment.getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                    eventsSettingsFragment.headerImageView.setImageDrawable(headerDrawable2);
                    int tertiaryColor2 = eventsSettingsTheme.getTertiaryColor();
                    if (tertiaryColor2 != 0) {
                        eventsSettingsFragment.headerTitleView.setTextColor(tertiaryColor2);
                    }
                }
                // Bar buttons are added only when the toolbar exists: the back button starts
                // INVISIBLE (4), keeping its space in the bar, and the close button is inflated
                // whenever the toolbar exists but attached only when a right-button container
                // exists.
                if (eventsSettingsFragment.toolbar != null) {
                    if (eventsSettingsFragment.leftButtons != null) {
                        eventsSettingsFragment.backButtonView = View.inflate(eventsSettingsFragment.getContext(), R.layout.core_app_bar_button_item_back_black, null);
                        eventsSettingsFragment.backButtonView.setVisibility(4);
                        eventsSettingsFragment.backButtonView.setOnClickListener(new FragmentClickListener(eventsSettingsFragment, 0));
                        eventsSettingsFragment.leftButtons.addView(eventsSettingsFragment.backButtonView);
                    }
                    View closeButton = View.inflate(eventsSettingsFragment.getContext(), R.layout.bar_button_item_close, null);
                    closeButton.setOnClickListener(new FragmentClickListener(eventsSettingsFragment, 1));
                    if (eventsSettingsFragment.rightButtons != null) {
                        eventsSettingsFragment.rightButtons.addView(closeButton);
                    }
                }
                // Background and logo are set only when both views exist, so a layout lacking
                // either keeps its defaults.
                if (eventsSettingsFragment.themeBackgroundImageView != null && eventsSettingsFragment.navigationImage != null) {
                    Drawable background2 = eventsSettingsTheme.getBackground();
                    eventsSettingsFragment.themeBackgroundImageView.setImageDrawable(background2);
                    Drawable logo2 = eventsSettingsTheme.getLogo();
                    eventsSettingsFragment.navigationImage.setImageDrawable(logo2);
                    return;
                }
                return;
            case 10:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                UWTheme settingsTheme = (UWTheme) value;
                settingsFragment.theme = settingsTheme;
                if (settingsFragment.toolbar != null) {
                    if (settingsFragment.leftBarButtons != null) {
                        // Same bar setup as kind 9.
                        settingsFragment.backButtonView = View.inflate(settingsFragment.getContext(), R.layout.core_app_bar_button_item_back_black, null);
                        settingsFragment.backButtonView.setVisibility(4);
                        settingsFragment.backButtonView.setOnClickListener(new SettingsClickListener(settingsFragment, 2));
                        settingsFragment.leftBarButtons.addView(settingsFragment.backButtonView);
                    }
                    View closeButton2 = View.inflate(settingsFragment.getContext(), R.layout.bar_button_item_close, null);
                    closeButton2.setOnClickListener(new SettingsClickListener(settingsFragment, 3));
                    if (settingsFragment.rightBarButtons != null) {
                        settingsFragment.rightBarButtons.addView(closeButton2);
                    }
                }
                // Besides background and logo, this branch tints the tour button with the primary
                // color and the logout button with the secondary color, each as a single-color
                // ColorStateList.
                if (settingsFragment.themeBackgroundImageView != null && settingsFragment.navigationImageView != null) {
                    Drawable background3 = settingsTheme.getBackground();
                    settingsFragment.themeBackgroundImageView.setImageDrawable(background3);
                    Drawable logo3 = settingsTheme.getLogo();
                    settingsFragment.navigationImageView.setImageDrawable(logo3);
                    View view2 = settingsFragment.tourButton;
                    ColorStateList tint = ColorStateList.valueOf(settingsTheme.getPrimaryColor());
                    WeakHashMap weakHashMap = ViewCompatCache.viewMap;
                    view2.setBackgroundTintList(tint);
                    settingsFragment.logoutButton.setBackgroundTintList(ColorStateList.valueOf(settingsTheme.getSecondaryColor()));
                }
                // As in kind 9, the title color depends on a header being present.
                Drawable header3 = settingsTheme.getHeader();
                if (header3 != null) {
                    NineSliceDrawable headerDrawable3 = DrawableUtils.createHeaderDrawable(header3, settingsFragment.getResources().getDimensionPixelSize(R.dimen.header_left_inset), settingsFragment.getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                    settingsFragment.headerImageView.setImageDrawable(headerDrawable3);
                    int tertiaryColor3 = settingsTheme.getTertiaryColor();
                    if (tertiaryColor3 != 0) {
                        settingsFragment.headerTitleView.setTextColor(tertiaryColor3);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) target;
                UWTheme notificationTheme = (UWTheme) value;
                // Same header and title handling as kind 6, applied to the notification settings
                // screen.
                Drawable header4 = notificationTheme.getHeader();
                if (header4 != null) {
                    NineSliceDrawable headerDrawable4 = DrawableUtils.createHeaderDrawable(header4, notificationSettingsFragment.getResources().getDimensionPixelSize(R.dimen.header_left_inset), notificationSettingsFragment.getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                    notificationSettingsFragment.headerImage.setImageDrawable(headerDrawable4);
                }
                int tertiaryColor4 = notificationTheme.getTertiaryColor();
                if (tertiaryColor4 != 0) {
                    notificationSettingsFragment.headerTitle.setTextColor(tertiaryColor4);
                    return;
                }
                return;
            case 12:
                SettingsUserFragment settingsUserFragment = (SettingsUserFragment) target;
                UWTheme userTheme = (UWTheme) value;
                // Same header and title handling as kind 6, applied to the user settings screen.
                Drawable header5 = userTheme.getHeader();
                if (header5 != null) {
                    NineSliceDrawable headerDrawable5 = DrawableUtils.createHeaderDrawable(header5, settingsUserFragment.getResources().getDimensionPixelSize(R.dimen.header_left_inset), settingsUserFragment.getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                    settingsUserFragment.headerImage.setImageDrawable(headerDrawable5);
                }
                int tertiaryColor5 = userTheme.getTertiaryColor();
                if (tertiaryColor5 != 0) {
                    settingsUserFragment.headerTitle.setTextColor(tertiaryColor5);
                    return;
                }
                return;
            default:
                // Any other kind treats the target as a SelectionResult and passes it, with the
                // value, to an outside handler.
                com.zoho.desk.platform.sdk.ui.fragments.b1.a((SelectionResult) target, value);
                return;
        }
    }
}
