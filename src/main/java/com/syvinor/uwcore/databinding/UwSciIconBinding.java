/*
 * Inflates the uw_sci_icon layout, whose root is an AppCompatImageButton, and wraps it; that
 * button is the binding's only view, exposed both as root and through getRoot.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwSciIconBinding implements ViewBinding {

   public final AppCompatImageButton root;

   public UwSciIconBinding(AppCompatImageButton root) {
      this.root = root;
   }

   public static UwSciIconBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwSciIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is never asked to attach, so v is the button itself; attaching is left to
      // addView, which needs a non-null parent when attachToParent is true.
      View v = inflater.inflate(R.layout.uw_sci_icon, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwSciIconBinding((AppCompatImageButton)v);
      }
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
