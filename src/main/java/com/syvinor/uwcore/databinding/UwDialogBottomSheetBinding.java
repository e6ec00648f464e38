/*
 * Checks that a bottom sheet layout rooted in a CoordinatorLayout contains the button list and the
 * title it needs, then wraps the root in a ViewBinding. The two children are looked up in turn but
 * not kept, so callers reach them through the root. The first one missing is named in the message
 * given to UWLogger.fail.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.uwcore.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  public UwDialogBottomSheetBinding(@NonNull CoordinatorLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the CoordinatorLayout itself. It is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.uw_dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // sheet_button_list is checked before sheet_title, so if both are missing the reported id is
    // sheet_button_list.
    missingId: {
      id = R.id.sheet_button_list;
      RecyclerView sheetButtonList = (RecyclerView) CollectionUtils2.findChildViewById(id, root);
      if (sheetButtonList == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      AppCompatTextView sheetTitle = (AppCompatTextView) CollectionUtils2.findChildViewById(id, root);
      if (sheetTitle == null) {
        break missingId;
      }

      return new UwDialogBottomSheetBinding((CoordinatorLayout) root);
    }
    UWLogger.fail("Missing required view with ID: "
                              .concat(root.getResources().getResourceName(id)));
    return null;
  }
}
