/*
 * Binds the fragment_sponsor layout: the header container, its image and title, and a RecyclerView
 * for the sponsor grid. inflate builds the view tree and hands its root to bind. bind looks up the
 * four ids in order and returns null after passing the first absent id's name to UWLogger.k.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentSponsorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout headerContainer;

  public final ImageView headerImageView;

  public final AppCompatTextView headerTitleView;

  /**
   * bind only fetches this view; nothing in this class sets an adapter or layout manager on it.
   */
  public final RecyclerView sponsorGrid;

  private FragmentSponsorBinding(ConstraintLayout rootView, RelativeLayout headerContainer,
      ImageView headerImageView, AppCompatTextView headerTitleView, RecyclerView sponsorGrid) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.sponsorGrid = sponsorGrid;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSponsorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSponsorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is off during inflation; the parent still supplies layout params, and adding by
    // hand below keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_sponsor, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSponsorBinding bind(View rootView) {
    int id;
    // Each check breaks to the error path; the order only decides which id gets reported when
    // several views are absent.
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = CollectionUtils2.t(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = CollectionUtils2.t(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = CollectionUtils2.t(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.sponsor_grid;
      RecyclerView sponsorGrid = CollectionUtils2.t(id, rootView);
      if (sponsorGrid == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentSponsorBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, sponsorGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.k("Missing required view with ID: ".concat(missingId));
    // A null result means the layout lacks one of the four views.
    return null;
  }
}
