/*
 * Binds an alert dialog layout: a LinearLayout root that holds a message text, a title text and a
 * button holder. inflate creates the tree, then looks up the three children in that order. If all
 * are found they are stored on the binding for callers to fill in; otherwise the first missing id
 * is reported through UWLogger.fail.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.uwcore.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwDialogAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout buttonHolder;

  public UwDialogAlertBinding(@NonNull LinearLayout root, @NonNull TextView message,
      @NonNull TextView title, @NonNull LinearLayout buttonHolder) {
    this.root = root;
    this.message = message;
    this.title = title;
    this.buttonHolder = buttonHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uw_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The order of the lookups decides which id is reported. If both alert_title and button_holder
    // are absent, the block breaks at alert_title, and that name is the one passed to
    // getResourceName.
    missingId: {
      id = R.id.alert_message;
      TextView message = (TextView) CollectionUtils2.findChildViewById(id, root);
      if (message == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView title = (TextView) CollectionUtils2.findChildViewById(id, root);
      if (title == null) {
        break missingId;
      }

      id = R.id.button_holder;
      LinearLayout buttonHolder = (LinearLayout) CollectionUtils2.findChildViewById(id, root);
      if (buttonHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a missing
      // child is reported before any cast problem with the root.
      return new UwDialogAlertBinding((LinearLayout) root, message, title, buttonHolder);
    }
    UWLogger.fail("Missing required view with ID: "
                              .concat(root.getResources().getResourceName(id)));
    return null;
  }
}
