/*
 * Holds typed references to the twenty required views of the fragment_lineup_detail layout. These
 * are a Guideline, header views, image and text views, a UWMaskedFrameLayout, LinearLayout and
 * RelativeLayout holders, a UWButton, several UWImageButton instances and a YouTubeThumbnailView.
 * inflate creates the tree from the layout and passes its root to bind. bind resolves each view by
 * id in a fixed order and builds the binding only if all are found. On the first missing id it
 * logs that id's resource name through UWLogger and returns null, so both inflate overloads can
 * also return null. The root element must be a ConstraintLayout.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;
import unnamed.CollectionUtils2;

/**
 * Every public field is non-null once an instance exists, because the only constructor call comes
 * after all twenty null checks in bind.
 */
public final class FragmentLineupDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View that draws nothing, but bind still requires it, so removing it from the
   * layout makes bind return null.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final ImageView luArtistImage;

  @NonNull
  public final UWMaskedFrameLayout luArtistImageMask;

  @NonNull
  public final AppCompatTextView luArtistName;

  @NonNull
  public final UWImageButton luFavoriteButton;

  @NonNull
  public final LinearLayout luSetArtistContainer;

  @NonNull
  public final AppCompatTextView luSetTime;

  @NonNull
  public final LinearLayout luSetTimeHolder;

  @NonNull
  public final UWButton luSetTimeScheduleButton;

  @NonNull
  public final UWImageButton luSocialFacebook;

  @NonNull
  public final LinearLayout luSocialHolder;

  @NonNull
  public final UWImageButton luSocialInstagram;

  @NonNull
  public final UWImageButton luSocialTwitter;

  @NonNull
  public final UWImageButton luSocialWebsite;

  @NonNull
  public final RelativeLayout luVideoHolder;

  @NonNull
  public final UWImageButton luVideoPlayButton;

  /**
   * bind only finds this YouTubeThumbnailView and does not initialize it or load any thumbnail
   * into it.
   */
  @NonNull
  public final YouTubeThumbnailView luYoutubeThumb;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentLineupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RelativeLayout headerContainer,
      @NonNull ImageView headerImageView, @NonNull AppCompatTextView headerTitleView,
      @NonNull ImageView luArtistImage, @NonNull UWMaskedFrameLayout luArtistImageMask,
      @NonNull AppCompatTextView luArtistName, @NonNull UWImageButton luFavoriteButton,
      @NonNull LinearLayout luSetArtistContainer, @NonNull AppCompatTextView luSetTime,
      @NonNull LinearLayout luSetTimeHolder, @NonNull UWButton luSetTimeScheduleButton,
      @NonNull UWImageButton luSocialFacebook, @NonNull LinearLayout luSocialHolder,
      @NonNull UWImageButton luSocialInstagram, @NonNull UWImageButton luSocialTwitter,
      @NonNull UWImageButton luSocialWebsite, @NonNull RelativeLayout luVideoHolder,
      @NonNull UWImageButton luVideoPlayButton, @NonNull YouTubeThumbnailView luYoutubeThumb) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.luArtistImage = luArtistImage;
    this.luArtistImageMask = luArtistImageMask;
    this.luArtistName = luArtistName;
    this.luFavoriteButton = luFavoriteButton;
    this.luSetArtistContainer = luSetArtistContainer;
    this.luSetTime = luSetTime;
    this.luSetTimeHolder = luSetTimeHolder;
    this.luSetTimeScheduleButton = luSetTimeScheduleButton;
    this.luSocialFacebook = luSocialFacebook;
    this.luSocialHolder = luSocialHolder;
    this.luSocialInstagram = luSocialInstagram;
    this.luSocialTwitter = luSocialTwitter;
    this.luSocialWebsite = luSocialWebsite;
    this.luVideoHolder = luVideoHolder;
    this.luVideoPlayButton = luVideoPlayButton;
    this.luYoutubeThumb = luYoutubeThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to attach via getRoot.
   */
  public static FragmentLineupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's own root, which bind needs.
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_lineup_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupDetailBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id always holds the id about to be searched, so after a break it identifies the missing
    // view. For example, if lu_social_instagram is absent, the lookups through lu_social_holder
    // run and id is then set to lu_social_instagram. Its lookup returns null, the error path
    // reports lu_social_instagram, and the last five lookups are skipped.
    missingId: {
      id = R.id.guideline;
      // Each cast in this block throws ClassCastException if the view under that id has a
      // different type than the field expects.
      Guideline guideline = (Guideline) CollectionUtils2.findChildView(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) CollectionUtils2.findChildView(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = (ImageView) CollectionUtils2.findChildView(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.lu_artist_image;
      ImageView luArtistImage = (ImageView) CollectionUtils2.findChildView(id, rootView);
      if (luArtistImage == null) {
        break missingId;
      }

      id = R.id.lu_artist_image_mask;
      UWMaskedFrameLayout luArtistImageMask = (UWMaskedFrameLayout) CollectionUtils2.findChildView(id, rootView);
      if (luArtistImageMask == null) {
        break missingId;
      }

      id = R.id.lu_artist_name;
      AppCompatTextView luArtistName = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (luArtistName == null) {
        break missingId;
      }

      id = R.id.lu_favorite_button;
      UWImageButton luFavoriteButton = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (luFavoriteButton == null) {
        break missingId;
      }

      id = R.id.lu_set_artist_container;
      LinearLayout luSetArtistContainer = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (luSetArtistContainer == null) {
        break missingId;
      }

      id = R.id.lu_set_time;
      AppCompatTextView luSetTime = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (luSetTime == null) {
        break missingId;
      }

      id = R.id.lu_set_time_holder;
      LinearLayout luSetTimeHolder = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (luSetTimeHolder == null) {
        break missingId;
      }

      id = R.id.lu_set_time_schedule_button;
      // Cast to UWButton while the surrounding buttons are UWImageButton, so changing this element
      // to an image button in the layout makes the cast throw.
      UWButton luSetTimeScheduleButton = (UWButton) CollectionUtils2.findChildView(id, rootView);
      if (luSetTimeScheduleButton == null) {
        break missingId;
      }

      id = R.id.lu_social_facebook;
      UWImageButton luSocialFacebook = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (luSocialFacebook == null) {
        break missingId;
      }

      id = R.id.lu_social_holder;
      LinearLayout luSocialHolder = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (luSocialHolder == null) {
        break missingId;
      }

      id = R.id.lu_social_instagram;
      UWImageButton luSocialInstagram = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (luSocialInstagram == null) {
        break missingId;
      }

      id = R.id.lu_social_twitter;
      UWImageButton luSocialTwitter = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (luSocialTwitter == null) {
        break missingId;
      }

      id = R.id.lu_social_website;
      UWImageButton luSocialWebsite = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (luSocialWebsite == null) {
        break missingId;
      }

      id = R.id.lu_video_holder;
      RelativeLayout luVideoHolder = (RelativeLayout) CollectionUtils2.findChildView(id, rootView);
      if (luVideoHolder == null) {
        break missingId;
      }

      id = R.id.lu_video_play_button;
      UWImageButton luVideoPlayButton = (UWImageButton) CollectionUtils2.findChildView(id, rootView);
      if (luVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.lu_youtube_thumb;
      // Last lookup; the binding is only constructed after it also succeeds.
      YouTubeThumbnailView luYoutubeThumb = (YouTubeThumbnailView) CollectionUtils2.findChildView(id, rootView);
      if (luYoutubeThumb == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout, or it
      // throws ClassCastException.
      return new FragmentLineupDetailBinding((ConstraintLayout) rootView, guideline,
          headerContainer, headerImageView, headerTitleView, luArtistImage, luArtistImageMask,
          luArtistName, luFavoriteButton, luSetArtistContainer, luSetTime, luSetTimeHolder,
          luSetTimeScheduleButton, luSocialFacebook, luSocialHolder, luSocialInstagram,
          luSocialTwitter, luSocialWebsite, luVideoHolder, luVideoPlayButton, luYoutubeThumb);
    }
    // getResourceName yields a package:id/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.reportError("Missing required view with ID: ".concat(missingId));
    // Returning null rather than throwing leaves the check to every caller of bind and inflate.
    return null;
  }
}
