/*
 * Builds the settings screen as a column of rows added to mItemContainer. Most rows carry an int
 * tag (0, 1, 2, 3 or 15), and onClick dispatches on that tag: it broadcasts a forced app update,
 * pushes a settings sub-fragment onto the parent UWDialogFragmentHolder, or, for the untagged
 * legal rows, opens a UWWebViewActivity. When the fragment has a parent, it takes over the
 * parent's toolbar views, adds back and close buttons, and registers itself as the holder's
 * pageListener so that onPositionChanged can show and hide the back button. The location switch
 * persists a preference and toggles a notice row. Logout deletes the session token and then
 * dismisses the dialog parent and broadcasts "UWViewRefresh".
 */
package com.syvinor.fragments.global;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.core.view.ViewCompat;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.syvinor.R;
import com.syvinor.activities.global.UWTourActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.fragments.worldwide.settings.UWSettingsEventFragment;
import com.syvinor.fragments.worldwide.settings.UWSettingsFeedbackFragment;
import com.syvinor.fragments.worldwide.settings.UWSettingsNotificationFragment;
import com.syvinor.fragments.worldwide.settings.UWSettingsUserFragment;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;

import unnamed.PassportClient;
import androidx.core.content.ContextCompat;
import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.PreferencesEditorHolder;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.AppInfo;
import unnamed.AppSession;
import unnamed.SessionManager;
import unnamed.BundleUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Shows application settings.
 * <p/>
 * Responsible for providing access to child `UWSettingsNotificationFragment`, `UWSettingsEventFragment` and
 * `UWSettingsUserFragment`
 */
public class UWSettingsFragment extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        UWDialogFragmentHolder.PositionListener {

    /**
     * Header views from the fragment's own layout; onViewCreated fills them from the active theme.
     */
    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;
    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;
    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;
    @BindView(R.id.settings_item_container)
    public LinearLayout mItemContainer;
    @BindView(R.id.settings_logout_button)
    public UWButton mLogoutButton;
    @BindView(R.id.settings_tour_button)
    public UWButton mTourButton;
    @BindView(R.id.settings_version_textview)
    public TextView mVersionTextView;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.navigationLeftBarButtons)
    public LinearLayout mLeftBarButtonItems;
    @BindView(R.id.navigationRightBarButtons)
    public LinearLayout mRightBarButtonItems;
    @BindView(R.id.navigationImage)
    public AppCompatImageView mNavigationLogoImageView;
    @BindView(R.id.theme_background_image_view)
    public AppCompatImageView mThemeBackgroundImageView;

    /**
     * Set only when the parent fragment is a UWDialogFragmentHolder; while it is null, clicks on
     * the rows tagged 1, 2, 3 and 15 do nothing.
     */
    public UWDialogFragmentHolder dialogHolder;
    /**
     * Created only when both the toolbar and the left bar container were found; onPositionChanged
     * toggles its visibility.
     */
    public View backButton;
    /**
     * Made visible when location is disabled in preferences, and toggled afterwards by
     * onCheckedChanged.
     */
    public View locationNotificationRow;
    /**
     * Both URLs default to "" when missing; the legal rows appear only when both are non-empty.
     */
    public String privacyUrl;
    public String termsUrl;

    /**
     * The URLs are read once at construction, so a preference change made later is only seen by a
     * new instance.
     */
    public UWSettingsFragment() {
        privacyUrl = PreferencesEditorHolder.getInstance().preferences.getString("UWAppPrivacyURL", "");
        termsUrl = PreferencesEditorHolder.getInstance().preferences.getString("UWAppTermsURL", "");
    }

    /**
     * Passes uniqueId under the key "uniqueId" to BundleUtils.intBundle and installs the result as
     * the fragment's arguments.
     */
    public static Fragment newInstance(int uniqueId) {
        Bundle args = BundleUtils.intBundle("uniqueId", uniqueId);
        Fragment f = new UWSettingsFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Acts only when the parent is a DialogFragment: it dismisses the dialog first, then
     * broadcasts "UWViewRefresh" locally if a context is still available.
     */
    public final void refreshChildFragment() {
        if (getParentFragment() != null && getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismiss();
            if (getContext() != null) {
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("UWViewRefresh"));
            }
        }
    }

    /**
     * Used by the close bar button through a method reference; it does nothing unless the parent
     * is a DialogFragment.
     */
    public void onCloseClick(View view) {
        if (getParentFragment() != null && getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the layout resource and then delegates; the base class's onCreateView produces
        // the returned view.
        layoutId = R.layout.fragment_settings;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When the theme has a header image, it is wrapped into a nine-patch using the header
        // height and the left and right insets from dimens.
        Drawable headerImage = UWThemeManager.getInstance().getActiveTheme().getHeader();
        if (headerImage != null) {
            Resources resources = getResources();
            HeaderDrawableBuilder builder = new HeaderDrawableBuilder(resources);
            builder.setDrawable(headerImage);
            builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
            builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
            builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
            NinePatchDrawable drawable = builder.build();
            mHeaderImageView.setImageDrawable(drawable);
            int color = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
            // A tertiary color of 0 leaves the title's layout color unchanged.
            if (color != 0) {
                mHeaderTitleView.setTextColor(color);
            }
        }
        // All rows, the version text and the logout visibility are set only while a context is
        // attached.
        if (getContext() != null) {
            mVersionTextView.setText(AppInfo.getInstance().getVersionName());
            // Signed-in users get an extra user settings option.
            String[] settingsOptions = getResources().getStringArray(R.array.settings_options_no_passport);
            // Parallel to settingsOptions: string index i receives tag settingsOptionIds[i]. For
            // example, when signed in, index 2 gets tag 2, which opens UWSettingsUserFragment.
            // Each string array must have no more entries than its id array.
            int[] settingsOptionIds = {0, 1, 3};

            if (PassportClient.getInstance().isLoggedIn()) {
                settingsOptions = getResources().getStringArray(R.array.settings_options_passport);
                settingsOptionIds = new int[]{0, 1, 2, 3};
            }

            if (settingsOptions.length > 0) {
                // Every row is inflated separately, tagged, given this fragment as click listener,
                // and has its accessory icon tinted with the theme's secondary color.
                for (int i = 0, n = settingsOptions.length; i < n; i++) {
                    String option = settingsOptions[i];
                    View child = View.inflate(getContext(), R.layout.lv_item_settings, null);
                    child.setTag(settingsOptionIds[i]);
                    child.setOnClickListener(this);
                    ((AppCompatTextView) child.findViewById(R.id.settings_item_name)).setText(option);
                    ImageView mChildAccessoryImageView = child.findViewById(R.id.settings_item_accessory);
                    int iconColor = UWThemeManager.getInstance().getActiveTheme().getSecondaryColor();
                    mChildAccessoryImageView.setColorFilter(iconColor);
                    mItemContainer.addView(child);
                }
            }

            // Add location access option
            View item = View.inflate(getContext(), R.layout.lv_item_settings_location, null);
            locationNotificationRow = item.findViewById(R.id.settings_location_notification);
            SwitchCompat itemSwitch = item.findViewById(R.id.settings_item_location);
            boolean isLocationPermissionGranted = DeviceUtils.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            // The preference defaults to true, so location counts as disabled only when false was
            // stored explicitly.
            boolean isLocationDisabledInPreference = !PreferencesEditorHolder.getInstance().preferences.getBoolean("UWLocationAccessEnabled", true);

            // The switch mirrors the permission unless the preference disables it. For example,
            // with the permission granted and the preference false, the switch is unchecked and
            // the notice row is shown.
            boolean checked = isLocationPermissionGranted;

            if (isLocationDisabledInPreference) {
                checked = false;
                locationNotificationRow.setVisibility(View.VISIBLE);
            }

            // The state is set before the listener is attached, so this initial value is not
            // written back to preferences.
            itemSwitch.setChecked(checked);
            itemSwitch.setOnCheckedChangeListener(this);
            mItemContainer.addView(item);

            // Add feedback button
            item = View.inflate(getContext(), R.layout.lv_item_settings, null);
            // Tag 15 routes this row to UWSettingsFeedbackFragment in onClick.
            item.setTag(15);
            item.setOnClickListener(this);
            ((AppCompatTextView) item.findViewById(R.id.settings_item_name)).setText(getString(R.string.settings_feedback_button));
            ImageView mChildAccessoryImageView = item.findViewById(R.id.settings_item_accessory);
            int iconColor = UWThemeManager.getInstance().getActiveTheme().getSecondaryColor();
            mChildAccessoryImageView.setColorFilter(iconColor);
            mItemContainer.addView(item);

            // The legal rows get no tag, so their clicks take the view-id branch of onClick.
            if (privacyUrl != null && !privacyUrl.isEmpty() && termsUrl != null && !termsUrl.isEmpty()) {
                // Add legal buttons
                item = View.inflate(getContext(), R.layout.lv_item_settings_legal, null);
                mItemContainer.addView(item);
                mChildAccessoryImageView = item.findViewById(R.id.settings_item_pp_accessory);
                mChildAccessoryImageView.setColorFilter(UWThemeManager.getInstance().getActiveTheme().getSecondaryColor());
                mChildAccessoryImageView = item.findViewById(R.id.settings_item_tos_accessory);
                mChildAccessoryImageView.setColorFilter(UWThemeManager.getInstance().getActiveTheme().getSecondaryColor());

                // Bind event listeners
                item.findViewById(R.id.settings_item_pp_row).setOnClickListener(this);
                item.findViewById(R.id.settings_item_tos_row).setOnClickListener(this);
            }

            if (!PassportClient.getInstance().isLoggedIn()) {
                // INVISIBLE hides the button but keeps its space in the layout.
                mLogoutButton.setVisibility(View.INVISIBLE);
            }
        }

        // A parent that is not a UWDialogFragmentHolder still supplies toolbar views, but
        // dialogHolder then stays null.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof UWDialogFragmentHolder) {
                dialogHolder = (UWDialogFragmentHolder) getParentFragment();
            }
            View parentView = getParentFragment().getView();
            if (parentView != null) {
                mToolbar = parentView.findViewById(R.id.toolbar);
                mLeftBarButtonItems = parentView.findViewById(R.id.navigationLeftBarButtons);
                mRightBarButtonItems = parentView.findViewById(R.id.navigationRightBarButtons);
                mNavigationLogoImageView = parentView.findViewById(R.id.navigationImage);
                mThemeBackgroundImageView = parentView.findViewById(R.id.theme_background_image_view);
                if (dialogHolder != null) {
                    // The page listener is registered only when the parent's view exists, so
                    // onPositionChanged is called only in that case.
                    dialogHolder.pageListener = this;
                }
            }
        }

        if (mToolbar != null) {
            if (mLeftBarButtonItems != null) {
                // The back button starts invisible and becomes visible at page position 1; its
                // click relies on dialogHolder to go back.
                backButton = View.inflate(getContext(), R.layout.core_app_bar_button_item_back_black, null);
                backButton.setVisibility(View.INVISIBLE);
                backButton.setOnClickListener(view1 -> dialogHolder.goBack());
                mLeftBarButtonItems.addView(backButton);
            }

            // The close item is inflated whenever a toolbar exists, but it is added only when the
            // right bar container was found.
            View item = View.inflate(getContext(), R.layout.bar_button_item_close, null);
            item.setOnClickListener(this::onCloseClick);
            if (mRightBarButtonItems != null) {
                mRightBarButtonItems.addView(item);
            }
        }

        // Header background & logo setup
        if (mThemeBackgroundImageView != null && mNavigationLogoImageView != null) {
            Drawable backgroundImage = UWThemeManager.getInstance().getActiveTheme().getBackground();
            mThemeBackgroundImageView.setImageDrawable(backgroundImage);

            Drawable logoImage = UWThemeManager.getInstance().getActiveTheme().getLogo();
            mNavigationLogoImageView.setImageDrawable(logoImage);

            // Tour button background color tint
            ViewCompat.setBackgroundTintList(mTourButton, ColorStateList.valueOf(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor()));
        }
    }

    @Override
    public void onPositionChanged(final int position) {
        // Position 1 shows the back button and position 0 hides it; other positions leave it as it
        // is.
        if (position == 1) {
            backButton.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            backButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Persists location access setting and refreshes the UI.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PreferencesEditorHolder userPreferences = PreferencesEditorHolder.getInstance();
        // The editor is opened lazily, the first time a write is needed.
        if (userPreferences.editor == null) {
            userPreferences.openEditor();
        }
        userPreferences.editor.putBoolean("UWLocationAccessEnabled", checked);
        userPreferences.apply();

        // Update notification
        if (this.locationNotificationRow != null) {
            // A checked switch hides the notice row with INVISIBLE, which keeps its space; an
            // unchecked one shows it.
            this.locationNotificationRow.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Pushes the required settings sub-fragment on the data holder fragment.
     */
    @Override
    public void onClick(View view) {
        // Rows built in onViewCreated carry Integer tags, so the cast below unboxes them; the
        // untagged legal rows fall to the else branch.
        if (view.getTag() != null) {
            int id = (int) view.getTag();
            switch (id) {
                case 0:
                    if (getContext() != null) {
                        // Tag 0 broadcasts a locally delivered update request with force set to
                        // true.
                        Intent intent = new Intent("UWAppUpdate");
                        intent.putExtra("force", true);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    }
                    break;
                case 1:
                    Fragment f = UWSettingsEventFragment.newInstance(id);
                    // The sub-fragment is created before the holder check, so it is simply
                    // discarded when there is no holder.
                    if (dialogHolder == null) return;
                    dialogHolder.pushFragment(f, null, true);
                    break;
                case 2:
                    f = UWSettingsUserFragment.newInstance(id);
                    if (dialogHolder == null) return;
                    dialogHolder.pushFragment(f, null, true);
                    break;
                case 3:
                    f = UWSettingsNotificationFragment.newInstance(id);
                    if (dialogHolder == null) return;
                    dialogHolder.pushFragment(f, null, true);
                    break;
                case 15:
                    f = UWSettingsFeedbackFragment.newInstance(id);
                    if (dialogHolder == null) return;
                    // An IllegalStateException raised by the push is caught and ignored for the
                    // feedback row only.
                    try {
                        dialogHolder.pushFragment(f, null, true);
                    } catch (IllegalStateException ignore) {
                    }
                    break;
            }
        } else {
            int id = view.getId();
            String url = null;
            if (id == R.id.settings_item_pp_row) {
                url = privacyUrl;
            } else if (id == R.id.settings_item_tos_row) {
                url = termsUrl;
            }

            // Any other untagged view leaves url null and does nothing.
            if (url == null) return;

            // Opens the chosen legal page in UWWebViewActivity, passed as the "url" extra.
            Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Shows a logout indicator and refreshes the app once the session reports success.
     */
    @OnClick(R.id.settings_logout_button)
    @Optional
    public void onLogoutClick() {
        // With no context, no indicator can be built, so the token is deleted and
        // refreshChildFragment runs whatever the result.
        if (getContext() == null) {
            SessionManager.getInstance().deleteToken((result, error) -> refreshChildFragment());
            return;
        }

        // An indicator that pulses the logo with a heartbeat animation and shows the passport
        // logout message.
        UWActivityIndicator d = new UWActivityIndicator(
                getContext(), ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp), null, UWActivityIndicator$AnimationType.HEARTBEAT, false, getString(R.string.logout_message_passport),
                R.style.Widget_UWCore_UWActivityIndicator, null);
        // The indicator is attached to the fragment's root view and shown only while both an
        // activity and a context are present.
        if (getActivity() != null && getContext() != null) {
            d.attachTo((ViewGroup) getView());
            d.show();
        }

        // On this path a refresh follows only a true result; a failure takes the indicator down.
        SessionManager.getInstance().deleteToken((result, error) -> {
            if (result) {
                refreshChildFragment();
            } else {
                d.dismiss();
            }
        });
    }

    @Override
    public void onFragmentShown() {
    }

    @Override
    public void onFragmentHidden() {
    }

    /**
     * Starts the page indicator tour walkthrough.
     */
    @OnClick(R.id.settings_tour_button)
    @Optional
    public void onTourClick() {
        // Returns when the fragment is detached, since the Intent needs an activity as its
        // context.
        if (getActivity() == null) return;

        Intent intent = new Intent(getActivity(), UWTourActivity.class);
        startActivity(intent, null);
    }
}
