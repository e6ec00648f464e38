/*
 * Binds R.layout.lv_item_ticket_button: a RelativeLayout root holding an accessory ImageView,
 * price and tier text views, and two views for price-sold and tier-sold. inflate creates the tree,
 * optionally attaches it, and passes the root to bind. bind checks all five ids in order and
 * returns a binding only when each one resolves; otherwise it reports the first missing id and
 * returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewLookup;

public final class LvItemTicketButtonBinding implements ViewBinding {
  /**
   * Top view of the bound layout. bind casts it to RelativeLayout, so the layout's top element
   * must be one.
   */
  private final RelativeLayout rootView;

  public final ImageView ticketAccessory;

  public final AppCompatTextView ticketPrice;

  /**
   * Typed as plain View, so the layout may use any view class for it. The same holds for
   * ticketTierSold.
   */
  public final View ticketPriceSold;

  public final AppCompatTextView ticketTier;

  public final View ticketTierSold;

  private LvItemTicketButtonBinding(RelativeLayout rootView,
      ImageView ticketAccessory, AppCompatTextView ticketPrice,
      View ticketPriceSold, AppCompatTextView ticketTier,
      View ticketTierSold) {
    this.rootView = rootView;
    this.ticketAccessory = ticketAccessory;
    this.ticketPrice = ticketPrice;
    this.ticketPriceSold = ticketPriceSold;
    this.ticketTier = ticketTier;
    this.ticketTierSold = ticketTierSold;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LvItemTicketButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never delegated to the inflater. The parent shapes layout params, and addView
   * attaches only when asked, which needs a non-null parent.
   */
  public static LvItemTicketButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_item_ticket_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LvItemTicketButtonBinding bind(View rootView) {
    int id;
    // The first missing child breaks out with id still set to it. If ticket_tier is absent, the
    // accessory, price and price-sold views found earlier are dropped.
    missingId: {
      id = R.id.ticket_accessory;
      ImageView ticketAccessory = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (ticketAccessory == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      AppCompatTextView ticketPrice = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_price_sold;
      // No cast here, so any view with this id satisfies the check; only absence fails it.
      View ticketPriceSold = ViewLookup.findChildViewById(id, rootView);
      if (ticketPriceSold == null) {
        break missingId;
      }

      id = R.id.ticket_tier;
      AppCompatTextView ticketTier = (AppCompatTextView) ViewLookup.findChildViewById(id, rootView);
      if (ticketTier == null) {
        break missingId;
      }

      id = R.id.ticket_tier_sold;
      View ticketTierSold = ViewLookup.findChildViewById(id, rootView);
      if (ticketTierSold == null) {
        break missingId;
      }

      return new LvItemTicketButtonBinding((RelativeLayout) rootView, ticketAccessory, ticketPrice,
          ticketPriceSold, ticketTier, ticketTierSold);
    }
    // Runs only after a break. The failed id is turned into its resource name for the message, and
    // null goes back to the caller.
    ErrorReporter.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
