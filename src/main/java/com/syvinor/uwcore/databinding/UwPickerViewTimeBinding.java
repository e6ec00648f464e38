/*
 * Inflates the uw_picker_view_time layout, whose root is itself a TimePicker, and wraps that view
 * as the binding root; the one-argument inflate passes no parent and no attaching to the
 * three-argument one.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwPickerViewTimeBinding implements ViewBinding {

   public final TimePicker root;

   public UwPickerViewTimeBinding(TimePicker root) {
      this.root = root;
   }

   public static UwPickerViewTimeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwPickerViewTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attaching through addView rather than the inflater keeps v the layout's own TimePicker, so
      // the cast below holds; when attachToParent is true the parent must not be null.
      View v = inflater.inflate(R.layout.uw_picker_view_time, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwPickerViewTimeBinding((TimePicker)v);
      }
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
