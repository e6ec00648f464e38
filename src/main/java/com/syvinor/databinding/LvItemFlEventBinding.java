/*
 * Holds direct references to a list row whose root is a RelativeLayout containing the platform
 * text1 TextView. inflate builds the row from lv_item_fl_event without attaching it, optionally
 * adds it to the parent, and then hands it to bind, which looks up the required child and builds
 * the binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvItemFlEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text1;

  private LvItemFlEventBinding(@NonNull RelativeLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LvItemFlEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LvItemFlEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so the returned root is the row
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.lv_item_fl_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LvItemFlEventBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the logging path. When text1 is
    // missing, its resource name is logged and null is returned instead of an exception being
    // thrown.
    missingId: {
      id = android.R.id.text1;
      TextView text1 = (TextView) CollectionUtils2.findRequiredView(id, rootView);
      if (text1 == null) {
        break missingId;
      }

      return new LvItemFlEventBinding((RelativeLayout) rootView, text1);
    }
    UWLogger.logError("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
