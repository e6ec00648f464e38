/*
 * Wraps the inflated wristband-activation layout and keeps direct references to its header views,
 * its HTML text blocks with their titles, and its begin button. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each child by id and builds the binding
 * only when every lookup finds a view. When one is missing, it logs the resource name of that id
 * and returns null instead of a binding. Callers then use the public final view fields, or getRoot
 * to place the whole tree.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;
import unnamed.CollectionUtils2;

/**
 * Every field is assigned once in the private constructor, so a binding always refers to the same
 * views it was built with.
 */
public final class FragmentWristbandActivationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final UWButton wristbandActivationBegin;

  @NonNull
  public final UWHTMLTextView wristbandActivationImportantText;

  @NonNull
  public final TextView wristbandActivationImportantTitle;

  @NonNull
  public final UWHTMLTextView wristbandActivationIntro;

  @NonNull
  public final UWHTMLTextView wristbandActivationWhyText;

  @NonNull
  public final TextView wristbandActivationWhyTitle;

  /**
   * Private, and called only from bind after every lookup has succeeded, so a binding built there
   * never holds a null view.
   */
  private FragmentWristbandActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull UWButton wristbandActivationBegin,
      @NonNull UWHTMLTextView wristbandActivationImportantText,
      @NonNull TextView wristbandActivationImportantTitle,
      @NonNull UWHTMLTextView wristbandActivationIntro,
      @NonNull UWHTMLTextView wristbandActivationWhyText,
      @NonNull TextView wristbandActivationWhyTitle) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.wristbandActivationBegin = wristbandActivationBegin;
    this.wristbandActivationImportantText = wristbandActivationImportantText;
    this.wristbandActivationImportantTitle = wristbandActivationImportantTitle;
    this.wristbandActivationIntro = wristbandActivationIntro;
    this.wristbandActivationWhyText = wristbandActivationWhyText;
    this.wristbandActivationWhyTitle = wristbandActivationWhyTitle;
  }

  /**
   * Returns the root with the narrower ConstraintLayout type in place of the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWristbandActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWristbandActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. Passing parent still lets the
    // inflater build layout params from it, and false makes inflate return the layout root itself
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_wristband_activation, parent, false);
    if (attachToParent) {
      // Attaching here needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWristbandActivationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the logging code,
    // with id still holding the id that failed. For example, if header_image_view is absent,
    // header_container was already found, id equals R.id.header_image_view, and that name is
    // logged. The ids are checked in alphabetical order of their names, so with several missing
    // views only the first in that order is reported.
    missingId: {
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

      id = R.id.wristband_activation_begin;
      UWButton wristbandActivationBegin = CollectionUtils2.find(id, rootView);
      if (wristbandActivationBegin == null) {
        break missingId;
      }

      id = R.id.wristband_activation_important_text;
      UWHTMLTextView wristbandActivationImportantText = CollectionUtils2.find(id, rootView);
      if (wristbandActivationImportantText == null) {
        break missingId;
      }

      id = R.id.wristband_activation_important_title;
      TextView wristbandActivationImportantTitle = CollectionUtils2.find(id, rootView);
      if (wristbandActivationImportantTitle == null) {
        break missingId;
      }

      id = R.id.wristband_activation_intro;
      UWHTMLTextView wristbandActivationIntro = CollectionUtils2.find(id, rootView);
      if (wristbandActivationIntro == null) {
        break missingId;
      }

      id = R.id.wristband_activation_why_text;
      UWHTMLTextView wristbandActivationWhyText = CollectionUtils2.find(id, rootView);
      if (wristbandActivationWhyText == null) {
        break missingId;
      }

      id = R.id.wristband_activation_why_title;
      TextView wristbandActivationWhyTitle = CollectionUtils2.find(id, rootView);
      if (wristbandActivationWhyTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root; a root of another
      // type throws ClassCastException here.
      return new FragmentWristbandActivationBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, wristbandActivationBegin,
          wristbandActivationImportantText, wristbandActivationImportantTitle,
          wristbandActivationIntro, wristbandActivationWhyText, wristbandActivationWhyTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the log names the view
    // rather than a bare number.
    UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
