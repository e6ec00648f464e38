/*
 * View binding for lv_item_faq, holding an HTML content view, its container and a title. Inflation
 * always happens detached and then goes through bind. bind looks up the three required children in
 * a fixed order through CollectionUtils2.findChildViewById and wraps them with the root
 * LinearLayout. The first failed lookup logs the resource name of the missing id and makes bind
 * return null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class LvItemFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UWHTMLTextView lvFaqContent;

  @NonNull
  public final LinearLayout lvFaqContentContainer;

  @NonNull
  public final AppCompatTextView lvFaqTitle;

  private LvItemFaqBinding(@NonNull LinearLayout rootView, @NonNull UWHTMLTextView lvFaqContent,
      @NonNull LinearLayout lvFaqContentContainer, @NonNull AppCompatTextView lvFaqTitle) {
    this.rootView = rootView;
    this.lvFaqContent = lvFaqContent;
    this.lvFaqContentContainer = lvFaqContentContainer;
    this.lvFaqTitle = lvFaqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the root is added to parent by hand only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemFaqBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id holding the id just searched, which
    // the logging path reports.
    missingId: {
      // The order is content, then container, then title, so when several are absent only the
      // first is reported.
      id = R.id.lv_faq_content;
      UWHTMLTextView lvFaqContent = (UWHTMLTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lvFaqContent == null) {
        break missingId;
      }

      id = R.id.lv_faq_content_container;
      // The container is looked up independently under the root, not inside the content view.
      LinearLayout lvFaqContentContainer = (LinearLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (lvFaqContentContainer == null) {
        break missingId;
      }

      id = R.id.lv_faq_title;
      AppCompatTextView lvFaqTitle = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lvFaqTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LvItemFaqBinding((LinearLayout) rootView, lvFaqContent, lvFaqContentContainer,
          lvFaqTitle);
    }
    // Reached only after a break; the method then logs and returns null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    AppLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
