/*
 * Inflates uw_selector_item_textview, a layout that is a single AppCompatTextView, and holds it as
 * the binding root; there are no child views to resolve.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwSelectorItemTextviewBinding implements ViewBinding {

   public final AppCompatTextView root;

   public UwSelectorItemTextviewBinding(AppCompatTextView root) {
      this.root = root;
   }

   public static UwSelectorItemTextviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwSelectorItemTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Keeping attach false makes inflate return the text view itself; a passed parent still
      // supplies the layout parameters it is created with, and attaching is done by addView.
      View v = inflater.inflate(R.layout.uw_selector_item_textview, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwSelectorItemTextviewBinding((AppCompatTextView)v);
      }
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
