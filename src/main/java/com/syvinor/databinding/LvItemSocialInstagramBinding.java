/*
 * Binds the views of R.layout.lv_item_social_instagram, a LinearLayout root holding nine required
 * children. Those children are a guideline, a page indicator strip, a ViewPager, a masked frame,
 * an HTML text view, a profile holder with an image and a name, and a text view for the added
 * time. inflate creates the view tree and may attach it to a parent; either way it hands the root
 * to bind. bind resolves the nine ids in declaration order and builds the instance only if every
 * lookup returns a view. Otherwise it passes the first missing resource name to
 * ErrorReporter.logError and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;
import com.syvinor.uwcore.ui.tabstrip.UWPageIndicatorTabStrip;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewLookup;

public final class LvItemSocialInstagramBinding implements ViewBinding {
  /**
   * Top view of the bound layout. The cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final Guideline guideline;

  /**
   * Page indicator and pager are both required, so a layout that drops either one makes bind
   * return null.
   */
  public final UWPageIndicatorTabStrip socialGalleryPageIndicator;

  public final ViewPager socialGalleryPager;

  public final UWMaskedFrameLayout socialImageMask;

  public final UWHTMLTextView socialMessage;

  public final AppCompatTextView socialPostAdded;

  public final LinearLayout socialProfileHolder;

  public final ImageView socialProfileImage;

  public final AppCompatTextView socialProfileName;

  /**
   * Only bind calls this constructor, and only after all nine lookups succeed, so every public
   * field is non-null in any instance.
   */
  private LvItemSocialInstagramBinding(LinearLayout rootView, Guideline guideline,
      UWPageIndicatorTabStrip socialGalleryPageIndicator,
      ViewPager socialGalleryPager, UWMaskedFrameLayout socialImageMask,
      UWHTMLTextView socialMessage, AppCompatTextView socialPostAdded,
      LinearLayout socialProfileHolder, ImageView socialProfileImage,
      AppCompatTextView socialProfileName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.socialGalleryPageIndicator = socialGalleryPageIndicator;
    this.socialGalleryPager = socialGalleryPager;
    this.socialImageMask = socialImageMask;
    this.socialMessage = socialMessage;
    this.socialPostAdded = socialPostAdded;
    this.socialProfileHolder = socialProfileHolder;
    this.socialProfileImage = socialProfileImage;
    this.socialProfileName = socialProfileName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root gets no layout params from a container.
   */
  public static LvItemSocialInstagramBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LvItemSocialInstagramBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Passing the parent only shapes the layout
    // params, and the later addView does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_social_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LvItemSocialInstagramBinding bind(View rootView) {
    int id;
    // Lookups run in this fixed order, and the first null breaks out. For example, if
    // social_profile_image is missing, the seven views found before it are discarded and id stays
    // R.id.social_profile_image for the report.
    missingId: {
      id = R.id.guideline;
      // Each cast throws ClassCastException when a view with the id exists but has another class;
      // only a null result is treated as missing.
      Guideline guideline = (Guideline) ViewLookup.findChildViewById(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.social_gallery_page_indicator;
      UWPageIndicatorTabStrip socialGalleryPageIndicator = (UWPageIndicatorTabStrip) ViewLookup.findChildViewById(id, rootView);
      if (socialGalleryPageIndicator == null) {
        break missingId;
      }

      id = R.id.social_gallery_pager;
      ViewPager socialGalleryPager = (ViewPager) ViewLookup.findChildViewById(id, rootView);
      if (socialGalleryPager == null) {
        break missingId;
      }

      id = R.id.social_image_mask;
      UWMaskedFrameLayout socialImageMask = (UWMaskedFrameLayout) ViewLookup.findChildViewById(id, rootView);
      if (socialImageMask == null) {
        break missingId;
      }

      id = R.id.social_message;
      UWHTMLTextView socialMessage = (UWHTMLTextView) ViewLookup.findChildViewById(id, rootView);
      if (socialMessage == null) {
        break missingId;
      }

      id = R.id.social_post_added;
      AppCompatTextView socialPostAdded = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (socialPostAdded == null) {
        break missingId;
      }

      id = R.id.social_profile_holder;
      LinearLayout socialProfileHolder = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (socialProfileHolder == null) {
        break missingId;
      }

      id = R.id.social_profile_image;
      ImageView socialProfileImage = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (socialProfileImage == null) {
        break missingId;
      }

      id = R.id.social_profile_name;
      AppCompatTextView socialProfileName = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (socialProfileName == null) {
        break missingId;
      }

      // The root is cast here, after the children are found, so a wrong root type fails only once
      // all lookups have passed.
      return new LvItemSocialInstagramBinding((LinearLayout) rootView, guideline,
          socialGalleryPageIndicator, socialGalleryPager, socialImageMask, socialMessage,
          socialPostAdded, socialProfileHolder, socialProfileImage, socialProfileName);
    }
    // Runs only after a break. getResourceName turns the last id tried into its full resource
    // name, and the caller receives null instead of an exception.
    ErrorReporter.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
