/*
 * Binds the fragment_tour_1 layout, whose children are a logo image, a UWButton and a title text.
 * inflate creates the layout's views and calls bind. bind finds the three children by id in the
 * order logo, skip button, title, stopping at the first null result. When all are found it wraps
 * them with the root cast to ConstraintLayout; otherwise it logs the missing id's resource name
 * and returns null.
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

public final class FragmentTour1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tourLogoView;

  @NonNull
  public final UWButton tourSkip;

  @NonNull
  public final AppCompatTextView tourTitle;

  private FragmentTour1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tourLogoView, @NonNull UWButton tourSkip,
      @NonNull AppCompatTextView tourTitle) {
    this.rootView = rootView;
    this.tourLogoView = tourLogoView;
    this.tourSkip = tourSkip;
    this.tourTitle = tourTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTour1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTour1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tour_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTour1Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup; with tour_skip absent, id holds R.id.tour_skip and
    // tourTitle is never searched for.
    missingId: {
      id = R.id.tour_logo_view;
      ImageView tourLogoView = CollectionUtils2.findView(id, rootView);
      if (tourLogoView == null) {
        break missingId;
      }

      id = R.id.tour_skip;
      UWButton tourSkip = CollectionUtils2.findView(id, rootView);
      if (tourSkip == null) {
        break missingId;
      }

      id = R.id.tour_title;
      AppCompatTextView tourTitle = CollectionUtils2.findView(id, rootView);
      if (tourTitle == null) {
        break missingId;
      }

      return new FragmentTour1Binding((ConstraintLayout) rootView, tourLogoView, tourSkip,
          tourTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
