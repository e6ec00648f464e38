/*
 * Fills a dashboard screen that offers login and enroll, showing the current event's name, date,
 * place and avatar. It tints the two buttons with the active theme's color and pushes the
 * dashboard to the bottom of its view with top padding. updateViews does all of this and runs when
 * the view is created, when the event changes and on reload. The click handlers open login or
 * enroll dialogs, open web pages in UWWebViewActivity, or push the passport updates fragment
 * through the navigator.
 */
package com.syvinor.fragments.worldwide.dashboard;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.fragments.passport.UWPassportUpdatesFragment;
import com.syvinor.fragments.worldwide.dialogs.UWEnrollDialogFragment;
import com.syvinor.fragments.worldwide.dialogs.UWLoginDialogFragment;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventData;
import com.syvinor.objects.UWEventLocation;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import unnamed.AppSession;

public class UWDashboardGuestFragment extends BaseFragment {

    @BindView(R.id.dashboard_container_layout)
    public ConstraintLayout mDashboardContainer;

    @BindView(R.id.dashboard_guest_user_name_text_view)
    public AppCompatTextView mDashboardUserNameTextView;

    @BindView(R.id.dashboard_guest_explain_text_view)
    public UWHTMLTextView mExplainTextView;

    @BindView(R.id.dashboard_guest_avatar_image_view)
    public ImageView mDashboardAvatarImageView;

    /**
     * Both buttons are bound into one array so updateViews can tint them in a single loop.
     */
    @BindViews({R.id.dashboard_guest_login_button, R.id.dashboard_guest_enroll_button})
    public UWButton[] mGuestButtons;

    @BindView(R.id.dashboard_guest_event_name_text_view)
    public AppCompatTextView mDashboardEventNameTextView;

    @BindView(R.id.dashboard_guest_event_date_text_view)
    public AppCompatTextView mDashboardEventDateTextView;

    @BindView(R.id.dashboard_guest_event_location_text_view)
    public AppCompatTextView mDashboardEventLocationTextView;

    @BindView(R.id.dashboard_guest_event_country_text_view)
    public AppCompatTextView mDashboardEventCountryTextView;

    /**
     * One-shot flag for the bottom-alignment padding. It is reset when the view is created, so the
     * padding is applied at most once per view.
     */
    public boolean paddingApplied = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment UWDashboardGuestFragment.
     */
    public static Fragment newInstance(int uniqueId) {
        // The id is stored in the arguments bundle under uniqueId, and the framework keeps that
        // bundle when it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);

        Fragment fragment = new UWDashboardGuestFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public final void updateViews() {
        // The theme's avatar is set first. It stays in place when there is no event or no usable
        // avatar URL, and until any remote image loads.
        Drawable defaultAvatar = UWThemeManager.getInstance().getActiveTheme().getAvatar();
        mDashboardAvatarImageView.setImageDrawable(defaultAvatar);

        UWEvent event = AppSession.getInstance().getCurrentEvent();

        if (event != null) {
            UWThemeManager themeManager = UWThemeManager.getInstance();
            // The remote avatar is loaded only when the active theme is the very same object as
            // the default theme, compared by reference, and the event has data.
            boolean fallbackAvatar = themeManager.getActiveTheme() == themeManager.defaultTheme;

            if (fallbackAvatar && event.getData() != null) {
                String avatarUrl = event.getData().getAssetLink(UWEventData.Asset.AVATAR);

                // Null and empty URLs are skipped; the loader draws the image as a circle into the
                // avatar view.
                if (avatarUrl != null && !avatarUrl.equalsIgnoreCase("")) {
                    ImageLoader imageLoader = new ImageLoader(getContext());

                    imageLoader.url = avatarUrl;
                    imageLoader.target = mDashboardAvatarImageView;
                    imageLoader.circular = true;
                    imageLoader.load(-1);
                }
            }

            mDashboardEventNameTextView.setText(event.get(UWEvent.Key.TITLE));

            // Without a date, the date view keeps whatever text it had before. The same holds for
            // location and country below, since nothing is cleared.
            if (event.getDate() != null) {
                mDashboardEventDateTextView.setText(event.getDate().getLabel());
            }

            UWEventLocation eventLocation = event.getLocation();

            if (eventLocation != null) {
                // Venue and city are joined with a comma: venue Hall and city Lyon give Hall,
                // Lyon.
                String locationText = "";

                if (eventLocation.getVenue() != null && !eventLocation.getVenue().equalsIgnoreCase("")) {
                    locationText += eventLocation.getVenue();
                }

                if (eventLocation.getCity() != null && !eventLocation.getCity().equalsIgnoreCase("")) {
                    locationText += String.format(", %s", eventLocation.getCity());
                }

                mDashboardEventLocationTextView.setText(locationText);

                if (eventLocation.getCountry() != null && !eventLocation.getCountry().equalsIgnoreCase("")) {
                    mDashboardEventCountryTextView.setText(eventLocation.getCountry());
                }
            }
        }

        // Tinting on every call lets a theme change show up on the next reload or event update.
        for (UWButton button : mGuestButtons) {
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor()));
        }

        // Once measured, pad the top so the dashboard sits at the bottom of the fragment's view
        if (getView() != null && !paddingApplied)
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                // Runs after each layout pass until the padding is applied. Every updateViews call
                // made before then adds another listener, so several can be registered at once.
                @Override
                public void onGlobalLayout() {
                    // A listener added by an earlier updateViews call removes itself once the
                    // padding has landed.
                    if (paddingApplied) {
                        if (getView() != null) getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        return;
                    }

                    if (getView() != null) {
                        // Example: a view 1200 px high with a dashboard 800 px high gives a top
                        // padding of 400, which pushes the dashboard's content to the bottom.
                        int parentContainerHeight = getView().getMeasuredHeight();
                        int dashboardHeight = mDashboardContainer.getMeasuredHeight();

                        // When the dashboard is taller than the view there is no room to pad, so
                        // the listener stays registered and checks again on the next layout.
                        if (dashboardHeight > parentContainerHeight) {
                            return;
                        }

                        int heightDifference = parentContainerHeight - dashboardHeight;

                        mDashboardContainer.setPadding(0, heightDifference, 0, 0);
                        mDashboardContainer.requestLayout();

                        // The flag is set before this listener removes itself, so any other
                        // pending listeners remove themselves on their next call.
                        paddingApplied = true;

                        getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

        mExplainTextView.setHtmlText(getString(R.string.dashboard_guest_explain));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag is reset so a newly created view gets its padding again; updateViews then adds
        // the layout listener.
        paddingApplied = false;
        this.updateViews();
    }

    /**
     * Event updates and reloads both rebuild the whole screen through updateViews.
     */
    @Override
    public void onEventUpdated() {
        this.updateViews();
    }

    @Override
    public void onReload() {
        this.updateViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set on the inherited field before the base onCreateView runs and
        // returns the view.
        layoutResId = R.layout.fragment_dashboard_guest;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.dashboard_guest_enroll_button)
    public void onEnrollClicked() {
        // getActivity is null when the fragment is not attached, and then there is no fragment
        // manager to show the dialog with.
        if (getActivity() == null) return;

        UWDialogFragmentHolder fragment = UWDialogFragmentHolder.newInstanceWithTheme(
                1, 2,
                R.layout.dialog_fragment_holder_custom, R.style.AppTheme_Dialog_LoginEnroll);

        // The holder gets the enroll form as its first fragment before it is shown.
        fragment.initialFragment = UWEnrollDialogFragment.newInstance(1);

        fragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    @OnClick(R.id.dashboard_guest_login_button)
    public void onLoginClicked() {
        if (getActivity() == null) return;

        UWDialogFragmentHolder fragment = UWDialogFragmentHolder.newInstanceWithTheme(
                1, 2,
                R.layout.dialog_fragment_holder_custom, R.style.AppTheme_Dialog_LoginEnroll);

        // This is the same holder setup as enroll but starts with the login form; both dialogs are
        // shown under the tag dialog.
        fragment.initialFragment = UWLoginDialogFragment.newInstance(1);

        fragment.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    @OnClick(R.id.dashboard_guest_passport_qualify_button)
    public void onPassportQualifyClicked() {
        // The page address is passed to the web view activity in the url extra.
        Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
        intent.putExtra("url", "https://rewards.example/benefits/");
        startActivity(intent, null);
    }

    @OnClick(R.id.dashboard_guest_passport_events_button)
    public void onPassportEventsClick() {
        // Without a navigator the tap is ignored; otherwise the updates fragment is pushed with
        // its string-resource title.
        if (navigator == null) {
            return;
        }

        Fragment fragment = UWPassportUpdatesFragment.newInstance(1);
        navigator.pushFragment(fragment, getString(R.string.fragment_title_passport_events), null, true);
    }

    @OnClick(R.id.dashboard_guest_benefits_button)
    public void onPassportBenefitsClicked() {
        Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
        intent.putExtra("url", "https://rewards.example/earn/");
        startActivity(intent, null);
    }
}
