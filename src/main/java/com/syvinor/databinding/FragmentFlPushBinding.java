/*
 * Inflates or wraps the push screen layout and exposes typed references to its back and next
 * buttons, five SwitchCompat toggles and title. The inflate overloads end in bind, which resolves
 * the eight children by ID in a fixed order and builds the binding only when all are non-null. On
 * the first null it logs the missing resource name and returns null; every reference is final and
 * set once in the private constructor.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class FragmentFlPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWImageButton flButtonBack;

  @NonNull
  public final UWButton flNextButton;

  @NonNull
  public final SwitchCompat switchPushAlert;

  @NonNull
  public final SwitchCompat switchPushAll;

  @NonNull
  public final SwitchCompat switchPushLineup;

  @NonNull
  public final SwitchCompat switchPushMedia;

  @NonNull
  public final SwitchCompat switchPushTickets;

  @NonNull
  public final TextView titleWelcome;

  private FragmentFlPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWImageButton flButtonBack, @NonNull UWButton flNextButton,
      @NonNull SwitchCompat switchPushAlert, @NonNull SwitchCompat switchPushAll,
      @NonNull SwitchCompat switchPushLineup, @NonNull SwitchCompat switchPushMedia,
      @NonNull SwitchCompat switchPushTickets, @NonNull TextView titleWelcome) {
    this.rootView = rootView;
    this.flButtonBack = flButtonBack;
    this.flNextButton = flNextButton;
    this.switchPushAlert = switchPushAlert;
    this.switchPushAll = switchPushAll;
    this.switchPushLineup = switchPushLineup;
    this.switchPushMedia = switchPushMedia;
    this.switchPushTickets = switchPushTickets;
    this.titleWelcome = titleWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFlPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is left detached without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_fl_push, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true and dereferences parent, so a non-null parent is
      // required then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlPushBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id left at the ID just tried: if switch_push_lineup is
    // missing, the alert and all switches already found are discarded, media, tickets and title
    // are never looked up, and the log names switch_push_lineup.
    missingId: {
      id = R.id.fl_button_back;
      UWImageButton flButtonBack = CollectionUtils2.find(id, rootView);
      if (flButtonBack == null) {
        break missingId;
      }

      id = R.id.fl_next_button;
      UWButton flNextButton = CollectionUtils2.find(id, rootView);
      if (flNextButton == null) {
        break missingId;
      }

      id = R.id.switch_push_alert;
      SwitchCompat switchPushAlert = CollectionUtils2.find(id, rootView);
      if (switchPushAlert == null) {
        break missingId;
      }

      id = R.id.switch_push_all;
      SwitchCompat switchPushAll = CollectionUtils2.find(id, rootView);
      if (switchPushAll == null) {
        break missingId;
      }

      id = R.id.switch_push_lineup;
      SwitchCompat switchPushLineup = CollectionUtils2.find(id, rootView);
      if (switchPushLineup == null) {
        break missingId;
      }

      id = R.id.switch_push_media;
      SwitchCompat switchPushMedia = CollectionUtils2.find(id, rootView);
      if (switchPushMedia == null) {
        break missingId;
      }

      id = R.id.switch_push_tickets;
      SwitchCompat switchPushTickets = CollectionUtils2.find(id, rootView);
      if (switchPushTickets == null) {
        break missingId;
      }

      id = R.id.title_welcome;
      TextView titleWelcome = CollectionUtils2.find(id, rootView);
      if (titleWelcome == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentFlPushBinding((ConstraintLayout) rootView, flButtonBack, flNextButton,
          switchPushAlert, switchPushAll, switchPushLineup, switchPushMedia, switchPushTickets,
          titleWelcome);
    }
    // Only reached by a break, so id is the resource whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    AppLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
