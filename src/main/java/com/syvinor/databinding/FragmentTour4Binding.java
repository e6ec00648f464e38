/*
 * Binds the fragment_tour_4 layout, which holds two AppCompatTextViews for text and title and a
 * UWVideoPlayerView. inflate builds the layout and passes its root to bind. bind resolves
 * tour_text, tour_title and tour_video_view in sequence and returns a binding only when every
 * lookup finds a view. The first lookup that yields null stops the sequence, its resource name is
 * logged and bind returns null.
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

public final class FragmentTour4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the text field of the third tour binding, this one is a plain AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tourText;

  @NonNull
  public final AppCompatTextView tourTitle;

  @NonNull
  public final UWVideoPlayerView tourVideoView;

  private FragmentTour4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tourText, @NonNull AppCompatTextView tourTitle,
      @NonNull UWVideoPlayerView tourVideoView) {
    this.rootView = rootView;
    this.tourText = tourText;
    this.tourTitle = tourTitle;
    this.tourVideoView = tourVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTour4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTour4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tour_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTour4Binding bind(@NonNull View rootView) {
    int id;
    // Example: if tour_title is missing, tour_text is found, id becomes R.id.tour_title, the break
    // skips the video lookup, and the log names tour_title.
    missingId: {
      id = R.id.tour_text;
      AppCompatTextView tourText = CollectionUtils2.findView(id, rootView);
      if (tourText == null) {
        break missingId;
      }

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

      return new FragmentTour4Binding((ConstraintLayout) rootView, tourText, tourTitle,
          tourVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
