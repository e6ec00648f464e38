/*
 * Wires the help screen's five layout views into UWHelpParentFragment's public fields by id, and
 * clears them again. The constructor looks up each view in the given root view. unbind nulls every
 * field and throws if it is called a second time.
 */
package com.syvinor.fragments.worldwide.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWHelpParentFragment_ViewBinding implements Unbinder {
        public UWHelpParentFragment target;

        public UWHelpParentFragment_ViewBinding(UWHelpParentFragment target, View source) {
                this.target = target;

                // findRequiredViewAsType throws an exception naming the field when an id is
                // missing or the view has a different type, so each of these views must exist in
                // the inflated layout.
                target.mPager = Utils.findRequiredViewAsType(source, R.id.faq_pager, "field 'mPager'", ViewPager.class);
                target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.faq_pager_tab_strip, "field 'mTabStrip'", PagerTabStrip.class);
                target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
                target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
                target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        }

        @Override
        public void unbind() {
                UWHelpParentFragment target = this.target;
                // target doubles as the bound flag. It is cleared before the fields, so a second
                // unbind throws instead of running again.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.mPager = null;
                target.mTabStrip = null;
                target.mHeaderLayout = null;
                target.mHeaderImageView = null;
                target.mHeaderTitleView = null;
        }
}
