/*
 * Wraps the news item layout, exposing a header, a content container, back, next and video
 * buttons, an HTML text view, a title, an image and a divider. inflate builds the view tree and
 * calls bind, which checks eleven children in a fixed order and builds the binding only when all
 * are present. The header fields match those of the other screen bindings, so callers can set up
 * the header the same way.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final FrameLayout newsContentContainer;

  @NonNull
  public final UWImageButton newsItemBack;

  @NonNull
  public final UWHTMLTextView newsItemContent;

  /**
   * Kept as a plain View because bind does not cast it, so any widget type with this id is
   * accepted.
   */
  @NonNull
  public final View newsItemDivider;

  @NonNull
  public final ImageView newsItemImage;

  @NonNull
  public final UWImageButton newsItemNext;

  @NonNull
  public final AppCompatTextView newsItemTitle;

  @NonNull
  public final UWImageButton newsItemYoutube;

  private FragmentNewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull FrameLayout newsContentContainer,
      @NonNull UWImageButton newsItemBack, @NonNull UWHTMLTextView newsItemContent,
      @NonNull View newsItemDivider, @NonNull ImageView newsItemImage,
      @NonNull UWImageButton newsItemNext, @NonNull AppCompatTextView newsItemTitle,
      @NonNull UWImageButton newsItemYoutube) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.newsContentContainer = newsContentContainer;
    this.newsItemBack = newsItemBack;
    this.newsItemContent = newsItemContent;
    this.newsItemDivider = newsItemDivider;
    this.newsItemImage = newsItemImage;
    this.newsItemNext = newsItemNext;
    this.newsItemTitle = newsItemTitle;
    this.newsItemYoutube = newsItemYoutube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that only when asked, so a caller passing true
    // must also supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The eleven lookups run in constructor argument order; the first null breaks out, so later
    // children are not checked and only that one id is reported.
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) ViewFinder.findChild(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = (ImageView) ViewFinder.findChild(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.news_content_container;
      FrameLayout newsContentContainer = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (newsContentContainer == null) {
        break missingId;
      }

      id = R.id.news_item_back;
      UWImageButton newsItemBack = (UWImageButton) ViewFinder.findChild(id, rootView);
      if (newsItemBack == null) {
        break missingId;
      }

      id = R.id.news_item_content;
      // The cast assumes the layout declares this custom HTML view under this id; a plain TextView
      // here would throw ClassCastException.
      UWHTMLTextView newsItemContent = (UWHTMLTextView) ViewFinder.findChild(id, rootView);
      if (newsItemContent == null) {
        break missingId;
      }

      id = R.id.news_item_divider;
      // The divider is the only lookup not cast, so only its absence can make it fail, never its
      // type.
      View newsItemDivider = ViewFinder.findChild(id, rootView);
      if (newsItemDivider == null) {
        break missingId;
      }

      id = R.id.news_item_image;
      ImageView newsItemImage = (ImageView) ViewFinder.findChild(id, rootView);
      if (newsItemImage == null) {
        break missingId;
      }

      id = R.id.news_item_next;
      UWImageButton newsItemNext = (UWImageButton) ViewFinder.findChild(id, rootView);
      if (newsItemNext == null) {
        break missingId;
      }

      id = R.id.news_item_title;
      AppCompatTextView newsItemTitle = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (newsItemTitle == null) {
        break missingId;
      }

      id = R.id.news_item_youtube;
      UWImageButton newsItemYoutube = (UWImageButton) ViewFinder.findChild(id, rootView);
      if (newsItemYoutube == null) {
        break missingId;
      }

      // By this point all eleven lookups have returned non-null, so every field gets a view from
      // rootView's tree.
      return new FragmentNewsItemBinding((ConstraintLayout) rootView, headerContainer, headerImageView,
          headerTitleView, newsContentContainer, newsItemBack, newsItemContent, newsItemDivider,
          newsItemImage, newsItemNext, newsItemTitle, newsItemYoutube);
    }
    // For example, if only the next button is missing, id holds R.id.news_item_next when the block
    // exits, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report(("Missing required view with ID: ").concat(missingId));
    return null;
  }
}
