/*
 * Lets a signed-in user view and edit their profile: first and last name, email, an optional new
 * password, country, date of birth and gender. Once the view is created, the current profile is
 * loaded through PassportClient and copied into the form by populateProfile. Picker choices from
 * the country and birthday selectors are applied by applyPickerValue, which keeps the values to be
 * sent in countryIso and dateOfBirth, apart from the text each selector shows. Saving validates
 * every field and sends a PUT to the /me endpoint with those stored values. On success it reloads
 * the profile and broadcasts a refresh; on failure it shows a short-lived error.
 */
package com.syvinor.fragments.worldwide.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.BundleUtils;
import d.f.a.e.e.q.e_2;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.HeaderDrawableBuilder;
import unnamed.UWUrlRequest;
import unnamed.AuthType;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import unnamed.RequestCallback;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import unnamed.FormFragment;
import unnamed.PassportClient;
import unnamed.ApiHost;
import unnamed.LoginCallback;
import unnamed.PassportUser;
import unnamed.SelectionDelegate;
import unnamed.AppSession;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import k.b.a.v.DateTimeParseException;

public class UWSettingsUserFragment extends FormFragment {
  @BindView(R.id.update_field_firstname) public UWTextField mFirstNameTextField;
  @BindView(R.id.update_field_lastname) public UWTextField mLastNameTextField;
  @BindView(R.id.update_field_email) public UWTextField mEmailTextField;
  @BindView(R.id.update_field_password) public UWTextField mPasswordTextField;
  @BindView(R.id.update_field_country) public UWTextViewSelector mCountrySelector;
  @BindView(R.id.update_field_dob) public UWTextViewSelector mDobSelector;
  @BindView(R.id.update_segmented_gender) public UWSegmentedControl mSegmentedControl;
  @BindView(R.id.passport_signup_error) public AppCompatTextView mErrorTextView;

  @BindView(R.id.header_container) public RelativeLayout   mHeaderLayout;
  @BindView(R.id.header_image_view) public ImageView        mHeaderImageView;
  @BindView(R.id.header_title_view) public AppCompatTextView mHeaderTitleView;

  /**
   * These are the values sent with a save: the country code and the birthday string, kept apart
   * from the readable text each selector shows. Both stay null until populateProfile or a picker
   * sets them.
   */
  public String        countryIso;
  public String        dateOfBirth;

  /**
   * The uniqueId is kept in the fragment arguments under the key "uniqueId", not in a field, so it
   * survives the framework recreating the fragment.
   */
  public static Fragment newInstance(int uniqueId) {
    Bundle arguments = BundleUtils.intBundle("uniqueId", uniqueId);
    Fragment fragment = new UWSettingsUserFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Both app bar item handlers do nothing on this screen.
   */
  @Override
  public void onAppBarLeftItemClicked() {

  }

  @Override
  public void onAppBarRightItemClicked() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // layoutResId is assigned before super.onCreateView, so it is already in place during that
    // call.
    this.layoutResId = R.layout.fragment_settings_user;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * This is the callback for PassportClient.loadUser and can arrive after the user has left the
   * screen. It therefore returns early when the fragment has no context, is not added, or is being
   * removed or detached. It also returns early when loading failed or no profile came back. The
   * source error is not read.
   */
  public void populateProfile(boolean success, PassportUser profile, Error source) {
    if (getContext() == null || !isAdded() || isRemoving() || isDetached() || !success || profile == null) {
      return;
    }
    mFirstNameTextField.setText(profile.getFirstName());
    mLastNameTextField.setText(profile.getLastName());
    mEmailTextField.setText(profile.getEmail());
    // The same country value goes into countryIso and into the selector text. A later picker
    // choice replaces the text with its "name" entry and countryIso with its "iso" entry.
    this.countryIso = profile.getCountry();
    mCountrySelector.setText(profile.getCountry());
    // If the birthday cannot be converted, either exception is only logged, so the rest of the
    // profile still fills in. In that case dateOfBirth and the date selector keep whatever they
    // held before.
    try {
      if (profile.getBirthday() != null) {
        // dateOfBirth is derived with the pattern yyyy-MM-dd under Locale.US, independent of the
        // device locale. The selector text is derived by a different call.
        this.dateOfBirth = e_2.d1(profile.getBirthday(), "yyyy-MM-dd", Locale.US, null);
        mDobSelector.setText(e_2.Z0(profile.getBirthday(), 1, null));
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (DateTimeParseException e) {
      e.printStackTrace();
    }
    // Only "female" moves the gender control to index 1. Any other value, or null, leaves the
    // current selection, and onSaveClicked reads index 0 as "male".
    String gender = profile.getGender();
    if (gender != null && gender.equals("female")) {
      mSegmentedControl.setSelectedIndex(1);
    }
  }

  /**
   * When a selector gains focus, inner focus is cleared from the text field FormFragment tracks as
   * active, so only one input looks focused. Losing focus does nothing.
   */
  public SelectionDelegate selectorDelegate = (selector, focused) -> {
    if (focused) {
      UWTextField activeTextField = this.activeTextField;
      if (activeTextField != null) {
        activeTextField.clearInnerFocus();
      }
    }
  };

  /**
   * Runs from a selector's accessory button and does nothing unless the selector has a picker
   * dialog. The "name" entry becomes the visible text and resets the border to its non-error
   * state. The "dob" entry is stored for the date selector and "iso" for the country selector. For
   * example, a map holding name and iso shows the name but saves only the iso code. The dialog is
   * cancelled even when the map is null.
   */
  public final void applyPickerValue(UWTextViewSelector textViewSelector) {
    Dialog dialog = textViewSelector.getPickerDialog();
    if (dialog != null) {
      Map<String, String>  pickerValue = (Map<String, String>) textViewSelector.getValue();
      if (pickerValue != null) {
        if (pickerValue.containsKey("name")) {
          textViewSelector.setText(pickerValue.get("name"));
          textViewSelector.updateBorderColor(false);
        }
        if (textViewSelector == mDobSelector) {
          this.dateOfBirth = pickerValue.get("dob");
        }
        if (textViewSelector == mCountrySelector) {
          this.countryIso = pickerValue.get("iso");
        }
      }
      dialog.cancel();
    }
  }

  /**
   * Shows the error label and hides it again after 5000 ms. The delayed task checks the field
   * again because unbind may have set it to null in the meantime.
   */
  public final void showErrorTemporarily() {
    if (mErrorTextView == null) {
      return;
    }
    mErrorTextView.setVisibility(View.VISIBLE);
    new Handler().postDelayed(
        () -> {
          if (mErrorTextView != null) {
            mErrorTextView.setVisibility(View.GONE);
          }
        },
        5000);
  }

  /**
   * Only the country and birthday selectors can pass, each when its value is non-null; any other
   * selector id returns false. It checks the selector's value, not its displayed text.
   */
  public final boolean hasSelectorValue(UWTextViewSelector selector) {
    switch (selector.getId()) {
      case R.id.update_field_country:
        return selector.getValue() != null;
      case R.id.update_field_dob:
        return selector.getValue() != null;
    }
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // buttonColor is fixed to BLACK, so the black back-button image is the one that gets set.
    BaseFragment.ButtonColor buttonColor = BaseFragment.ButtonColor.BLACK;
    if (buttonColor == BaseFragment.ButtonColor.WHITE) {
      setBackButtonImage(R.drawable.core_app_bar_button_item_back_white);
    } else if (buttonColor == BaseFragment.ButtonColor.BLACK) {
      setBackButtonImage(R.drawable.core_app_bar_button_item_back_black);
    }

    // The header image changes only when the active theme supplies a header drawable. That
    // drawable is wrapped into a nine-patch sized by the header height and the side insets from
    // dimension resources.
    Drawable headerDrawable = UWThemeManager.getInstance().getActiveTheme().getHeader();
    if (headerDrawable != null) {
      HeaderDrawableBuilder builder = new HeaderDrawableBuilder(getResources());
      builder.setDrawable(headerDrawable);
      builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
      builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
      builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
      NinePatchDrawable ninepatchDrawable = builder.build();

      mHeaderImageView.setImageDrawable(ninepatchDrawable);
      // A tertiary color of 0 is treated as unset, so the title keeps its own color.
      int color = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
      if (color != 0) {
        mHeaderTitleView.setTextColor(color);
      }
    }

    // The text fields share the delegate from FormFragment, and the two selectors share
    // selectorDelegate.
    mFirstNameTextField.setDelegate(delegate);
    mLastNameTextField.setDelegate(delegate);
    mEmailTextField.setDelegate(delegate);
    mPasswordTextField.setDelegate(delegate);
    mCountrySelector.setDelegate(selectorDelegate);
    mDobSelector.setDelegate(selectorDelegate);

    // Each selector's accessory button applies that selector's picker value. A selector without an
    // accessory view gets no listener.
    View accessoryView = mCountrySelector.getAccessoryView();
    if (accessoryView != null) {
      Button button = accessoryView.findViewById(R.id.tfs_accessory_button);
      button.setOnClickListener(view1 -> applyPickerValue(mCountrySelector));
    }
    accessoryView = mDobSelector.getAccessoryView();
    if (accessoryView != null) {
      Button button = accessoryView.findViewById(R.id.tfs_accessory_button);
      button.setOnClickListener(view1 -> applyPickerValue(mDobSelector));
    }
    // The profile is loaded last, after every view and delegate is wired, so populateProfile can
    // fill them. This call passes false, while the reload after a save passes true.
    PassportClient.getInstance().loadUser(false, this::populateProfile);
  }

  @OnClick(R.id.settings_user_save)
  public void onSaveClicked() {
    // Each check is stored in its own variable before any are combined. That way every border is
    // updated at once, rather than stopping at the first failure.
    boolean firstnameValidated = validateField(mFirstNameTextField);
    boolean lastnameValidated = validateField(mLastNameTextField);
    boolean emailValidated = validateField(mEmailTextField);
    // The password is optional: an empty field counts as valid and is left out of the request
    // body.
    boolean passwordValidated = true;
    if (mPasswordTextField.getText().length() > 0) {
      passwordValidated = validateField(mPasswordTextField);
    }
    boolean countryValidated = hasSelectorValue(mCountrySelector);
    boolean dobValidated = hasSelectorValue(mDobSelector);
    mFirstNameTextField.updateBorderState(!firstnameValidated);
    mLastNameTextField.updateBorderState(!lastnameValidated);
    mEmailTextField.updateBorderState(!emailValidated);
    mPasswordTextField.updateBorderState(!passwordValidated);
    mCountrySelector.updateBorderColor(!countryValidated);
    mDobSelector.updateBorderColor(!dobValidated);

    // Index 0 maps to "male" and any other index to "female".
    String selectedGender;
    if (mSegmentedControl.getSelectedIndex() == 0) {
      selectedGender = "male";
    } else {
      selectedGender = "female";
    }

    if (firstnameValidated && lastnameValidated && emailValidated && passwordValidated && countryValidated && dobValidated) {
      HashMap<String, String> jsonBodyValues = new HashMap<>();
      jsonBodyValues.put("firstname", mFirstNameTextField.getText().toString());
      jsonBodyValues.put("lastname", mLastNameTextField.getText().toString());
      jsonBodyValues.put("email", mEmailTextField.getText().toString());
      jsonBodyValues.put("birthday", dateOfBirth);
      jsonBodyValues.put("gender", selectedGender);
      jsonBodyValues.put("country", countryIso);
      // The device's default locale is sent in its toString form, for example en_US.
      jsonBodyValues.put("locale", Locale.getDefault().toString());
      if (mPasswordTextField.getText().length() > 0) {
        jsonBodyValues.put("password", mPasswordTextField.getText().toString());
      }
      mErrorTextView.setVisibility(View.GONE);
      // The indicator stays null when there is no context or activity, so both callback branches
      // check for null before dismissing it.
      UWActivityIndicator indicator = null;
      if (getContext() != null && getActivity() != null) {
        indicator = new UWActivityIndicator(getContext(),
            ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp), null,
            UWActivityIndicator$AnimationType.HEARTBEAT, true,
            getString(R.string.loading_message_updating_passport),
            R.style.Widget_UWCore_UWActivityIndicator,
            null
        );
        ViewGroup groupView = (ViewGroup) getView();
        // Inside a UWDialogFragmentHolder, the indicator is attached to the dialog window's decor
        // view so it covers the whole dialog, not only this fragment's view.
        if (getParentFragment() != null && getParentFragment() instanceof UWDialogFragmentHolder) {
          UWDialogFragmentHolder holder = (UWDialogFragmentHolder) getParentFragment();
          if (holder.getDialog().getWindow() != null) {
            groupView = (ViewGroup) holder.getDialog().getWindow().getDecorView();
          }
        }
        indicator.attachTo(groupView);
        indicator.show();
      }
      PassportClient dispatcher = PassportClient.getInstance();
      final UWActivityIndicator activeIndicator = indicator;
      // On success the profile is loaded again with true, and only then is the indicator
      // dismissed. A successful reload sends a local "UWViewRefresh" broadcast. A failed save or a
      // failed reload shows the error for five seconds.
      LoginCallback callback = (success, payload) -> {
        if (success) {
          PassportClient.getInstance().loadUser(true, (success_, payload_, source_) -> {
            if (activeIndicator != null) {
              activeIndicator.dismiss();
            }
            Context refreshContext = getContext();
            if (success_) {
              // Ask other views to refresh
              if (refreshContext != null) {
                LocalBroadcastManager.getInstance(refreshContext).sendBroadcast(new Intent("UWViewRefresh"));
              }
            } else {
              showErrorTemporarily();
            }
          });
        } else {
          if (activeIndicator != null) {
            activeIndicator.dismiss();
          }
          showErrorTemporarily();
        }
      };
      jsonBodyValues.put("path", "https://accounts.example/changeemail");
      // The changes go as a PUT to the /me path on ApiHost.BASE. The collected map, including the
      // "path" entry, is the body.
      String url = dispatcher.buildUrl(ApiHost.BASE, "/me");
      Context context = dispatcher.contextRef.get();
      // The raw status, response and error are routed through PassportClient.handleResponse, which
      // is given callback to report to.
      RequestCallback listener = (status, response, error) -> PassportClient.handleResponse(callback, status, response, error);
      UWUrlRequest request = new UWUrlRequest(url, jsonBodyValues, UWURLRequestMethod.PUT, listener, true);
      // The header value is "passport_token " followed by the client's current access token.
      request.setAuthorization(AuthType.CUSTOM, String.format("passport_token %s", dispatcher.accessToken()));
      request.ensureHeaders();
      request.startRequest();
    }
  }
}
