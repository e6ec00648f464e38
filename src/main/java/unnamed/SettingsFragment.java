/*
 * Builds a settings screen inside a parent fragment. It shows rows from a string array (a
 * different array when a passport access token exists), a location switch with hint rows, a
 * feedback row, optional privacy and terms rows, logout and tour buttons, and the app version.
 * onClick uses each row's integer tag to pick an action and opens child screens through the parent
 * DialogHolderFragment found at the end of onViewCreated; legal rows without a tag open a web view
 * by view id instead. The location switch asks for permissions through permissionLauncher, and
 * after registering itself this fragment hears the parent's back stack changes in
 * onStackCountChanged.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.databinding.FragmentSettingsBinding;
import com.syvinor.fragments.worldwide.settings.UWSettingsFeedbackFragment;
import com.syvinor.fragments.worldwide.settings.UWSettingsUserFragment;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.ktx.objects.UWTheme;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.utils.DeviceUtils;

/**
 * Fragment to encapsulate user settings for the app.
 */
public class SettingsFragment extends UWBaseFragment<FragmentSettingsBinding>
  implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, StackCountListener {

  /**
   * Row tags select the action in onClick: 0 forces an app update broadcast, 1 opens events, 2
   * opens the profile, 3 opens notifications and 15 opens feedback.
   */
  public static final int TYPE_NONE = 0;
  /**
   * Set in onViewCreated only when the parent fragment is a DialogHolderFragment. While it is
   * null, tapping rows that open child screens does nothing.
   */
  public DialogHolderFragment navigator;

  /**
   * Both values are read once, when the fragment is constructed; a missing key gives null, and the
   * legal rows are added only when both are non-null.
   */
  public final String privacyUrl = PreferencesEditorHolder.getInstance().getString("UWAppPrivacyURL", null),
    termsUrl = PreferencesEditorHolder.getInstance().getString("UWAppTermsURL", null);

  public LinearLayout settingsContainer;
  public View backButtonView;
  public UWButton logoutButton;
  public UWButton tourButton;
  public TextView versionTextView;
  public View notificationRow;
  public View locationPermissionRow;

  public UWTheme theme;

  public ImageView headerImageView;
  public AppCompatTextView headerTitleView;
  public Toolbar toolbar;
  public LinearLayout leftBarButtons;
  public LinearLayout rightBarButtons;
  public AppCompatImageView navigationImageView;
  public AppCompatImageView themeBackgroundImageView;

  /**
   * Registered in a field initializer so the registration happens while the fragment is being
   * created, since the Activity Result API requires registering before the fragment is started.
   * The results go to PermissionResultCallback.
   */
  public final ActivityResultLauncher<String[]> permissionLauncher =
    registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 0));

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    FragmentSettingsBinding binding = this.binding;
    settingsContainer = binding.settingsItemContainer;
    RelativeLayout headerContainer = binding.headerContainer;
    headerImageView = binding.headerImageView;
    headerTitleView = binding.headerTitleView;

    logoutButton = binding.settingsLogoutButton;
    logoutButton.setOnClickListener(new SettingsClickListener(SettingsFragment.this, 0));
    tourButton = binding.settingsTourButton;
    tourButton.setOnClickListener(new SettingsClickListener(SettingsFragment.this, 1));

    versionTextView = binding.settingsVersionTextview;

    AppContainer am = AppContainer.instance;
    AppContainer.getInstance().themeData.observe(getViewLifecycleOwner(), new ViewUpdateDispatcher(SettingsFragment.this, 10));

    // Without a context no rows are built, but the parent lookup at the end still runs.
    if (getContext() != null)
    {
      // If the repository was never created, the method logs and returns here, so no rows are
      // added and the parent and navigator are never looked up.
      if (UserEventRepository.instance == null) {
        UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
        return;
      }
      versionTextView.setText(UserEventRepository.getAppVersion());

      String[] list = getResources().getStringArray(R.array.settings_options_no_passport);
      // The two arrays are index-aligned: row i gets tag typeArray[i], so the chosen string array
      // must have no more entries than typeArray. Without a token there is no profile row with tag
      // 2.
      int[] typeArray = { TYPE_NONE, 1, 3 };
      if (PassportClient.getInstance().hasAccessToken()) {
        // Get the list from the string-array resources. Values from the resource array
        // represent the actual text to be shown for the options.
        list = getResources().getStringArray(R.array.settings_options_passport);
        typeArray = new int[] { TYPE_NONE, 1, 2, 3 };
      }

      if (list.length > 0)
      {
        for (int i = 0, size = list.length; i < size; i++) {
          String name = list[i];

          View v = View.inflate(getContext(), R.layout.lv_item_settings, null);
          int type = typeArray[i];
          // The tag is boxed as an Integer, and onClick unboxes it with an int cast to choose the
          // action.
          v.setTag(type);
          v.setOnClickListener(SettingsFragment.this);

          AppCompatTextView nameView = v.findViewById(R.id.settings_item_name);
          nameView.setText(name);

          ImageView accessory = v.findViewById(R.id.settings_item_accessory);

          settingsContainer.addView(v);
        }
      }

      View location = View.inflate(getContext(), R.layout.lv_item_settings_location, null);
      notificationRow = location.findViewById(R.id.settings_location_notification);
      locationPermissionRow = location.findViewById(R.id.settings_location_notification_permission);
      SwitchCompat nameView = location.findViewById(R.id.settings_item_location);
      // Both lookups read the same static instance, and either being null aborts view setup with
      // an undeclared checked exception.
      LocationManager locationManager = LocationManager.instance;
      if (locationManager == null) {
        throw sneakyThrow(new IllegalAccessException("UWLocationManager not created in the application subclass"));
      }
      boolean enabled = locationManager.isEnabled();
      LocationManager contextManager = LocationManager.instance;
      if (contextManager == null) {
        throw sneakyThrow(new IllegalAccessException("UWLocationManager not created in the application subclass"));
      }
      // A result of 0 is PackageManager.PERMISSION_GRANTED, checked against the location manager's
      // stored activity context.
      boolean isFineLocation = ContextCompat.checkSelfPermission(
        (Context) contextManager.activityContext.get(), "android.permission.ACCESS_FINE_LOCATION") == 0;
      // The preference defaults to true when it was never set, so the switch then follows only the
      // manager's enabled state.
      boolean shared = PreferencesEditorHolder.getInstance().preferences.getBoolean("UWLocationAccessEnabled", true);
      nameView.setChecked(enabled && shared);
      nameView.setOnCheckedChangeListener(SettingsFragment.this);
      // At most one hint row becomes visible: the notification row when the location preference is
      // off, otherwise the permission row when fine location is not granted. For example, with the
      // preference on and fine location denied, only locationPermissionRow is shown.
      if (!shared) {
        this.notificationRow.setVisibility(View.VISIBLE);
      } else if (!isFineLocation) {
        this.locationPermissionRow.setVisibility(View.VISIBLE);
      }
      settingsContainer.addView(location);

      View writeReview = View.inflate(getContext(), R.layout.lv_item_settings, null);
      // Tag 15 sends taps on this row to the feedback screen in onClick.
      writeReview.setTag(15);
      writeReview.setOnClickListener(SettingsFragment.this);

      AppCompatTextView reviewNameView = writeReview.findViewById(R.id.settings_item_name);
      reviewNameView.setText(getString(R.string.settings_feedback_button));

      ImageView reviewAccessory = writeReview.findViewById(R.id.settings_item_accessory);
      // The accessory is tinted only if a theme is already set when the view is created.
      if (theme != null) {
        reviewAccessory.setColorFilter(theme.getSecondaryColor());
      }
      settingsContainer.addView(writeReview);

      if (privacyUrl != null && termsUrl != null)
      {
        View legal = View.inflate(getContext(), R.layout.lv_item_settings_legal, null);

        ImageView pp_accessory = legal.findViewById(R.id.settings_item_pp_accessory);
        if (theme != null) {
          pp_accessory.setColorFilter(theme.getSecondaryColor());
        }

        ImageView tos_accessory = legal.findViewById(R.id.settings_item_tos_accessory);
        if (theme != null) {
          tos_accessory.setColorFilter(theme.getSecondaryColor());
        }

        // These rows carry no tag, so onClick matches them by view id.
        legal.findViewById(R.id.settings_item_pp_row).setOnClickListener(SettingsFragment.this);
        legal.findViewById(R.id.settings_item_tos_row).setOnClickListener(SettingsFragment.this);
        settingsContainer.addView(legal);
      }

      // The logout button is shown only when the user has an access token. Otherwise it is
      // hidden but still takes its space in the view ('gone' would remove the button from the view).
      if (!PassportClient.getInstance().hasAccessToken()) {
        logoutButton.setVisibility(View.INVISIBLE);
      }
    }

    // Runs whether or not a context was available above, but is skipped by the early return.
    Fragment parent = getParentFragment();
    if (parent != null) {
      if (parent instanceof DialogHolderFragment) {
        navigator = (DialogHolderFragment) parent;
      }

      View v = parent.getView();
      if (v != null) {
        toolbar = v.findViewById(R.id.toolbar);
        leftBarButtons = v.findViewById(R.id.navigationLeftBarButtons);
        rightBarButtons = v.findViewById(R.id.navigationRightBarButtons);
        navigationImageView = v.findViewById(R.id.navigationImage);
        themeBackgroundImageView = v.findViewById(R.id.theme_background_image_view);
        if (navigator != null) {
          // The back stack listener is registered only when the parent has a view and is a
          // DialogHolderFragment.
          navigator.backStackListener = SettingsFragment.this;
        }
      }
    }
  }

  /**
   * Acts only when the parent is a DialogFragment. It dismisses the parent and then, if a context
   * remains, sends a UWViewRefresh broadcast through LocalBroadcastManager, so only receivers
   * registered there in this process get it.
   */
  public final void refreshParent() {
    if(getParentFragment() != null && getParentFragment() instanceof DialogFragment) {
      final DialogFragment parent = (DialogFragment) getParentFragment();

      parent.dismiss();

      if (getContext() != null) {
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("UWViewRefresh"));
      }
    }
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Either location permission counts as held, and the request for both is launched only when
    // neither is granted. The new checked state plays no part in this decision.
    boolean coarseLocation = (DeviceUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION));
    boolean fineLocation = (DeviceUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION));

    if (!coarseLocation && !fineLocation)
    this.permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
  }

  @Override
  public final void onStackCountChanged(int visible) {
    // 1 shows the back button and 0 hides it while keeping its layout space. Other values do
    // nothing.
    if (visible == 1 && backButtonView != null) {
      backButtonView.setVisibility(View.VISIBLE);
    } else if (visible == 0 && backButtonView != null) {
      backButtonView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onClick(View view) {
    // Tagged rows choose an action by tag value; views without a tag are matched by id.
    if (view.getTag() != null) {
      // The cast unboxes the Integer set with setTag, so a tag of any other type would throw
      // ClassCastException.
      int tag = (int) view.getTag();
      switch (tag) {
        case 1:
          Bundle eventsParams = new Bundle();
          // Each child screen receives its own tag as uniqueId, here 1, and this screen is also
          // told not to apply the theme.
          eventsParams.putInt("uniqueId", tag);
          eventsParams.putBoolean("applyTheme", false);

          EventsSettingsFragment eventsSettings = new EventsSettingsFragment();
          eventsSettings.setArguments(eventsParams);

          if (navigator != null) {
            navigator.showChildFragment(eventsSettings, null);
          }
          break;
        case 0:
          if (getContext() != null) {
            // Sends the UWAppUpdate broadcast with force set to true; without a context nothing is
            // sent.
            Intent i = new Intent("UWAppUpdate");
            i.putExtra("force", true);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);
          }
          break;
        case 3:
          // Same uniqueId argument as the events screen, here 3, built with BundleUtils.
          Bundle notificationParams = BundleUtils.intBundle("uniqueId", tag);

          NotificationSettingsFragment notificationFragment = new NotificationSettingsFragment();
          notificationFragment.setArguments(notificationParams);

          if (navigator != null) {
            navigator.showChildFragment(notificationFragment, null);
          }
          break;
        case 2:
          Bundle profileParams = BundleUtils.intBundle("uniqueId", tag);

          UWSettingsUserFragment profileFragment = new UWSettingsUserFragment();
          profileFragment.setArguments(profileParams);

          if (navigator != null) {
            navigator.showChildFragment(profileFragment, null);
          }
          break;
        case 15:
          if (navigator != null) {
            navigator.showChildFragment(UWSettingsFeedbackFragment.newInstance(tag), null);
          }
          break;
        // Unknown tags are ignored.
        default: break;
      }
    } else {
      int id = view.getId();
      String url = null;
      if (id == R.id.settings_item_pp_row) {
        url = privacyUrl;
      } else if (id == R.id.settings_item_tos_row) {
        url = termsUrl;
      }

      // Ids other than the two legal rows, or a row whose URL is null, start nothing.
      if (url != null) {
        Intent i = new Intent(getActivity(), UWWebViewActivity.class);
        i.putExtra("url", url);
        startActivity(i);
      }
    }
  }

  /**
   * Permission results come through permissionLauncher instead, so this override does nothing.
   */
  @Override
  public final void onRequestPermissionsResult(
          int requestCode, String[] permissions, int[] grantResults) {
  }

  @NonNull
  @Override
  public final View onCreateView(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Assigned before delegating, so the field is already set when super.onCreateView runs.
    bindingClass = FragmentSettingsBinding.class;

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  public final void onBindingDestroyed() {
  }

  /**
   * Setup happens in onViewCreated, so nothing is done here.
   */
  @Override
  public final void initViews() {
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure the unchecked cast does no runtime check, so the checked exception is
    // thrown unchanged. Callers write "throw sneakyThrow(...)" only so the compiler accepts the
    // branch, since the method never returns.
    throw (T) thrown;
  }
}
