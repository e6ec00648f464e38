/*
 * Wraps a layout whose root is a Toolbar in a ViewBinding, and checks on bind that the four
 * children it needs are present. inflate creates the view tree and hands it to bind. bind walks
 * the required ids in a fixed order and either builds the binding around the root or reports the
 * first missing id through UWLogger.fail.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.syvinor.uwcore.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class CoreAppBarBinding implements ViewBinding {
  @NonNull
  public final Toolbar root;

  public CoreAppBarBinding(@NonNull Toolbar root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CoreAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, because
    // LayoutInflater.inflate with attach set returns the parent rather than the new view. parent
    // is still passed so the root gets its layout params.
    View root = inflater.inflate(R.layout.core_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreAppBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each lookup only proves that the child is present; the binding keeps the root alone. If the
    // third id, navigationRightBarButtons, is missing, id still holds it at the break, so the
    // message names that id.
    missingId: {
      id = R.id.navigationLeftBarButtons;
      LinearLayout navigationLeftBarButtons = (LinearLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (navigationLeftBarButtons == null) {
        break missingId;
      }

      id = R.id.navigationNavigationIndicator;
      RelativeLayout navigationNavigationIndicator = (RelativeLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (navigationNavigationIndicator == null) {
        break missingId;
      }

      id = R.id.navigationRightBarButtons;
      LinearLayout navigationRightBarButtons = (LinearLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (navigationRightBarButtons == null) {
        break missingId;
      }

      id = R.id.navigationTitle;
      AppCompatTextView navigationTitle = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (navigationTitle == null) {
        break missingId;
      }

      return new CoreAppBarBinding((Toolbar) rootView);
    }
    UWLogger.fail("Missing required view with ID: "
                                      .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
