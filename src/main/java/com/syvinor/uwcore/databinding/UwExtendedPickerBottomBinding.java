/*
 * Binds a picker section whose root is a UWMaskedFrameLayout and which must contain a RecyclerView
 * under the platform id android.R.id.list. inflate checks for that list, then wraps the root. If
 * the list is missing, its resource name goes to UWLogger.fail.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwExtendedPickerBottomBinding implements ViewBinding {
  @NonNull
  public final UWMaskedFrameLayout root;

  public UwExtendedPickerBottomBinding(@NonNull UWMaskedFrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwExtendedPickerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwExtendedPickerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uw_extended_picker_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the required child view if it is missing.
    int id;
    missingId: {
      // The id comes from the platform's R class, not from this module's, so the layout must give
      // the list that framework id. getResourceName then reports the id under the android package.
      id = android.R.id.list;
      // The result is cast to RecyclerView, so a view of another type under this id throws
      // ClassCastException instead of reaching the failure branch.
      RecyclerView androidList = (RecyclerView) CollectionUtils2.findChildViewById(id, root);
      if (androidList == null) {
        break missingId;
      }

      return new UwExtendedPickerBottomBinding((UWMaskedFrameLayout) root);
    }
    UWLogger.fail("Missing required view with ID: "
                              .concat(root.getResources().getResourceName(id)));
    return null;
  }
}
