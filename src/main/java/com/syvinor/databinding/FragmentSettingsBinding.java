/*
 * Turns the fragment_settings layout, rooted in a ConstraintLayout, into one object whose fields
 * hold its header, scrolling item container, logout and tour buttons, and version text. inflate
 * builds the tree and passes the root to bind. bind resolves eight children in a fixed order, each
 * by ID through CollectionUtils2.findChildView, with a cast to its expected class. The binding is
 * created only after every lookup succeeds; the first failure stops the search, logs that view's
 * resource name and makes bind return null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The scroll view here is a separate child found by ID, so the root is
   * a distinct ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final LinearLayout settingsItemContainer;

  @NonNull
  public final UWButton settingsLogoutButton;

  @NonNull
  public final ScrollView settingsScrollview;

  @NonNull
  public final UWButton settingsTourButton;

  @NonNull
  public final TextView settingsVersionTextview;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull LinearLayout settingsItemContainer,
      @NonNull UWButton settingsLogoutButton, @NonNull ScrollView settingsScrollview,
      @NonNull UWButton settingsTourButton, @NonNull TextView settingsVersionTextview) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.settingsItemContainer = settingsItemContainer;
    this.settingsLogoutButton = settingsLogoutButton;
    this.settingsScrollview = settingsScrollview;
    this.settingsTourButton = settingsTourButton;
    this.settingsVersionTextview = settingsVersionTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, so a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that, after any break, the code below knows which
    // view was not found. Lookups run in alphabetical order of their IDs, so with two views
    // missing only the earlier one is reported.
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) CollectionUtils2.findChildView(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      // The cast is not checked against the layout, so a view with this ID but of another class
      // throws ClassCastException instead of taking the null path.
      ImageView headerImageView = (ImageView) CollectionUtils2.findChildView(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.settings_item_container;
      LinearLayout settingsItemContainer = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (settingsItemContainer == null) {
        break missingId;
      }

      id = R.id.settings_logout_button;
      UWButton settingsLogoutButton = (UWButton) CollectionUtils2.findChildView(id, rootView);
      if (settingsLogoutButton == null) {
        break missingId;
      }

      id = R.id.settings_scrollview;
      ScrollView settingsScrollview = (ScrollView) CollectionUtils2.findChildView(id, rootView);
      if (settingsScrollview == null) {
        break missingId;
      }

      id = R.id.settings_tour_button;
      UWButton settingsTourButton = (UWButton) CollectionUtils2.findChildView(id, rootView);
      if (settingsTourButton == null) {
        break missingId;
      }

      id = R.id.settings_version_textview;
      TextView settingsVersionTextview = (TextView) CollectionUtils2.findChildView(id, rootView);
      if (settingsVersionTextview == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after all eight
      // children were found.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, settingsItemContainer, settingsLogoutButton,
          settingsScrollview, settingsTourButton, settingsVersionTextview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the log message.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
