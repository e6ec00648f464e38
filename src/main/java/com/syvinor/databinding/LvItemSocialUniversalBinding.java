/*
 * Binds the views of R.layout.lv_item_social_universal, a LinearLayout root with ten required
 * children. Those children are a guideline, an attachment holder, a masked frame, an HTML message
 * view, a posted-time text, a profile holder with an image and a name, and a retweet text inside
 * its own container. inflate builds the tree, optionally attaches it, and always finishes in bind.
 * bind walks the ten ids in order and either returns a fully populated binding or reports the
 * first missing id and returns null. Unlike the Instagram item binding, this one has no pager or
 * page indicator but adds the attachment and retweet views.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewLookup;

public final class LvItemSocialUniversalBinding implements ViewBinding {
  /**
   * Top view of the bound layout. bind casts it to LinearLayout, so the layout's root element must
   * be that class.
   */
  private final LinearLayout rootView;

  public final Guideline guideline;

  /**
   * A LinearLayout the layout must supply even when there is nothing to attach; an absent holder
   * fails the whole bind.
   */
  public final LinearLayout socialAttachmentHolder;

  public final UWMaskedFrameLayout socialImageMask;

  public final UWHTMLTextView socialMessage;

  public final AppCompatTextView socialPostAdded;

  public final LinearLayout socialProfileHolder;

  public final ImageView socialProfileImage;

  public final AppCompatTextView socialProfileName;

  /**
   * The retweet label and its container are separate required views. Both must exist for bind to
   * succeed, however they are shown later.
   */
  public final AppCompatTextView socialRetweeted;

  public final LinearLayout socialRetweetedContainer;

  /**
   * Private and reached only from bind once all ten lookups succeed, so each field of a built
   * instance refers to a real view.
   */
  private LvItemSocialUniversalBinding(LinearLayout rootView, Guideline guideline,
      LinearLayout socialAttachmentHolder, UWMaskedFrameLayout socialImageMask,
      UWHTMLTextView socialMessage, AppCompatTextView socialPostAdded,
      LinearLayout socialProfileHolder, ImageView socialProfileImage,
      AppCompatTextView socialProfileName, AppCompatTextView socialRetweeted,
      LinearLayout socialRetweetedContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.socialAttachmentHolder = socialAttachmentHolder;
    this.socialImageMask = socialImageMask;
    this.socialMessage = socialMessage;
    this.socialPostAdded = socialPostAdded;
    this.socialProfileHolder = socialProfileHolder;
    this.socialProfileImage = socialProfileImage;
    this.socialProfileName = socialProfileName;
    this.socialRetweeted = socialRetweeted;
    this.socialRetweetedContainer = socialRetweetedContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the returned root has no container-derived layout params.
   */
  public static LvItemSocialUniversalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LvItemSocialUniversalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attaching is always false there and
    // done by addView when asked. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_social_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LvItemSocialUniversalBinding bind(View rootView) {
    int id;
    // Any null lookup breaks straight to the report, and id keeps the id that failed. For example,
    // with social_retweeted_container missing, the nine views already found are dropped and the
    // report names social_retweeted_container.
    missingId: {
      id = R.id.guideline;
      // A view found under the id but of another class makes this cast throw ClassCastException,
      // not return null.
      Guideline guideline = (Guideline) ViewLookup.findChildViewById(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.social_attachment_holder;
      LinearLayout socialAttachmentHolder = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (socialAttachmentHolder == null) {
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

      id = R.id.social_retweeted;
      AppCompatTextView socialRetweeted = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (socialRetweeted == null) {
        break missingId;
      }

      id = R.id.social_retweeted_container;
      LinearLayout socialRetweetedContainer = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
      if (socialRetweetedContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is caught only after every
      // child id resolved.
      return new LvItemSocialUniversalBinding((LinearLayout) rootView, guideline,
          socialAttachmentHolder, socialImageMask, socialMessage, socialPostAdded,
          socialProfileHolder, socialProfileImage, socialProfileName, socialRetweeted,
          socialRetweetedContainer);
    }
    // Only a break reaches here. The message carries the resource name that getResourceName gives
    // for the failed id, and the caller must handle the null result.
    ErrorReporter.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
