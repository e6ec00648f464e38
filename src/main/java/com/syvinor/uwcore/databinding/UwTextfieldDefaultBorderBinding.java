/*
 * Inflates the text-field border layout, a RelativeLayout with four plain child views for the
 * bottom, left, right and top edges, and resolves them by id in that order. Each lookup runs only
 * after the previous one succeeded, so the binding is built just when all four exist and then
 * holds every edge view alongside the root.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import unnamed.Views;
import androidx.viewbinding.ViewBinding;

public final class UwTextfieldDefaultBorderBinding implements ViewBinding {

   public final View borderBottom;

   public final View borderLeft;

   public final View borderRight;

   public final View borderTop;

   public final RelativeLayout root;

   /**
    * Argument order is bottom, left, right, top, matching the lookup order in inflate; since all
    * four share the View type, swapping two of them would still compile.
    */
   public UwTextfieldDefaultBorderBinding(RelativeLayout root, View borderBottom, View borderLeft, View borderRight, View borderTop) {
      this.root = root;
      this.borderBottom = borderBottom;
      this.borderLeft = borderLeft;
      this.borderRight = borderRight;
      this.borderTop = borderTop;
   }

   public static UwTextfieldDefaultBorderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwTextfieldDefaultBorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View v = inflater.inflate(R.layout.uw_textfield_default_border, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      // Tracks the id of the child being looked up, for the error message
      int missingId = R.id.textfield_border_bottom;
      View textfieldBorderBottom = Views.findChild(missingId, v);
      if (textfieldBorderBottom != null) {
         missingId = R.id.textfield_border_left;
         View textfieldBorderLeft = Views.findChild(missingId, v);
         if (textfieldBorderLeft != null) {
            missingId = R.id.textfield_border_right;
            View textfieldBorderRight = Views.findChild(missingId, v);
            if (textfieldBorderRight != null) {
               missingId = R.id.textfield_border_top;
               View textfieldBorderTop = Views.findChild(missingId, v);
               if (textfieldBorderTop != null) {
                  return new UwTextfieldDefaultBorderBinding((RelativeLayout)v, textfieldBorderBottom, textfieldBorderLeft, textfieldBorderRight, textfieldBorderTop);
               }
            }
         }
      }

      // missingId holds the id of the first null lookup; if bottom and left are found but the
      // right edge is absent, the message names textfield_border_right and the top edge is never
      // searched.
      Errors.fail("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
