/*
 * Connects the tab holder activity to its layout: the constructor looks up each view by id, stores
 * it in the activity's fields and attaches click handlers to two views. unbind reverses this by
 * clearing the fields and removing both listeners. The two View fields keep references to the
 * clickable views so that unbind can reach them after the target's fields are nulled. Calls must
 * run constructor then unbind, once each.
 */
package com.syvinor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.uwcore.navigation.UWTabNavigationBar;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

public class UWTabHolderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already undone.
   */
  public UWTabHolderActivity target;

  /**
   * Kept only so unbind can remove the click listener from these views.
   */
  public View switchHolderView;
  public View addEventView;

  public UWTabHolderActivity_ViewBinding(UWTabHolderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTabsContainer = Utils.findRequiredViewAsType(source, R.id.tabs_container, "field 'mTabsContainer'", FrameLayout.class);
    target.mTabBarContainer = Utils.findRequiredViewAsType(source, R.id.tab_bar_container, "field 'mTabBarContainer'", FrameLayout.class);
    target.mTabExpandButton = Utils.findRequiredViewAsType(source, R.id.tab_bar_center_expand_button, "field 'mTabExpandButton'", AppCompatImageButton.class);
    target.mThemeBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.theme_background_image_view, "field 'mThemeBackgroundImageView'", AppCompatImageView.class);
    target.mNavigationLogoImageView = Utils.findRequiredViewAsType(source, R.id.navigationImage, "field 'mNavigationLogoImageView'", AppCompatImageView.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'mTabBar'", UWTabNavigationBar.class);
    // A single lookup serves both the field and the click handler, so its description names both.
    View view = Utils.findRequiredView(source, R.id.tab_switch_container, "field 'mSwitchHolder' and method 'onSwitcherBackgroundClick'");
    target.mSwitchHolder = Utils.castView(view, R.id.tab_switch_container, "field 'mSwitchHolder'", ConstraintLayout.class);
    switchHolderView = view;
    // The debouncing listener drops further clicks that arrive right after one it has handled, so
    // the handler does not fire twice on a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSwitcherBackgroundClick(clickedView);
      }
    });
    target.mSwitchInnerHolder = Utils.findRequiredViewAsType(source, R.id.tab_switch_inner_container, "field 'mSwitchInnerHolder'", ConstraintLayout.class);
    target.mSwitchEventHolder = Utils.findRequiredViewAsType(source, R.id.tab_switch_event_holder, "field 'mSwitchEventHolder'", LinearLayout.class);
    target.mSwitchEventDivider = Utils.findRequiredView(source, R.id.tab_switch_divider, "field 'mSwitchEventDivider'");
    // Looked up with plain findViewById instead of the required lookup, so an absent id does not
    // raise the required-view error here.
    target.mSwitchButton = Utils.castView(source.findViewById(R.id.barButtonItemSwitcher), R.id.barButtonItemSwitcher, "field 'mSwitchButton'", UWImageButton.class);
    view = Utils.findRequiredView(source, R.id.tab_switch_add_event, "method 'onAddEventClick'");
    addEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddEventClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UWTabHolderActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabsContainer = null;
    target.mTabBarContainer = null;
    target.mTabExpandButton = null;
    target.mThemeBackgroundImageView = null;
    target.mNavigationLogoImageView = null;
    target.mTabBar = null;
    target.mSwitchHolder = null;
    target.mSwitchInnerHolder = null;
    target.mSwitchEventHolder = null;
    target.mSwitchEventDivider = null;
    target.mSwitchButton = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which still
    // reference the activity.
    switchHolderView.setOnClickListener(null);
    switchHolderView = null;
    addEventView.setOnClickListener(null);
    addEventView = null;
  }
}
