/*
 * Holds the views of a settings list row: a LinearLayout root with a name text and an accessory
 * image. inflate builds the layout without attaching, adds it to the parent if asked, and passes
 * the root to bind. bind looks up both children by id, and if either is missing it logs that
 * view's resource name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class LvItemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingsItemAccessory;

  @NonNull
  public final AppCompatTextView settingsItemName;

  private LvItemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingsItemAccessory, @NonNull AppCompatTextView settingsItemName) {
    this.rootView = rootView;
    this.settingsItemAccessory = settingsItemAccessory;
    this.settingsItemName = settingsItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.lv_item_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.settings_item_accessory;
      // A null lookup leaves the labelled block with id naming the missing view. The accessory is
      // checked before the name.
      ImageView settingsItemAccessory = (ImageView) CollectionUtils2.findChildView(id, rootView);
      if (settingsItemAccessory == null) {
        break missingId;
      }

      id = R.id.settings_item_name;
      AppCompatTextView settingsItemName = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (settingsItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LvItemSettingsBinding((LinearLayout) rootView, settingsItemAccessory,
          settingsItemName);
    }
    // id holds the first missing view's id, which becomes its resource name for the log.
    String missingId2 = rootView.getResources().getResourceName(id);
    AppLogger.logError("Missing required view with ID: ".concat(missingId2));
    // Callers receive null, not an exception, when a required view is missing.
    return null;
  }
}
