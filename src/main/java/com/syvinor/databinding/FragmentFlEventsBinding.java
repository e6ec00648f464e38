/*
 * Inflates or wraps the events-list screen layout and exposes typed references to its two header
 * buttons, two message texts, next button, progress bar, list and title. The inflate overloads
 * delegate to bind, which resolves the eight children by ID in a fixed order and builds the
 * binding only if none came back null. On the first null it logs that ID's resource name and
 * returns null; references are assigned once in the private constructor.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class FragmentFlEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWImageButton flButtonBack;

  @NonNull
  public final UWImageButton flButtonRefresh;

  @NonNull
  public final TextView flMessage;

  @NonNull
  public final TextView flMessageLimit;

  @NonNull
  public final UWButton flNextButton;

  @NonNull
  public final ProgressBar flProgressBar;

  /**
   * Held under the platform list ID rather than an app ID, and typed as a RecyclerView in this
   * layout.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleWelcome;

  private FragmentFlEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWImageButton flButtonBack, @NonNull UWImageButton flButtonRefresh,
      @NonNull TextView flMessage, @NonNull TextView flMessageLimit,
      @NonNull UWButton flNextButton, @NonNull ProgressBar flProgressBar,
      @NonNull RecyclerView list, @NonNull TextView titleWelcome) {
    this.rootView = rootView;
    this.flButtonBack = flButtonBack;
    this.flButtonRefresh = flButtonRefresh;
    this.flMessage = flMessage;
    this.flMessageLimit = flMessageLimit;
    this.flNextButton = flNextButton;
    this.flProgressBar = flProgressBar;
    this.list = list;
    this.titleWelcome = titleWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent, which bind
    // requires; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_fl_events, parent, false);
    if (attachToParent) {
      // Attaching dereferences parent, so a caller passing true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlEventsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out here with id set to the ID just tried; for example a missing
    // fl_message_limit leaves fl_next_button, fl_progress_bar, the list and title_welcome
    // unsearched, and the log names fl_message_limit.
    missingId: {
      id = R.id.fl_button_back;
      UWImageButton flButtonBack = CollectionUtils2.find(id, rootView);
      if (flButtonBack == null) {
        break missingId;
      }

      id = R.id.fl_button_refresh;
      UWImageButton flButtonRefresh = CollectionUtils2.find(id, rootView);
      if (flButtonRefresh == null) {
        break missingId;
      }

      id = R.id.fl_message;
      TextView flMessage = CollectionUtils2.find(id, rootView);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_message_limit;
      TextView flMessageLimit = CollectionUtils2.find(id, rootView);
      if (flMessageLimit == null) {
        break missingId;
      }

      id = R.id.fl_next_button;
      UWButton flNextButton = CollectionUtils2.find(id, rootView);
      if (flNextButton == null) {
        break missingId;
      }

      id = R.id.fl_progress_bar;
      ProgressBar flProgressBar = CollectionUtils2.find(id, rootView);
      if (flProgressBar == null) {
        break missingId;
      }

      // The list is found under android.R.id.list, the platform ID, so the layout must give this
      // view that platform ID rather than one of its own.
      id = android.R.id.list;
      RecyclerView list = CollectionUtils2.find(id, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_welcome;
      TextView titleWelcome = CollectionUtils2.find(id, rootView);
      if (titleWelcome == null) {
        break missingId;
      }

      // Runs only after all eight lookups are non-null; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFlEventsBinding((ConstraintLayout) rootView, flButtonBack, flButtonRefresh,
          flMessage, flMessageLimit, flNextButton, flProgressBar, list, titleWelcome);
    }
    // Reached only via a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    AppLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
