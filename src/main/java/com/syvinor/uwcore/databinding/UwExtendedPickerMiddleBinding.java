/*
 * Binds the middle picker section, a RelativeLayout that must contain a UWLinkedRecylerView under
 * android.R.id.list. inflate checks for that one child and then wraps the root. A missing child is
 * reported by name through UWLogger.fail, and the binding holds only the root.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.ui.picker.internal.UWLinkedRecylerView;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwExtendedPickerMiddleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public UwExtendedPickerMiddleBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwExtendedPickerMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwExtendedPickerMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root stays the RelativeLayout itself, whether or not it is then
    // added to parent.
    View root = inflater.inflate(R.layout.uw_extended_picker_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = android.R.id.list;
      // The cast is to UWLinkedRecylerView, not to the plain RecyclerView used by the top and
      // bottom sections. A list of a different type under this id fails with ClassCastException.
      UWLinkedRecylerView androidList = (UWLinkedRecylerView) CollectionUtils2.findChildViewById(id, root);
      if (androidList == null) {
        break missingId;
      }

      return new UwExtendedPickerMiddleBinding((RelativeLayout) root);
    }
    UWLogger.fail("Missing required view with ID: "
                              .concat(root.getResources().getResourceName(id)));
    return null;
  }
}
