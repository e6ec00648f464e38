/*
 * Holds typed references to the eight required child views of the fragment_lineup_container_new
 * layout. That layout uses a ViewPager2 for the pager, a material TabLayout for the tab strip and
 * a TextInputLayout for the search field. inflate builds the tree and passes its root to bind,
 * which finds each child by id and constructs the binding only when all are present. Otherwise
 * bind logs the missing id's resource name through UWLogger and returns null. The root element
 * must be a ConstraintLayout.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;
import unnamed.CollectionUtils2;

public final class FragmentLineupContainerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 lineupContainerPager;

  @NonNull
  public final UWImageButton lineupFilterButton;

  @NonNull
  public final UWImageButton lineupGridButton;

  @NonNull
  public final TabLayout lineupParentTabStrip;

  @NonNull
  public final UWImageButton lineupSearchClear;

  @NonNull
  public final LinearLayout lineupSearchContainer;

  @NonNull
  public final TextInputLayout lineupSearchField;

  @NonNull
  public final UWImageButton lineupSortButton;

  /**
   * Private, so the only instances are those bind creates after confirming none of the eight views
   * is null.
   */
  private FragmentLineupContainerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 lineupContainerPager, @NonNull UWImageButton lineupFilterButton,
      @NonNull UWImageButton lineupGridButton, @NonNull TabLayout lineupParentTabStrip,
      @NonNull UWImageButton lineupSearchClear, @NonNull LinearLayout lineupSearchContainer,
      @NonNull TextInputLayout lineupSearchField, @NonNull UWImageButton lineupSortButton) {
    this.rootView = rootView;
    this.lineupContainerPager = lineupContainerPager;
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
   * Inflates without a parent and leaves the root detached; the caller attaches getRoot when
   * ready.
   */
  public static FragmentLineupContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupContainerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, while
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_lineup_container_new, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupContainerNewBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if lineup_container_pager is absent the block exits at the first step, the message
    // names that id, and none of the other seven lookups run.
    missingId: {
      id = R.id.lineup_container_pager;
      ViewPager2 lineupContainerPager = (ViewPager2) CollectionUtils2.findChildView(id, rootView);
      if (lineupContainerPager == null) {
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
      // Throws ClassCastException if the view under this id is not a TabLayout.
      TabLayout lineupParentTabStrip = (TabLayout) CollectionUtils2.findChildView(id, rootView);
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
      // The search field is the TextInputLayout wrapper rather than the editable text view inside
      // it; callers reach the inner EditText through it, for example with getEditText.
      TextInputLayout lineupSearchField = (TextInputLayout) CollectionUtils2.findChildView(id, rootView);
      if (lineupSearchField == null) {
        break missingId;
      }

      id = R.id.lineup_sort_button;
      UWImageButton lineupSortButton = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (lineupSortButton == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The root cast fails with ClassCastException
      // unless the layout's top-level element is a ConstraintLayout.
      return new FragmentLineupContainerNewBinding((ConstraintLayout) rootView, lineupContainerPager,
          lineupFilterButton, lineupGridButton, lineupParentTabStrip, lineupSearchClear,
          lineupSearchContainer, lineupSearchField, lineupSortButton);
    }
    // getResourceName converts the id into a package:id/entry name for the log text, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.reportError("Missing required view with ID: ".concat(missingId));
    // The null return reaches callers of bind and both inflate overloads, so each must check it.
    return null;
  }
}
