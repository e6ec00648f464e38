/*
 * Binds the fragment_tour_5 layout: a UWButton for finishing, a logo image and a title text. The
 * inflate overloads create the layout and hand its root to bind, which looks up
 * tour_finish_button, tour_logo_view and tour_title in turn. If all three are non-null it returns
 * a binding over the root cast to ConstraintLayout; on the first null it logs that id's resource
 * name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentTour5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so a missing finish button is reported before the logo or title is searched
   * for.
   */
  @NonNull
  public final UWButton tourFinishButton;

  @NonNull
  public final ImageView tourLogoView;

  @NonNull
  public final AppCompatTextView tourTitle;

  private FragmentTour5Binding(@NonNull ConstraintLayout rootView,
      @NonNull UWButton tourFinishButton, @NonNull ImageView tourLogoView,
      @NonNull AppCompatTextView tourTitle) {
    this.rootView = rootView;
    this.tourFinishButton = tourFinishButton;
    this.tourLogoView = tourLogoView;
    this.tourTitle = tourTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTour5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTour5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching, when asked for, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tour_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTour5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tour_finish_button;
      UWButton tourFinishButton = CollectionUtils2.findView(id, rootView);
      if (tourFinishButton == null) {
        break missingId;
      }

      id = R.id.tour_logo_view;
      ImageView tourLogoView = CollectionUtils2.findView(id, rootView);
      if (tourLogoView == null) {
        break missingId;
      }

      id = R.id.tour_title;
      AppCompatTextView tourTitle = CollectionUtils2.findView(id, rootView);
      if (tourTitle == null) {
        break missingId;
      }

      return new FragmentTour5Binding((ConstraintLayout) rootView, tourFinishButton, tourLogoView,
          tourTitle);
    }
    // Reached only by a break; id then holds the last id tried, which getResourceName turns into a
    // package:type/entry string for the log.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
