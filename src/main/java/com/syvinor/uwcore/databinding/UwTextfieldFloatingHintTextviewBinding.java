/*
 * Inflates uw_textfield_floating_hint_textview, whose root is an AppCompatTextView, and exposes it
 * typed as the binding root without any child lookups.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwTextfieldFloatingHintTextviewBinding implements ViewBinding {

   public final AppCompatTextView root;

   public UwTextfieldFloatingHintTextviewBinding(AppCompatTextView root) {
      this.root = root;
   }

   public static UwTextfieldFloatingHintTextviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwTextfieldFloatingHintTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Leaving attachment to addView keeps v the text view, so the cast below holds; a passed
      // parent still shapes its layout parameters, and attachToParent true needs that parent
      // non-null.
      View v = inflater.inflate(R.layout.uw_textfield_floating_hint_textview, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwTextfieldFloatingHintTextviewBinding((AppCompatTextView)v);
      }
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
