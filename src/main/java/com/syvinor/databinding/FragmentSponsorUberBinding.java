/*
 * Binds the fragment_sponsor_uber layout: the common header, a sponsor logo, slogan and
 * description, and a UWButton for a request action. inflate produces the root, and bind resolves
 * all seven required ids in a fixed order, building the binding only when each is non-null. The
 * first null stops the chain, the id's resource name is handed to UWLogger.k, and null is
 * returned. Callers must therefore test the result before using any field.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentSponsorUberBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final RelativeLayout headerContainer;

  public final ImageView headerImageView;

  public final AppCompatTextView headerTitleView;

  public final TextView sponsorDescription;

  public final ImageView sponsorLogo;

  public final TextView sponsorSlogan;

  public final UWButton uberRequestButton;

  /**
   * Only bind calls this, with all seven views already checked non-null.
   */
  private FragmentSponsorUberBinding(ConstraintLayout rootView, RelativeLayout headerContainer,
      ImageView headerImageView, AppCompatTextView headerTitleView, TextView sponsorDescription,
      ImageView sponsorLogo, TextView sponsorSlogan, UWButton uberRequestButton) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.sponsorDescription = sponsorDescription;
    this.sponsorLogo = sponsorLogo;
    this.sponsorSlogan = sponsorSlogan;
    this.uberRequestButton = uberRequestButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, which attaches nothing.
   */
  public static FragmentSponsorUberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSponsorUberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attaching off keeps the returned view the layout root; a true flag then
    // attaches it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sponsor_uber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSponsorUberBinding bind(View rootView) {
    int id;
    // Any null check breaks here to the error path, with id set to that lookup.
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

      id = R.id.sponsor_description;
      TextView sponsorDescription = CollectionUtils2.t(id, rootView);
      if (sponsorDescription == null) {
        break missingId;
      }

      id = R.id.sponsor_logo;
      ImageView sponsorLogo = CollectionUtils2.t(id, rootView);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.sponsor_slogan;
      TextView sponsorSlogan = CollectionUtils2.t(id, rootView);
      if (sponsorSlogan == null) {
        break missingId;
      }

      // Checked last, so if both the logo and this button were absent, only sponsor_logo would be
      // named in the message.
      id = R.id.uber_request_button;
      UWButton uberRequestButton = CollectionUtils2.t(id, rootView);
      if (uberRequestButton == null) {
        break missingId;
      }

      return new FragmentSponsorUberBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, sponsorDescription, sponsorLogo, sponsorSlogan,
          uberRequestButton);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.syvinor:id/sponsor_slogan when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.k("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
