/*
 * Turns the fragment_passport_info_qualify layout into typed fields for its content container, its
 * title and its scroll view. inflate builds the tree and hands the root to bind, which fetches the
 * container and then the title by ID. The root is used as the scroll view itself, so getRoot and
 * infoQualifyScrollview return the same ScrollView.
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

public final class FragmentPassportInfoQualifyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout infoQualifyContainer;

  @NonNull
  public final ScrollView infoQualifyScrollview;

  @NonNull
  public final AppCompatTextView titleQualify;

  private FragmentPassportInfoQualifyBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout infoQualifyContainer, @NonNull ScrollView infoQualifyScrollview,
      @NonNull AppCompatTextView titleQualify) {
    this.rootView = rootView;
    this.infoQualifyContainer = infoQualifyContainer;
    this.infoQualifyScrollview = infoQualifyScrollview;
    this.titleQualify = titleQualify;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportInfoQualifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportInfoQualifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by a separate addView call after inflating, which throws when it
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_passport_info_qualify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportInfoQualifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_qualify_container;
      LinearLayout infoQualifyContainer = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (infoQualifyContainer == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so it can never trigger the break; a root that
      // is not a ScrollView throws ClassCastException here.
      ScrollView infoQualifyScrollview = (ScrollView) rootView;

      id = R.id.title_qualify;
      AppCompatTextView titleQualify = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (titleQualify == null) {
        break missingId;
      }

      return new FragmentPassportInfoQualifyBinding((ScrollView) rootView, infoQualifyContainer,
          infoQualifyScrollview, titleQualify);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null. For
    // example, it is title_qualify when the container was found but the title was not. The caller
    // receives null, not a binding.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
