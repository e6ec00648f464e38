/*
 * Wraps the inflated uw_sci_title layout, whose single root view is an AppCompatButton, with no
 * child lookups.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwSciTitleBinding implements ViewBinding {

   public final AppCompatButton root;

   public UwSciTitleBinding(AppCompatButton root) {
      this.root = root;
   }

   public static UwSciTitleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwSciTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Leaving attach false makes inflate return the button rather than the parent, so the cast
      // holds; the parent, if given, still supplies the button's layout parameters.
      View v = inflater.inflate(R.layout.uw_sci_title, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwSciTitleBinding((AppCompatButton)v);
      }
      // Only reached when inflation yields no view.
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
