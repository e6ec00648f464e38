/*
 * Wraps the inflated wristband activation form. It keeps references to the activate button,
 * contact and note texts, the form container, the header views, an explanatory image with its
 * how-to texts, and two UWTextField inputs for a serial number and a UID code. inflate builds the
 * view tree and passes its root to bind. bind resolves every id in a fixed order and constructs
 * the binding only if none is missing. Otherwise it logs the missing id's resource name and
 * returns null. Code that reads the entered values does so through the two text-field references
 * held here.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;
import unnamed.CollectionUtils2;

/**
 * Built only through bind, so every public view field is non-null in any instance that exists.
 */
public final class FragmentWristbandActivationFormBinding implements ViewBinding {
  /**
   * Root of the form layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWButton activationActivateButton;

  @NonNull
  public final UWHTMLTextView activationContact;

  @NonNull
  public final LinearLayout activationForm;

  @NonNull
  public final TextView activationNoteText;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final ImageView wristbandActivationExplainImage;

  @NonNull
  public final UWHTMLTextView wristbandActivationHowtoText1;

  @NonNull
  public final UWHTMLTextView wristbandActivationHowtoText2;

  @NonNull
  public final TextView wristbandActivationHowtoTitle;

  /**
   * Serial-number input, one of the two UWTextField instances in this layout.
   */
  @NonNull
  public final UWTextField wristbandSerialNumber;

  /**
   * UID-code input, the second UWTextField.
   */
  @NonNull
  public final UWTextField wristbandUidCode;

  /**
   * Private constructor, used only by bind once all thirteen child views have been found.
   */
  private FragmentWristbandActivationFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWButton activationActivateButton, @NonNull UWHTMLTextView activationContact,
      @NonNull LinearLayout activationForm, @NonNull TextView activationNoteText,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView,
      @NonNull ImageView wristbandActivationExplainImage,
      @NonNull UWHTMLTextView wristbandActivationHowtoText1,
      @NonNull UWHTMLTextView wristbandActivationHowtoText2,
      @NonNull TextView wristbandActivationHowtoTitle, @NonNull UWTextField wristbandSerialNumber,
      @NonNull UWTextField wristbandUidCode) {
    this.rootView = rootView;
    this.activationActivateButton = activationActivateButton;
    this.activationContact = activationContact;
    this.activationForm = activationForm;
    this.activationNoteText = activationNoteText;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.wristbandActivationExplainImage = wristbandActivationExplainImage;
    this.wristbandActivationHowtoText1 = wristbandActivationHowtoText1;
    this.wristbandActivationHowtoText2 = wristbandActivationHowtoText2;
    this.wristbandActivationHowtoTitle = wristbandActivationHowtoTitle;
    this.wristbandSerialNumber = wristbandSerialNumber;
    this.wristbandUidCode = wristbandUidCode;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWristbandActivationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWristbandActivationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the form root itself. Passing parent still
    // lets the inflater apply the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_wristband_activation_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWristbandActivationFormBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. For example, if only wristband_uid_code is missing, all twelve earlier lookups
    // succeed, the last check breaks, and R.id.wristband_uid_code is logged. The ids are checked
    // in alphabetical order of their names, so when several are missing, the one reported is the
    // first by that order.
    missingId: {
      id = R.id.activation_activate_button;
      UWButton activationActivateButton = CollectionUtils2.find(id, rootView);
      if (activationActivateButton == null) {
        break missingId;
      }

      id = R.id.activation_contact;
      UWHTMLTextView activationContact = CollectionUtils2.find(id, rootView);
      if (activationContact == null) {
        break missingId;
      }

      id = R.id.activation_form;
      LinearLayout activationForm = CollectionUtils2.find(id, rootView);
      if (activationForm == null) {
        break missingId;
      }

      id = R.id.activation_note_text;
      TextView activationNoteText = CollectionUtils2.find(id, rootView);
      if (activationNoteText == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = CollectionUtils2.find(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = CollectionUtils2.find(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = CollectionUtils2.find(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.wristband_activation_explain_image;
      ImageView wristbandActivationExplainImage = CollectionUtils2.find(id, rootView);
      if (wristbandActivationExplainImage == null) {
        break missingId;
      }

      id = R.id.wristband_activation_howto_text_1;
      UWHTMLTextView wristbandActivationHowtoText1 = CollectionUtils2.find(id, rootView);
      if (wristbandActivationHowtoText1 == null) {
        break missingId;
      }

      id = R.id.wristband_activation_howto_text_2;
      UWHTMLTextView wristbandActivationHowtoText2 = CollectionUtils2.find(id, rootView);
      if (wristbandActivationHowtoText2 == null) {
        break missingId;
      }

      id = R.id.wristband_activation_howto_title;
      TextView wristbandActivationHowtoTitle = CollectionUtils2.find(id, rootView);
      if (wristbandActivationHowtoTitle == null) {
        break missingId;
      }

      id = R.id.wristband_serial_number;
      UWTextField wristbandSerialNumber = CollectionUtils2.find(id, rootView);
      if (wristbandSerialNumber == null) {
        break missingId;
      }

      id = R.id.wristband_uid_code;
      UWTextField wristbandUidCode = CollectionUtils2.find(id, rootView);
      if (wristbandUidCode == null) {
        break missingId;
      }

      // The cast requires the bound view to be the ConstraintLayout root of this layout; any other
      // root type fails here with ClassCastException.
      return new FragmentWristbandActivationFormBinding((ConstraintLayout) rootView,
          activationActivateButton, activationContact, activationForm, activationNoteText,
          headerContainer, headerImageView, headerTitleView, wristbandActivationExplainImage,
          wristbandActivationHowtoText1, wristbandActivationHowtoText2, wristbandActivationHowtoTitle,
          wristbandSerialNumber, wristbandUidCode);
    }
    // Reached only through a break. It reports the resource name of the missing id, and the caller
    // receives null instead of a binding.
    UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
