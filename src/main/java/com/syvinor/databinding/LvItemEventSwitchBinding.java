/*
 * View binding for lv_item_event_switch. Inflation always happens detached and then goes through
 * bind. bind must find both an avatar ImageView and a name TextView under the root LinearLayout,
 * looked up in that order through CollectionUtils2.findChildViewById. If either lookup fails, bind
 * logs the missing resource name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class LvItemEventSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView switchEventAvatar;

  @NonNull
  public final TextView switchEventName;

  private LvItemEventSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView switchEventAvatar, @NonNull TextView switchEventName) {
    this.rootView = rootView;
    this.switchEventAvatar = switchEventAvatar;
    this.switchEventName = switchEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemEventSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemEventSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.lv_item_event_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemEventSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking it, so after a break id names the first view that
    // could not be found.
    missingId: {
      id = R.id.switch_event_avatar;
      ImageView switchEventAvatar = (ImageView) CollectionUtils2.findChildViewById(id, rootView);
      if (switchEventAvatar == null) {
        break missingId;
      }

      // Reached only when the avatar was found; if this lookup fails, the name's id is reported.
      id = R.id.switch_event_name;
      TextView switchEventName = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (switchEventName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LvItemEventSwitchBinding((LinearLayout) rootView, switchEventAvatar,
          switchEventName);
    }
    // getResourceName on the saved id gives the readable name used in the log message.
    String missingId = rootView.getResources().getResourceName(id);
    AppLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
