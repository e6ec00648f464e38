/*
 * Wraps the news list layout, exposing a header, a RecyclerView, a notice text view and a
 * SwipeRefreshLayout as typed fields. inflate builds the view tree and calls bind, which finds all
 * six children by id before constructing the binding. Any missing child is reported by resource
 * name instead of producing a partly filled binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as a plain TextView, unlike the header title, so the layout may declare any TextView
   * subclass for it.
   */
  @NonNull
  public final TextView newsNoticeTextView;

  @NonNull
  public final SwipeRefreshLayout newsRefreshLayout;

  private FragmentNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull RecyclerView list,
      @NonNull TextView newsNoticeTextView, @NonNull SwipeRefreshLayout newsRefreshLayout) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.list = list;
    this.newsNoticeTextView = newsNoticeTextView;
    this.newsRefreshLayout = newsRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; addView does that only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Header lookups come first, then the list, notice and refresh layout; a break at any step
    // leaves id on that step's value for the report below.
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

      id = android.R.id.list;
      // The list is looked up by the platform list id rather than an app id, so the layout must
      // declare it under the framework id.
      RecyclerView list = (RecyclerView) ViewFinder.findChild(android.R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.news_notice_text_view;
      TextView newsNoticeTextView = (TextView) ViewFinder.findChild(id, rootView);
      if (newsNoticeTextView == null) {
        break missingId;
      }

      id = R.id.news_refresh_layout;
      SwipeRefreshLayout newsRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChild(id, rootView);
      if (newsRefreshLayout == null) {
        break missingId;
      }

      // The refresh layout and the list are stored as separate fields; how they relate is set by
      // the layout, not by this class.
      return new FragmentNewsListBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, list, newsNoticeTextView, newsRefreshLayout);
    }
    // If the refresh layout is the only missing child, the first five lookups succeed and id is
    // R.id.news_refresh_layout when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report(("Missing required view with ID: ").concat(missingId));
    return null;
  }
}
