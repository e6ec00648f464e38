/*
 * Binds the settings screen's views onto a UWSettingsFragment, wires its logout and tour buttons,
 * and undoes both in unbind. The constructor writes each view it looks up into a field of the
 * target. For the two buttons it also keeps the raw view in a field of this class, so unbind can
 * remove the click listener later. Clicks reach the fragment through butterknife's
 * DebouncingOnClickListener, which ignores repeated taps that arrive before it re-enables itself.
 * unbind works only once per binding, because it clears target first and a second call then throws
 * IllegalStateException.
 */
package com.syvinor.fragments.global;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import c.c.ViewBindingUtils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

public class UWSettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public UWSettingsFragment target;

  /**
   * The logout button as a plain View, kept here so unbind can still detach its listener after the
   * fragment's mLogoutButton has been nulled.
   */
  public View logoutButtonView;

  public View tourButtonView;

  public UWSettingsFragment_ViewBinding(final UWSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.mThemeBackgroundImageView = ViewBindingUtils.d(source, R.id.theme_background_image_view, "field 'mThemeBackgroundImageView'", AppCompatImageView.class);
    target.mNavigationLogoImageView = ViewBindingUtils.c(source.findViewById(R.id.navigationImage), R.id.navigationImage, "field 'mNavigationLogoImageView'", AppCompatImageView.class);
    target.mToolbar = ViewBindingUtils.c(source.findViewById(R.id.toolbar), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLeftBarButtonItems = ViewBindingUtils.c(source.findViewById(R.id.navigationLeftBarButtons), R.id.navigationLeftBarButtons, "field 'mLeftBarButtonItems'", LinearLayout.class);
    target.mRightBarButtonItems = ViewBindingUtils.c(source.findViewById(R.id.navigationRightBarButtons), R.id.navigationRightBarButtons, "field 'mRightBarButtonItems'", LinearLayout.class);
    target.mItemContainer = ViewBindingUtils.f(source, R.id.settings_item_container, "field 'mItemContainer'", LinearLayout.class);
    target.mHeaderLayout = ViewBindingUtils.f(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mHeaderImageView = ViewBindingUtils.f(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mHeaderTitleView = ViewBindingUtils.f(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
    // One view object plays three roles: the fragment's mLogoutButton, logoutButtonView, and the
    // owner of the click listener.
    view = ViewBindingUtils.e(source, R.id.settings_logout_button, "field 'mLogoutButton'");
    target.mLogoutButton = ViewBindingUtils.c(view, R.id.settings_logout_button, "field 'mLogoutButton'", UWButton.class);
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    view = ViewBindingUtils.e(source, R.id.settings_tour_button, "field 'mTourButton'");
    target.mTourButton = ViewBindingUtils.c(view, R.id.settings_tour_button, "field 'mTourButton'", UWButton.class);
    tourButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only the tour click goes through ViewBindingUtils.b before calling the fragment. The logout click
        // calls onLogoutClick directly.
        ViewBindingUtils.b(v, "doClick", 0, "onTourClick", 0, UWButton.class);
        target.onTourClick();
      }
    });
    target.mVersionTextView = ViewBindingUtils.f(source, R.id.settings_version_textview, "field 'mVersionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UWSettingsFragment target = this.target;
    // Checking and clearing target before anything else makes a second unbind throw, rather than
    // null the fields of a fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThemeBackgroundImageView = null;
    target.mNavigationLogoImageView = null;
    target.mToolbar = null;
    target.mLeftBarButtonItems = null;
    target.mRightBarButtonItems = null;
    target.mItemContainer = null;
    target.mHeaderLayout = null;
    target.mHeaderImageView = null;
    target.mHeaderTitleView = null;
    target.mLogoutButton = null;
    target.mTourButton = null;
    target.mVersionTextView = null;

    // Listeners are removed after the fragment fields are cleared, which works only because these
    // View references are held by this class and not read back from the fragment.
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    tourButtonView.setOnClickListener(null);
    tourButtonView = null;
  }
}
