/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds a FrameLayout for a child fragment
 * and an included toolbar. inflate checks for the container and then for the toolbar. It runs the
 * toolbar through CoreAppBarBinding.bind, so the app bar's own four required children are checked
 * too.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.uwcore.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwDialogFragmentHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public UwDialogFragmentHolderBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwDialogFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwDialogFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uw_dialog_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_child_fragment_container;
      FrameLayout dialogChildFragmentContainer = (FrameLayout) CollectionUtils2.findChildViewById(id, root);
      if (dialogChildFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View, because the type check happens inside CoreAppBarBinding.bind.
      View toolbar = CollectionUtils2.findChildViewById(id, root);
      if (toolbar == null) {
        break missingId;
      }
      // The returned binding is not kept. The call runs the app bar's child check on the toolbar
      // subtree, and it also casts the toolbar view to Toolbar.
      CoreAppBarBinding.bind(toolbar);

      return new UwDialogFragmentHolderBinding((ConstraintLayout) root);
    }
    UWLogger.fail("Missing required view with ID: "
                              .concat(root.getResources().getResourceName(id)));
    return null;
  }
}
