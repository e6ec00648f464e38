/*
 * Binds the fragment_tour_3 layout: an HTML text view, a title text and a UWVideoPlayerView. The
 * inflate overloads create the layout and delegate to bind, which finds tour_text, tour_title and
 * tour_video_view in that order and stops at the first one that is null. With all three present it
 * returns a binding over the root cast to ConstraintLayout; otherwise it logs the missing id's
 * resource name and returns null.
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
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentTour3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWHTMLTextView tourText;

  @NonNull
  public final AppCompatTextView tourTitle;

  @NonNull
  public final UWVideoPlayerView tourVideoView;

  /**
   * Private; the only caller is bind, which passes views already checked for null.
   */
  private FragmentTour3Binding(@NonNull ConstraintLayout rootView,
      @NonNull UWHTMLTextView tourText, @NonNull AppCompatTextView tourTitle,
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
  public static FragmentTour3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTour3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent, if given, only shapes the layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tour_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTour3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump straight to the logging code with id still
    // holding the id that failed.
    missingId: {
      id = R.id.tour_text;
      UWHTMLTextView tourText = CollectionUtils2.findView(id, rootView);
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

      return new FragmentTour3Binding((ConstraintLayout) rootView, tourText, tourTitle,
          tourVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
