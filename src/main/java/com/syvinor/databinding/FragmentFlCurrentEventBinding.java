/*
 * Inflates or wraps the current-event screen layout and exposes typed references to its back
 * button, event picker, message, next button and title. Both inflate overloads end in bind, which
 * fetches each child by resource ID in a fixed order and builds the binding only after every
 * lookup returned non-null. On the first null it logs that ID's resource name and returns null;
 * all references are set once in the private constructor.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.picker.UWExtendedPickerView;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class FragmentFlCurrentEventBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWImageButton flButtonBack;

  @NonNull
  public final UWExtendedPickerView flEventSelector;

  @NonNull
  public final TextView flMessage;

  @NonNull
  public final UWButton flNextButton;

  @NonNull
  public final TextView titleWelcome;

  private FragmentFlCurrentEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWImageButton flButtonBack, @NonNull UWExtendedPickerView flEventSelector,
      @NonNull TextView flMessage, @NonNull UWButton flNextButton,
      @NonNull TextView titleWelcome) {
    this.rootView = rootView;
    this.flButtonBack = flButtonBack;
    this.flEventSelector = flEventSelector;
    this.flMessage = flMessage;
    this.flNextButton = flNextButton;
    this.titleWelcome = titleWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlCurrentEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlCurrentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // is what bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fl_current_event, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent is dereferenced, so a caller asking to attach must
      // pass a non-null one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlCurrentEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block past the constructor call while id still holds the
    // ID just tried: if fl_message comes back null, the log names fl_message, and fl_next_button
    // and title_welcome are never looked up.
    missingId: {
      id = R.id.fl_button_back;
      UWImageButton flButtonBack = CollectionUtils2.find(id, rootView);
      if (flButtonBack == null) {
        break missingId;
      }

      id = R.id.fl_event_selector;
      UWExtendedPickerView flEventSelector = CollectionUtils2.find(id, rootView);
      if (flEventSelector == null) {
        break missingId;
      }

      id = R.id.fl_message;
      TextView flMessage = CollectionUtils2.find(id, rootView);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_next_button;
      UWButton flNextButton = CollectionUtils2.find(id, rootView);
      if (flNextButton == null) {
        break missingId;
      }

      id = R.id.title_welcome;
      TextView titleWelcome = CollectionUtils2.find(id, rootView);
      if (titleWelcome == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentFlCurrentEventBinding((ConstraintLayout) rootView, flButtonBack,
          flEventSelector, flMessage, flNextButton, titleWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    AppLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
