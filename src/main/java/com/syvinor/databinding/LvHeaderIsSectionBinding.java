/*
 * Wraps the lv_header_is_section layout, a LinearLayout root holding one AppCompatTextView for a
 * section title, and gives typed access to both. The inflate overloads inflate the layout and hand
 * the root to bind, which looks up the title view and builds the instance.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvHeaderIsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView travelSectionTitle;

  private LvHeaderIsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView travelSectionTitle) {
    this.rootView = rootView;
    this.travelSectionTitle = travelSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHeaderIsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHeaderIsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
    // layout params, while bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.lv_header_is_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHeaderIsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.travel_section_title;
      AppCompatTextView travelSectionTitle = CollectionUtils2.findChildViewById(id, rootView);
      if (travelSectionTitle != null) {
        return new LvHeaderIsSectionBinding((LinearLayout) rootView, travelSectionTitle);
      }
      break missingId;
    }
    // Reached only when the title view is absent. The missing id's resource name is logged through
    // UWLogger.error, and null is returned instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
