/*
 * View binding for lv_item_event_add. Inflation always happens detached and then goes through
 * bind. bind finds the one required TextView, switch_event_name, under the root through
 * CollectionUtils2.findChildViewById and wraps it with the root LinearLayout. If the view is
 * absent, bind logs the missing resource name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class LvItemEventAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView switchEventName;

  private LvItemEventAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView switchEventName) {
    this.rootView = rootView;
    this.switchEventName = switchEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemEventAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemEventAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.lv_item_event_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemEventAddBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, so
    // the code after the block can name it.
    missingId: {
      id = R.id.switch_event_name;
      TextView switchEventName = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (switchEventName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new LvItemEventAddBinding((LinearLayout) rootView, switchEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    AppLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
