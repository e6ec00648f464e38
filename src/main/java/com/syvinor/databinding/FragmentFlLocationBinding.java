/*
 * Inflates or wraps the location screen layout and exposes typed references to its back and finish
 * buttons, notice and message texts, progress bar and overlay, list container, location-settings
 * switch and title. Each inflate overload ends in bind, which resolves all nine children by ID in
 * a fixed order and constructs the binding only when none is null. The first null is logged by
 * resource name and bind returns null; the fields are assigned once in the private constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class FragmentFlLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWImageButton flButtonBack;

  @NonNull
  public final UWButton flFinishButton;

  @NonNull
  public final TextView flLocationNotice;

  @NonNull
  public final TextView flMessage;

  @NonNull
  public final ProgressBar flProgressBar;

  /**
   * Typed only as View, so whatever widget the layout puts under fl_progress_overlay satisfies the
   * lookup.
   */
  @NonNull
  public final View flProgressOverlay;

  /**
   * Stored under the platform list ID; here it is a LinearLayout, whereas the events layout binds
   * a RecyclerView to that same ID.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final SwitchCompat switchLocationSettings;

  @NonNull
  public final TextView titleWelcome;

  private FragmentFlLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWImageButton flButtonBack, @NonNull UWButton flFinishButton,
      @NonNull TextView flLocationNotice, @NonNull TextView flMessage,
      @NonNull ProgressBar flProgressBar, @NonNull View flProgressOverlay,
      @NonNull LinearLayout list, @NonNull SwitchCompat switchLocationSettings,
      @NonNull TextView titleWelcome) {
    this.rootView = rootView;
    this.flButtonBack = flButtonBack;
    this.flFinishButton = flFinishButton;
    this.flLocationNotice = flLocationNotice;
    this.flMessage = flMessage;
    this.flProgressBar = flProgressBar;
    this.flProgressOverlay = flProgressOverlay;
    this.list = list;
    this.switchLocationSettings = switchLocationSettings;
    this.titleWelcome = titleWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFlLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs; the
    // parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_fl_location, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, and it dereferences parent, which then must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id holding the ID just tried: if fl_progress_overlay is
    // absent, the list, switch_location_settings and title_welcome are never searched and the log
    // names fl_progress_overlay.
    missingId: {
      id = R.id.fl_button_back;
      UWImageButton flButtonBack = CollectionUtils2.find(id, rootView);
      if (flButtonBack == null) {
        break missingId;
      }

      id = R.id.fl_finish_button;
      UWButton flFinishButton = CollectionUtils2.find(id, rootView);
      if (flFinishButton == null) {
        break missingId;
      }

      id = R.id.fl_location_notice;
      TextView flLocationNotice = CollectionUtils2.find(id, rootView);
      if (flLocationNotice == null) {
        break missingId;
      }

      id = R.id.fl_message;
      TextView flMessage = CollectionUtils2.find(id, rootView);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_progress_bar;
      ProgressBar flProgressBar = CollectionUtils2.find(id, rootView);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.fl_progress_overlay;
      View flProgressOverlay = CollectionUtils2.find(id, rootView);
      if (flProgressOverlay == null) {
        break missingId;
      }

      // Platform ID, so the layout must tag this container with the android list ID instead of an
      // app-defined one.
      id = android.R.id.list;
      LinearLayout list = CollectionUtils2.find(id, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.switch_location_settings;
      SwitchCompat switchLocationSettings = CollectionUtils2.find(id, rootView);
      if (switchLocationSettings == null) {
        break missingId;
      }

      id = R.id.title_welcome;
      TextView titleWelcome = CollectionUtils2.find(id, rootView);
      if (titleWelcome == null) {
        break missingId;
      }

      // Reached only once all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentFlLocationBinding((ConstraintLayout) rootView, flButtonBack, flFinishButton,
          flLocationNotice, flMessage, flProgressBar, flProgressOverlay, list, switchLocationSettings,
          titleWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    AppLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
