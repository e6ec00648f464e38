/*
 * Binds the event settings fragment's fields to views found under its root view, and unbind clears
 * them again. The constructor does every lookup. findRequiredViewAsType fails with an exception
 * naming the field when an id is missing. The optional lookup and the findViewById-plus-castView
 * lookups leave the field null when the id is absent. unbind can run only once.
 */
package com.syvinor.fragments.worldwide.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWSettingsEventFragment_ViewBinding implements Unbinder {
  public UWSettingsEventFragment target;

  public UWSettingsEventFragment_ViewBinding(UWSettingsEventFragment target, View source) {
    this.target = target;

    // Optional lookup: the field is null if the layout has no such view.
    target.mThemeBackgroundImageView = Utils.findOptionalViewAsType(source, R.id.theme_background_image_view, "field 'mThemeBackgroundImageView'", AppCompatImageView.class);
    // castView on a findViewById result lets an absent view through as null, so this field and the
    // next three are effectively optional.
    target.mNavigationLogoImageView = Utils.castView(source.findViewById(R.id.navigationImage), R.id.navigationImage, "field 'mNavigationLogoImageView'", AppCompatImageView.class);
    target.mToolbar = Utils.castView(source.findViewById(R.id.toolbar), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLeftBarButtonItems = Utils.castView(source.findViewById(R.id.navigationLeftBarButtons), R.id.navigationLeftBarButtons, "field 'mLeftBarButtonItems'", LinearLayout.class);
    target.mRightBarButtonItems = Utils.castView(source.findViewById(R.id.navigationRightBarButtons), R.id.navigationRightBarButtons, "field 'mRightBarButtonItems'", LinearLayout.class);
    // Required lookup: an exception naming the field is thrown when the list view is missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UWSettingsEventFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThemeBackgroundImageView = null;
    target.mNavigationLogoImageView = null;
    target.mToolbar = null;
    target.mLeftBarButtonItems = null;
    target.mRightBarButtonItems = null;
    target.mRecyclerView = null;
    target.mHeaderLayout = null;
    target.mHeaderImageView = null;
    target.mHeaderTitleView = null;
  }
}
