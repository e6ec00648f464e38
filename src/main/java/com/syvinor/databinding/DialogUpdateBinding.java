/*
 * Binds the update dialog layout, which has a LinearLayout root with a cancel button, a message
 * text and a progress bar. inflate creates the tree from R.layout.dialog_update and passes its
 * root to bind. bind checks the three child ids in order and builds the immutable binding. On the
 * first missing id, it logs that id's resource name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * getRoot returns this. It is set from the root passed to bind, cast to LinearLayout at
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UWImageButton dialogCancelButton;

  @NonNull
  public final TextView dialogMessageView;

  @NonNull
  public final ProgressBar dialogProgressBar;

  private DialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull UWImageButton dialogCancelButton, @NonNull TextView dialogMessageView,
      @NonNull ProgressBar dialogProgressBar) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogMessageView = dialogMessageView;
    this.dialogProgressBar = dialogProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params at this point. Attaching is done after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each failed check leaves id set to the id just tried and jumps past the constructor call.
    // For example, if both the message view and the progress bar are missing, only
    // dialog_message_view is reported.
    missingId: {
      id = R.id.dialog_cancel_button;
      // A view of a different class under this id makes the cast throw ClassCastException, which
      // skips the missing-view log. The same applies to the two lookups below.
      UWImageButton dialogCancelButton = (UWImageButton) CollectionUtils2.findViewById(id, rootView);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_message_view;
      TextView dialogMessageView = (TextView) CollectionUtils2.findViewById(id, rootView);
      if (dialogMessageView == null) {
        break missingId;
      }

      id = R.id.dialog_progress_bar;
      ProgressBar dialogProgressBar = (ProgressBar) CollectionUtils2.findViewById(id, rootView);
      if (dialogProgressBar == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups. A root that is not a LinearLayout therefore
      // throws only once all three children were found.
      return new DialogUpdateBinding((LinearLayout) rootView, dialogCancelButton, dialogMessageView,
          dialogProgressBar);
    }
    // Turns the failed id into its resource name for the log. null follows, so callers must check
    // the result before using it.
    UWLogger.error("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
