/*
 * Binds the login and enrollment layout, a FrameLayout root that serves as the container and holds
 * the content frame used by the activity's fragment stack. bind needs only the content child and
 * reports R.id.content when it is absent.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

public final class ActivityLoginEnrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout content;

  private ActivityLoginEnrollBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after inflation keeps the parent's layout params; attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEnrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is reused as container, so no lookup can fail for it.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content;
      FrameLayout content = (FrameLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      // rootView and container are the same object in the new binding.
      return new ActivityLoginEnrollBinding((FrameLayout) rootView, container, content);
    }
    // The resource name of the missing id is reported; null returns only if fail returns.
    UWLogger.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
