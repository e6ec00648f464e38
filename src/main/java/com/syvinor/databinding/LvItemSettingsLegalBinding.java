/*
 * Holds the views of the legal settings row: a LinearLayout root containing a terms row with its
 * text and accessory image, and a second row with its own accessory image. inflate builds the
 * layout without attaching, adds it to the parent if asked, and passes the root to bind. bind
 * looks up the five children by id in a fixed order. At the first one that is missing it logs that
 * view's resource name and returns null. The binding only keeps references and sets no text or
 * listeners.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class LvItemSettingsLegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingsItemPpAccessory;

  @NonNull
  public final LinearLayout settingsItemPpRow;

  @NonNull
  public final AppCompatTextView settingsItemTos;

  @NonNull
  public final ImageView settingsItemTosAccessory;

  @NonNull
  public final RelativeLayout settingsItemTosRow;

  private LvItemSettingsLegalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingsItemPpAccessory, @NonNull LinearLayout settingsItemPpRow,
      @NonNull AppCompatTextView settingsItemTos, @NonNull ImageView settingsItemTosAccessory,
      @NonNull RelativeLayout settingsItemTosRow) {
    this.rootView = rootView;
    this.settingsItemPpAccessory = settingsItemPpAccessory;
    this.settingsItemPpRow = settingsItemPpRow;
    this.settingsItemTos = settingsItemTos;
    this.settingsItemTosAccessory = settingsItemTosAccessory;
    this.settingsItemTosRow = settingsItemTosRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemSettingsLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemSettingsLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.lv_item_settings_legal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemSettingsLegalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.settings_item_pp_accessory;
      // Each lookup uses CollectionUtils2.findChildView. A null result breaks out with id still
      // naming that view.
      ImageView settingsItemPpAccessory = (ImageView) CollectionUtils2.findChildView(id, rootView);
      if (settingsItemPpAccessory == null) {
        break missingId;
      }

      id = R.id.settings_item_pp_row;
      // The result is cast to the expected widget type, so a view with this id but another type
      // throws here instead of being reported as missing.
      LinearLayout settingsItemPpRow = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (settingsItemPpRow == null) {
        break missingId;
      }

      id = R.id.settings_item_tos;
      AppCompatTextView settingsItemTos = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (settingsItemTos == null) {
        break missingId;
      }

      id = R.id.settings_item_tos_accessory;
      ImageView settingsItemTosAccessory = (ImageView) CollectionUtils2.findChildView(id, rootView);
      if (settingsItemTosAccessory == null) {
        break missingId;
      }

      id = R.id.settings_item_tos_row;
      RelativeLayout settingsItemTosRow = (RelativeLayout) CollectionUtils2.findChildView(id, rootView);
      if (settingsItemTosRow == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout for this
      // cast.
      return new LvItemSettingsLegalBinding((LinearLayout) rootView, settingsItemPpAccessory,
          settingsItemPpRow, settingsItemTos, settingsItemTosAccessory, settingsItemTosRow);
    }
    // For example, if only the terms row is missing, id is settings_item_tos_row and its full
    // resource name is logged.
    String missingId2 = rootView.getResources().getResourceName(id);
    AppLogger.logError("Missing required view with ID: ".concat(missingId2));
    // Callers receive null after logging, not an exception.
    return null;
  }
}
