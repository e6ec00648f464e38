/*
 * Holds the RelativeLayout root of the test_clip_layout layout. The layout exposes no child views,
 * so getRoot is the binding's only accessor. Both inflate overloads end in bind, which wraps the
 * view after a null check.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class TestClipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TestClipLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestClipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestClipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent gives only layout params. addView then attaches it
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.test_clip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestClipLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      UWLogger.logError("rootView");
      return null;
    }

    // Any root type other than RelativeLayout makes this cast throw ClassCastException.
    return new TestClipLayoutBinding((RelativeLayout) rootView);
  }
}
