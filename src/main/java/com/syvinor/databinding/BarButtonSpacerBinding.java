/*
 * Wraps the bar_button_spacer layout, a lone Space view with no ids to look up, in a binding whose
 * only field is the root. inflate creates the Space and passes it to bind. bind passes "rootView"
 * to UWLogger.error and returns null for a null view; otherwise it casts the view to Space.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class BarButtonSpacerBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private BarButtonSpacerBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static BarButtonSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarButtonSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches the spacer on request.
    View root = inflater.inflate(R.layout.bar_button_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarButtonSpacerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      UWLogger.error("rootView");
      return null;
    }

    // A root that is not a Space throws ClassCastException here.
    return new BarButtonSpacerBinding((Space) rootView);
  }
}
