/*
 * Holds typed references to the twelve required child views of the fragment_lineup_container
 * layout, so fragment code can reach them without repeated lookups. The two inflate overloads
 * build the view tree from the layout resource and hand its root to bind. bind finds each child by
 * id and constructs the binding only when every lookup succeeds. If any child is missing, bind
 * logs the missing id's resource name through UWLogger and returns null, so every entry point can
 * return null. The layout's root element has to be a ConstraintLayout because bind casts it.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;
import unnamed.CollectionUtils2;

/**
 * Only bind creates instances, and only after all twelve null checks pass, so every public field
 * points to a view found under the same root and none is null.
 */
public final class FragmentLineupContainerBinding implements ViewBinding {
  /**
   * The bound root, kept private and returned by getRoot with its ConstraintLayout type.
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
  public final ViewPager lineupContainerPager;

  @NonNull
  public final FrameLayout lineupContainerPreviousLineups;

  @NonNull
  public final UWImageButton lineupFilterButton;

  @NonNull
  public final UWImageButton lineupGridButton;

  @NonNull
  public final PagerTabStrip lineupParentTabStrip;

  @NonNull
  public final UWImageButton lineupSearchClear;

  @NonNull
  public final LinearLayout lineupSearchContainer;

  @NonNull
  public final UWTextField lineupSearchField;

  @NonNull
  public final UWImageButton lineupSortButton;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentLineupContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull ViewPager lineupContainerPager,
      @NonNull FrameLayout lineupContainerPreviousLineups,
      @NonNull UWImageButton lineupFilterButton, @NonNull UWImageButton lineupGridButton,
      @NonNull PagerTabStrip lineupParentTabStrip, @NonNull UWImageButton lineupSearchClear,
      @NonNull LinearLayout lineupSearchContainer, @NonNull UWTextField lineupSearchField,
      @NonNull UWImageButton lineupSortButton) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.lineupContainerPager = lineupContainerPager;
    this.lineupContainerPreviousLineups = lineupContainerPreviousLineups;
    this.lineupFilterButton = lineupFilterButton;
    this.lineupGridButton = lineupGridButton;
    this.lineupParentTabStrip = lineupParentTabStrip;
    this.lineupSearchClear = lineupSearchClear;
    this.lineupSearchContainer = lineupSearchContainer;
    this.lineupSearchField = lineupSearchField;
    this.lineupSortButton = lineupSortButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller must attach getRoot
   * itself.
   */
  public static FragmentLineupContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters suited
    // to that parent, yet still returns the layout's own root. With true it would return the
    // parent instead, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_lineup_container, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can return null when the inflated layout lacks a required id.
    return bind(root);
  }

  public static FragmentLineupContainerBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and the break
    // leaves this block, id still names the missing view. For example, if header_container is
    // found but header_image_view is not, the error path reports header_image_view and the
    // remaining ten lookups never run.
    missingId: {
      id = R.id.header_container;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // RelativeLayout. The same holds for each cast that follows.
      RelativeLayout headerContainer = (RelativeLayout) CollectionUtils2.findChildView(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = (ImageView) CollectionUtils2.findChildView(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.lineup_container_pager;
      ViewPager lineupContainerPager = (ViewPager) CollectionUtils2.findChildView(id, rootView);
      if (lineupContainerPager == null) {
        break missingId;
      }

      id = R.id.lineup_container_previous_lineups;
      FrameLayout lineupContainerPreviousLineups = (FrameLayout) CollectionUtils2.findChildView(id, rootView);
      if (lineupContainerPreviousLineups == null) {
        break missingId;
      }

      id = R.id.lineup_filter_button;
      UWImageButton lineupFilterButton = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (lineupFilterButton == null) {
        break missingId;
      }

      id = R.id.lineup_grid_button;
      UWImageButton lineupGridButton = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (lineupGridButton == null) {
        break missingId;
      }

      id = R.id.lineup_parent_tab_strip;
      PagerTabStrip lineupParentTabStrip = (PagerTabStrip) CollectionUtils2.findChildView(id, rootView);
      if (lineupParentTabStrip == null) {
        break missingId;
      }

      id = R.id.lineup_search_clear;
      UWImageButton lineupSearchClear = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (lineupSearchClear == null) {
        break missingId;
      }

      id = R.id.lineup_search_container;
      LinearLayout lineupSearchContainer = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (lineupSearchContainer == null) {
        break missingId;
      }

      id = R.id.lineup_search_field;
      UWTextField lineupSearchField = (UWTextField) CollectionUtils2.findChildView(id, rootView);
      if (lineupSearchField == null) {
        break missingId;
      }

      id = R.id.lineup_sort_button;
      UWImageButton lineupSortButton = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (lineupSortButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The root cast requires the layout's
      // top-level element to be a ConstraintLayout.
      return new FragmentLineupContainerBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, lineupContainerPager, lineupContainerPreviousLineups,
          lineupFilterButton, lineupGridButton, lineupParentTabStrip, lineupSearchClear,
          lineupSearchContainer, lineupSearchField, lineupSortButton);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.reportError("Missing required view with ID: ".concat(missingId));
    // Returning null instead of throwing means callers of bind and of both inflate overloads must
    // check the result before touching any field.
    return null;
  }
}
