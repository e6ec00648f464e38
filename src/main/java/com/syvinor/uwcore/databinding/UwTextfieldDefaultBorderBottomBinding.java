/*
 * Inflates uw_textfield_default_border_bottom, whose root is a plain View with no specific
 * subclass, and wraps that view; unlike the other single-root bindings here, no cast is needed.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwTextfieldDefaultBorderBottomBinding implements ViewBinding {

   public final View root;

   public UwTextfieldDefaultBorderBottomBinding(View root) {
      this.root = root;
   }

   public static UwTextfieldDefaultBorderBottomBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwTextfieldDefaultBorderBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attach stays false so inflate returns the bottom-border view itself; addView attaches it
      // afterwards and needs a non-null parent when attachToParent is true.
      View v = inflater.inflate(R.layout.uw_textfield_default_border_bottom, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwTextfieldDefaultBorderBottomBinding(v);
      }
      // Only reached when inflation yields no view; the message names the root rather than a child
      // id.
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
