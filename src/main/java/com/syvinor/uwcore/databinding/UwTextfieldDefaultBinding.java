/*
 * Inflates uw_textfield_default, whose root is the internal text-field view UWTextFieldInternal,
 * and wraps that root; the one-argument inflate supplies no parent and no attaching.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.ui.textfield.internal.UWTextFieldInternal;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwTextfieldDefaultBinding implements ViewBinding {

   public final UWTextFieldInternal root;

   public UwTextfieldDefaultBinding(UWTextFieldInternal root) {
      this.root = root;
   }

   public static UwTextfieldDefaultBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwTextfieldDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attach false v is the UWTextFieldInternal itself, which the cast below relies on;
      // attachToParent true requires a non-null parent for addView.
      View v = inflater.inflate(R.layout.uw_textfield_default, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwTextfieldDefaultBinding((UWTextFieldInternal)v);
      }
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
