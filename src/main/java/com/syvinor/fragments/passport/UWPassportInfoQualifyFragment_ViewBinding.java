/*
 * Connects the qualify fragment's scroll view, container and title to views in the inflated
 * hierarchy, and clears them on unbind. The constructor performs every lookup at once, so a layout
 * missing any of the three views fails at bind time rather than later in onViewCreated. The target
 * is nulled before the fields, so unbinding twice throws.
 */
package com.syvinor.fragments.passport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWPassportInfoQualifyFragment_ViewBinding implements Unbinder {
  public UWPassportInfoQualifyFragment target;

  public UWPassportInfoQualifyFragment_ViewBinding(UWPassportInfoQualifyFragment target,
      View source) {
    this.target = target;

    // Throws when the id is absent or has another type; the quoted field name appears in that
    // message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.info_qualify_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mQualifyContainer = Utils.findRequiredViewAsType(source, R.id.info_qualify_container, "field 'mQualifyContainer'", LinearLayout.class);
    target.mQualifyTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_qualify, "field 'mQualifyTitleTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UWPassportInfoQualifyFragment target = this.target;
    // A null target means unbind already ran, and the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mQualifyContainer = null;
    target.mQualifyTitleTextView = null;
  }
}
