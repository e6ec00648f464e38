/*
 * Binds the activation layout: a ConstraintLayout root holding a content frame, a theme background
 * image and an included app bar. inflate builds the view tree and hands it to bind. bind looks up
 * each required child in order and either returns a binding holding all of them or reports the
 * first id it cannot find.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

public final class ActivityActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView themeBackgroundImageView;

  @NonNull
  public final AppBarBinding toolbar;

  private ActivityActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull AppCompatImageView themeBackgroundImageView,
      @NonNull AppBarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.themeBackgroundImageView = themeBackgroundImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent can still supply layout params, then added
    // by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = (FrameLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.theme_background_image_view;
      AppCompatImageView themeBackgroundImageView = (AppCompatImageView) CollectionUtils2.findChildViewById(id, rootView);
      if (themeBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = CollectionUtils2.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in its own AppBarBinding instead
      // of being stored directly.
      AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ActivityActivationBinding((ConstraintLayout) rootView, content,
          themeBackgroundImageView, binding_toolbar);
    }
    // Reports the resource name of the missing id; null is returned only if fail returns.
    UWLogger.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
