/*
 * Binds the textview_selector_accessory layout: a LinearLayout root holding a button and a text
 * view, both found by ID and kept as public fields. inflate creates the view detached and hands it
 * to bind. bind looks up each required child in turn and builds the binding only when both are
 * found. Otherwise it logs the missing ID and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class TextviewSelectorAccessoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tfsAccessoryButton;

  @NonNull
  public final TextView tfsAccessoryTextview;

  private TextviewSelectorAccessoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button tfsAccessoryButton, @NonNull TextView tfsAccessoryTextview) {
    this.rootView = rootView;
    this.tfsAccessoryButton = tfsAccessoryButton;
    this.tfsAccessoryTextview = tfsAccessoryTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewSelectorAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewSelectorAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. Attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.textview_selector_accessory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewSelectorAccessoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it still names the child
    // that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still set to the failing lookup.
    missingId: {
      id = R.id.tfs_accessory_button;
      Button tfsAccessoryButton = (Button) CollectionUtils2.findRequiredView(id, rootView);
      if (tfsAccessoryButton == null) {
        break missingId;
      }
      id = R.id.tfs_accessory_textview;
      TextView tfsAccessoryTextview = (TextView) CollectionUtils2.findRequiredView(id, rootView);
      if (tfsAccessoryTextview == null) {
        break missingId;
      }
      // Reached only when both children were found. The root is cast to LinearLayout at this
      // point.
      return new TextviewSelectorAccessoryBinding((LinearLayout) rootView, tfsAccessoryButton,
          tfsAccessoryTextview);
    }
    // Converts the numeric ID into its resource name in package:type/entry form. For example, a
    // missing text view is reported by the name of tfs_accessory_textview.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
