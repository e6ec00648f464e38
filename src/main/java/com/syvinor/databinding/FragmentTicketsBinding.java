/*
 * Binds the fragment_tickets layout, whose root is a LinearLayout, so getRoot and the cast in bind
 * use that type. It exposes a ScrollView, a disclaimer TextView and an inner LinearLayout. bind
 * resolves those three ids in order. If any is absent, it passes that id's name to UWLogger.k and
 * returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentTicketsBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; a layout whose root is another type would make
   * bind throw ClassCastException.
   */
  private final LinearLayout rootView;

  public final ScrollView ticketsContainer;

  public final TextView ticketsDisclaimer;

  public final LinearLayout ticketsHolder;

  private FragmentTicketsBinding(LinearLayout rootView, ScrollView ticketsContainer,
      TextView ticketsDisclaimer, LinearLayout ticketsHolder) {
    this.rootView = rootView;
    this.ticketsContainer = ticketsContainer;
    this.ticketsDisclaimer = ticketsDisclaimer;
    this.ticketsHolder = ticketsHolder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTicketsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTicketsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching stays off during inflation so bind receives the layout root; the addView below
    // follows only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTicketsBinding bind(View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still naming it.
    missingId: {
      id = R.id.tickets_container;
      ScrollView ticketsContainer = CollectionUtils2.t(id, rootView);
      if (ticketsContainer == null) {
        break missingId;
      }

      id = R.id.tickets_disclaimer;
      TextView ticketsDisclaimer = CollectionUtils2.t(id, rootView);
      if (ticketsDisclaimer == null) {
        break missingId;
      }

      id = R.id.tickets_holder;
      LinearLayout ticketsHolder = CollectionUtils2.t(id, rootView);
      if (ticketsHolder == null) {
        break missingId;
      }

      return new FragmentTicketsBinding((LinearLayout) rootView, ticketsContainer,
          ticketsDisclaimer, ticketsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.k("Missing required view with ID: ".concat(missingId));
    // Null tells the caller a required view is absent.
    return null;
  }
}
