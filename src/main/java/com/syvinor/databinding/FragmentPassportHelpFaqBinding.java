/*
 * Wraps the help FAQ layout, exposing a RecyclerView for the FAQ entries and a WebView as typed
 * fields. inflate creates the view and calls bind, which requires both children and builds the
 * binding only when both are found.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentPassportHelpFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView helpFaqList;

  @NonNull
  public final WebView webView;

  private FragmentPassportHelpFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView helpFaqList, @NonNull WebView webView) {
    this.rootView = rootView;
    this.helpFaqList = helpFaqList;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportHelpFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportHelpFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_passport_help_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportHelpFaqBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.help_faq_list;
      RecyclerView helpFaqList = (RecyclerView) ViewFinder.findChild(id, rootView);
      if (helpFaqList == null) {
        break missingId;
      }

      // This id is camel-cased, unlike the others in this class, and the lookup must match the
      // layout's id exactly.
      id = R.id.webView;
      WebView webView = (WebView) ViewFinder.findChild(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new FragmentPassportHelpFaqBinding((ConstraintLayout) rootView, helpFaqList, webView);
    }
    // The name reported is the first of the two ids that failed, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report(("Missing required view with ID: ").concat(missingId));
    return null;
  }
}
