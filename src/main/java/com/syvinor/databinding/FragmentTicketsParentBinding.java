/*
 * Binds the fragment_tickets_parent layout, which has the same header views and no-tickets text as
 * the tickets layout plus a ViewPager and a PagerTabStrip. inflate builds the view tree for that
 * layout and passes its root to bind. bind resolves the six children by id one after another and
 * constructs the binding only when none is null. A missing child ends the lookups early, logs that
 * child's resource name and makes bind return null.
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
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentTicketsParentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; it is the same view passed to bind, cast
   * to ConstraintLayout.
   */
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

  @NonNull
  public final ViewPager ticketsParentPager;

  @NonNull
  public final PagerTabStrip ticketsParentTabStrip;

  /**
   * Private, so instances only come from bind, after every view has been checked for null.
   */
  private FragmentTicketsParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull TextView ticketsParentNoTickets,
      @NonNull ViewPager ticketsParentPager, @NonNull PagerTabStrip ticketsParentTabStrip) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.ticketsParentNoTickets = ticketsParentNoTickets;
    this.ticketsParentPager = ticketsParentPager;
    this.ticketsParentTabStrip = ticketsParentTabStrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes from R.layout.fragment_tickets_parent; parent only supplies layout params
    // here and is added to explicitly below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tickets_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsParentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the code after the labeled block can report which view
    // was absent; for example, if only tickets_parent_tab_strip is missing, five lookups succeed
    // and that last id is logged.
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

      id = R.id.tickets_parent_pager;
      ViewPager ticketsParentPager = CollectionUtils2.findView(id, rootView);
      if (ticketsParentPager == null) {
        break missingId;
      }

      id = R.id.tickets_parent_tab_strip;
      PagerTabStrip ticketsParentTabStrip = CollectionUtils2.findView(id, rootView);
      if (ticketsParentTabStrip == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even after all six
      // children were found.
      return new FragmentTicketsParentBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, ticketsParentNoTickets, ticketsParentPager,
          ticketsParentTabStrip);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
