/*
 * Holds typed references to the views of the fragment_tickets_new layout: a header container, a
 * header image, a header title, a no-tickets text and a WebView. The inflate overloads build that
 * layout and pass its root to bind. bind looks up each child by id in a fixed order, and only if
 * all five are found does it build the binding around the root cast to ConstraintLayout. If any
 * lookup yields null, bind logs the resource name of that id and returns null instead of a
 * binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentTicketsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final TextView ticketsParentNoTickets;

  /**
   * Looked up last, so a layout missing only this view still runs the four earlier lookups before
   * failing.
   */
  @NonNull
  public final WebView webView;

  private FragmentTicketsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull TextView ticketsParentNoTickets,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.ticketsParentNoTickets = ticketsParentNoTickets;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent, while attaching is done separately below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tickets_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break out of this block leaves id
    // naming the first view that was not found; for example, if header_title_view is absent, the
    // container and image lookups succeed and the logged name ends in id/header_title_view.
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = CollectionUtils2.findView(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = CollectionUtils2.findView(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = CollectionUtils2.findView(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.tickets_parent_no_tickets;
      TextView ticketsParentNoTickets = CollectionUtils2.findView(id, rootView);
      if (ticketsParentNoTickets == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = CollectionUtils2.findView(id, rootView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentTicketsNewBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, ticketsParentNoTickets, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
