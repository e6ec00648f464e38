/*
 * Implements ViewBinding with no inflate method and no stored views, so getRoot returns null.
 */
package com.syvinor.uwcore.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class UwTabNavigationItemBinding implements ViewBinding {

   @Override
   public final View getRoot() {
      return null;
   }
}
