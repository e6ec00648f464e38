/*
 * Copies views from the lineup container layout into the fields of UWLineupContainerFragment and
 * routes taps on its sort, filter, grid and search-clear buttons to the matching fragment methods.
 * The constructor must run first; it stores the fragment in target, fills each field through
 * ViewBindingUtils and keeps the four clickable views in its own fields. Unlike the stage-list
 * binding, every button is fetched with ViewBindingUtils.e and gets its listener without a null
 * check. For that reason unbind detaches all four listeners unconditionally, and a second unbind
 * throws IllegalStateException.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import c.c.ViewBindingUtils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class UWLineupContainerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public UWLineupContainerFragment target;

  /**
   * Kept only so unbind can remove the listeners; the constructor assigns all four.
   */
  public View sortButtonView;
  public View filterButtonView;
  public View gridButtonView;
  public View searchClearView;

  public UWLineupContainerFragment_ViewBinding(final UWLineupContainerFragment fragment, View source) {
    this.target = fragment;
    
    fragment.mHeaderLayout = ViewBindingUtils.f
            (source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);

    fragment.mHeaderImageView = ViewBindingUtils.f
            (source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);

    fragment.mHeaderTitleView = ViewBindingUtils.f
            (source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);

    fragment.mPager = ViewBindingUtils.f
            (source, R.id.lineup_container_pager, "field 'mPager'", ViewPager.class);

    fragment.mTabStrip = ViewBindingUtils.f
            (source, R.id.lineup_parent_tab_strip, "field 'mTabStrip'", PagerTabStrip.class);

    // The description passed to e names both the field and the click method, since this one view
    // serves as both.
    final View sortButton = ViewBindingUtils.e(source, R.id.lineup_sort_button, "field 'mSortButton' and method 'onSortClick'");
    fragment.mSortButton = ViewBindingUtils.c
            (sortButton, R.id.lineup_sort_button, "field 'mSortButton'", UWImageButton.class);

    this.sortButtonView = sortButton;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a double tap calls onSortClick once.
    sortButton.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View source) {
        fragment.onSortClick();
      }
    });

    final View filterButton = ViewBindingUtils.e(source, R.id.lineup_filter_button, "field 'mFilterButton' and method 'onFilterClick'");
    fragment.mFilterButton = ViewBindingUtils.c
            (filterButton, R.id.lineup_filter_button, "field 'mFilterButton'", UWImageButton.class);

    this.filterButtonView = filterButton;
    filterButton.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View source) {
        fragment.onFilterClick();
      }
    });

    final View gridButton = ViewBindingUtils.e(source, R.id.lineup_grid_button, "field 'mGridButton' and method 'onGridClick'");
    fragment.mGridButton = ViewBindingUtils.c
            (gridButton, R.id.lineup_grid_button, "field 'mGridButton'", UWImageButton.class);

    this.gridButtonView = gridButton;
    gridButton.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View source) {
        fragment.onGridClick();
      }
    });

    fragment.mSearchContainer = ViewBindingUtils.f
            (source, R.id.lineup_search_container, "field 'mSearchContainer'", LinearLayout.class);

    fragment.mSearchTextView = ViewBindingUtils.f
            (source, R.id.lineup_search_field, "field 'mSearchTextView'", UWTextField.class);

    // Same field-plus-listener pattern as the sort button, applied to the search clear button.
    final View clearSearchButton = ViewBindingUtils.e(source, R.id.lineup_search_clear, "field 'mSearchClearButton' and method 'onSearchClearClick'");
    fragment.mSearchClearButton = ViewBindingUtils.c
            (clearSearchButton, R.id.lineup_search_clear, "field 'mSearchClearButton'", UWImageButton.class);

    this.searchClearView = clearSearchButton;
    clearSearchButton.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View source) {
        // This is the only handler in this binding that calls ViewBindingUtils.b on the clicked
        // view before invoking the fragment method.
        ViewBindingUtils.b(source, "doClick", 0, "onSearchClearClick", 0, UWImageButton.class);
        fragment.onSearchClearClick();
      }
    });

    fragment.mPreviousLineupContainer = ViewBindingUtils.f
            (source, R.id.lineup_container_previous_lineups, "field 'mPreviousLineupContainer'", FrameLayout.class);
  }

  /**
   * Nulls the fragment fields first, then detaches and forgets each listener view.
   */
  @Override
  public void unbind() {
    UWLineupContainerFragment fragment = this.target;
    if (fragment == null)
      throw new IllegalStateException("Bindings already cleared.");

    target = null;

    fragment.mHeaderLayout = null;
    fragment.mHeaderImageView = null;
    fragment.mHeaderTitleView = null;
    fragment.mPager = null;
    fragment.mTabStrip = null;
    fragment.mSortButton = null;
    fragment.mFilterButton = null;
    fragment.mGridButton = null;
    fragment.mSearchContainer = null;
    fragment.mSearchTextView = null;
    fragment.mSearchClearButton = null;
    fragment.mPreviousLineupContainer = null;
    // No null checks here: the constructor gave each tracking field a view, so unbind relies on
    // the constructor having completed.
    this.sortButtonView.setOnClickListener(null);
    this.sortButtonView = null;
    this.filterButtonView.setOnClickListener(null);
    this.filterButtonView = null;
    this.gridButtonView.setOnClickListener(null);
    this.gridButtonView = null;
    this.searchClearView.setOnClickListener(null);
    this.searchClearView = null;
  }
}
