/*
 * Binds the fragment_tour_2 layout, exposing its title text and a UWVideoPlayerView. Inflation
 * goes through bind, which looks up the title first and then the video view. It builds the binding
 * only if both lookups return non-null views; otherwise it logs the resource name of the first
 * missing id and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentTour2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tourTitle;

  @NonNull
  public final UWVideoPlayerView tourVideoView;

  private FragmentTour2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tourTitle, @NonNull UWVideoPlayerView tourVideoView) {
    this.rootView = rootView;
    this.tourTitle = tourTitle;
    this.tourVideoView = tourVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTour2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTour2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument gives the inflater layout params to use, but the inflater does not
    // attach; attaching happens on the next line only when requested.
    View root = inflater.inflate(R.layout.fragment_tour_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTour2Binding bind(@NonNull View rootView) {
    int id;
    // Because the title is checked first, a layout lacking both views reports only tour_title.
    missingId: {
      id = R.id.tour_title;
      AppCompatTextView tourTitle = CollectionUtils2.findView(id, rootView);
      if (tourTitle == null) {
        break missingId;
      }

      id = R.id.tour_video_view;
      UWVideoPlayerView tourVideoView = CollectionUtils2.findView(id, rootView);
      if (tourVideoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentTour2Binding((ConstraintLayout) rootView, tourTitle, tourVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
