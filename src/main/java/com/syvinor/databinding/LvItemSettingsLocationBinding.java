/*
 * Binds the views of R.layout.lv_item_settings_location: the root LinearLayout, one SwitchCompat
 * and three AppCompatTextViews, each held in a final field. Callers either use inflate, which
 * builds the view tree and passes its root to bind, or call bind on a view tree they already have.
 * bind looks up each child id in a fixed order and builds an instance only when all four are
 * found. Otherwise it reports the first missing id and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.syvinor.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewLookup;

public final class LvItemSettingsLocationBinding implements ViewBinding {
  /**
   * Top view of the bound layout. bind casts the root to LinearLayout, so the layout's top element
   * must be one.
   */
  private final LinearLayout rootView;

  public final SwitchCompat settingsItemLocation;

  public final AppCompatTextView settingsItemName;

  public final AppCompatTextView settingsLocationNotification;

  public final AppCompatTextView settingsLocationNotificationPermission;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no field of an
   * instance is ever null.
   */
  private LvItemSettingsLocationBinding(LinearLayout rootView,
      SwitchCompat settingsItemLocation, AppCompatTextView settingsItemName,
      AppCompatTextView settingsLocationNotification,
      AppCompatTextView settingsLocationNotificationPermission) {
    this.rootView = rootView;
    this.settingsItemLocation = settingsItemLocation;
    this.settingsItemName = settingsItemName;
    this.settingsLocationNotification = settingsLocationNotification;
    this.settingsLocationNotificationPermission = settingsLocationNotificationPermission;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  public static LvItemSettingsLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LvItemSettingsLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left false here and done by addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_settings_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LvItemSettingsLocationBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // report below names the first missing child. For example, if settings_item_name is absent,
    // the switch already found is dropped and id stays R.id.settings_item_name.
    missingId: {
      id = R.id.settings_item_location;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // SwitchCompat; only a null result takes the missing-view path.
      SwitchCompat settingsItemLocation = (SwitchCompat) ViewLookup.findChildViewById(id, rootView);
      if (settingsItemLocation == null) {
        break missingId;
      }

      id = R.id.settings_item_name;
      AppCompatTextView settingsItemName = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (settingsItemName == null) {
        break missingId;
      }

      id = R.id.settings_location_notification;
      AppCompatTextView settingsLocationNotification = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (settingsLocationNotification == null) {
        break missingId;
      }

      id = R.id.settings_location_notification_permission;
      AppCompatTextView settingsLocationNotificationPermission = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (settingsLocationNotificationPermission == null) {
        break missingId;
      }

      return new LvItemSettingsLocationBinding((LinearLayout) rootView, settingsItemLocation,
          settingsItemName, settingsLocationNotification, settingsLocationNotificationPermission);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and the caller gets null, never a partly filled
    // binding.
    ErrorReporter.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
