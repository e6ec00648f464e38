/*
 * Inflates uw_textview_selector_textview, whose root is an AppCompatTextView, and wraps that
 * single view as the binding root.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwTextviewSelectorTextviewBinding implements ViewBinding {

   public final AppCompatTextView root;

   public UwTextviewSelectorTextviewBinding(AppCompatTextView root) {
      this.root = root;
   }

   public static UwTextviewSelectorTextviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwTextviewSelectorTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches, so v is the text view itself and the cast holds; attaching
      // happens through addView, which needs a non-null parent when attachToParent is true.
      View v = inflater.inflate(R.layout.uw_textview_selector_textview, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwTextviewSelectorTextviewBinding((AppCompatTextView)v);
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
