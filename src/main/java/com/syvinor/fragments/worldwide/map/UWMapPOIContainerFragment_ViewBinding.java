/*
 * Binds the POI container fragment's horizontal category scroller, its category row, the indicator
 * view and the view pager into the fragment's fields, and fails if any id is missing from the
 * layout. unbind() sets those fields to null and throws if called a second time. It attaches no
 * click listeners, so it has none to remove.
 */
package com.syvinor.fragments.worldwide.map;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.syvinor.R;

public class UWMapPOIContainerFragment_ViewBinding implements Unbinder {
    public UWMapPOIContainerFragment target;

    public UWMapPOIContainerFragment_ViewBinding(UWMapPOIContainerFragment target, View source) {
        this.target = target;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.poi_horizontal_scrollview, "field 'mScrollView'", HorizontalScrollView.class);
        target.mCategoryContainer = Utils.findRequiredViewAsType(source, R.id.poi_category_container, "field 'mCategoryContainer'", LinearLayout.class);
        // The indicator is kept as a plain View, so its type is not checked.
        target.mIndicatorView = Utils.findRequiredView(source, R.id.poi_indicator, "field 'mIndicatorView'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.poi_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UWMapPOIContainerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mScrollView = null;
        target.mCategoryContainer = null;
        target.mIndicatorView = null;
        target.mViewPager = null;
    }
}
