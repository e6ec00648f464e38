/*
 * Inflates the uw_selector_component_recycler_view layout, whose root is a RecyclerView, and wraps
 * it so callers get the list typed directly rather than as a plain View.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwSelectorComponentRecyclerViewBinding implements ViewBinding {

   public final RecyclerView root;

   public UwSelectorComponentRecyclerViewBinding(RecyclerView root) {
      this.root = root;
   }

   public static UwSelectorComponentRecyclerViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwSelectorComponentRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is given to the inflater only for layout parameters and is never attached
      // there; addView does the attaching and needs a non-null parent whenever attachToParent is
      // true.
      View v = inflater.inflate(R.layout.uw_selector_component_recycler_view, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwSelectorComponentRecyclerViewBinding((RecyclerView)v);
      }
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
