/*
 * Inflates the uw_sci_title_icon layout, a RelativeLayout, and checks that its icon image and
 * title text children exist, looking up the icon first and the title second. The found children
 * are not stored: the binding keeps only the root, so callers reach the icon and title through
 * that root.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import unnamed.Views;
import androidx.viewbinding.ViewBinding;

public final class UwSciTitleIconBinding implements ViewBinding {

   public final RelativeLayout root;

   public UwSciTitleIconBinding(RelativeLayout root) {
      this.root = root;
   }

   public static UwSciTitleIconBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwSciTitleIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attach false the inflater returns the RelativeLayout itself, which is both searched
      // for the two children and cast to build the binding.
      View v = inflater.inflate(R.layout.uw_sci_title_icon, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      // Tracks the id of the child being looked up, for the error message
      int missingId = R.id.uw_sci_icon;
      AppCompatImageView uwSciIcon = (AppCompatImageView)Views.findChild(missingId, v);
      if (uwSciIcon != null) {
         missingId = R.id.uw_sci_title;
         AppCompatTextView uwSciTitle = (AppCompatTextView)Views.findChild(missingId, v);
         if (uwSciTitle != null) {
            return new UwSciTitleIconBinding((RelativeLayout)v);
         }
      }

      // Reached when either lookup returns null; missingId names the first absent child,
      // uw_sci_icon if the icon is missing, otherwise uw_sci_title.
      Errors.fail("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
