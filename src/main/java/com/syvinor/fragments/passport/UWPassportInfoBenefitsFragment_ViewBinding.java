/*
 * Binds the scroll view, container and title view to a UWPassportInfoBenefitsFragment, and unbind
 * clears them.
 */
package com.syvinor.fragments.passport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWPassportInfoBenefitsFragment_ViewBinding implements Unbinder {
  public UWPassportInfoBenefitsFragment target;

  public UWPassportInfoBenefitsFragment_ViewBinding(UWPassportInfoBenefitsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.info_benefits_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mBenefitsContainer = Utils.findRequiredViewAsType(source, R.id.info_benefits_container, "field 'mBenefitsContainer'", LinearLayout.class);
    target.mBenefitsTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_benefits, "field 'mBenefitsTitleTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UWPassportInfoBenefitsFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws rather than running
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mScrollView = null;
    target.mBenefitsContainer = null;
    target.mBenefitsTitleTextView = null;
  }
}
