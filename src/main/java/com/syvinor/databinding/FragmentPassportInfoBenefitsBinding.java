/*
 * Turns the fragment_passport_info_benefits layout into one object of typed view fields. inflate
 * builds the tree and passes its root to bind, which finds each required child by ID and casts it
 * to its widget class. The root must be a ScrollView, and that one object fills both the private
 * root and infoBenefitsScrollview. When a required child is absent, bind logs its resource name
 * and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentPassportInfoBenefitsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout infoBenefitsContainer;

  @NonNull
  public final ScrollView infoBenefitsScrollview;

  @NonNull
  public final AppCompatTextView titleBenefits;

  private FragmentPassportInfoBenefitsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout infoBenefitsContainer, @NonNull ScrollView infoBenefitsScrollview,
      @NonNull AppCompatTextView titleBenefits) {
    this.rootView = rootView;
    this.infoBenefitsContainer = infoBenefitsContainer;
    this.infoBenefitsScrollview = infoBenefitsScrollview;
    this.titleBenefits = titleBenefits;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportInfoBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportInfoBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only so the inflater can derive layout params for the root. Attaching is
    // done by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_passport_info_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportInfoBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the first missing
    // view, whose name is then logged.
    missingId: {
      id = R.id.info_benefits_container;
      LinearLayout infoBenefitsContainer = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (infoBenefitsContainer == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so this step cannot break out; a root
      // that is not a ScrollView throws ClassCastException here.
      ScrollView infoBenefitsScrollview = (ScrollView) rootView;

      id = R.id.title_benefits;
      AppCompatTextView titleBenefits = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (titleBenefits == null) {
        break missingId;
      }

      return new FragmentPassportInfoBenefitsBinding((ScrollView) rootView, infoBenefitsContainer,
          infoBenefitsScrollview, titleBenefits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
