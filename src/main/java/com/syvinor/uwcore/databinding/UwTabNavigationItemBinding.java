package com.syvinor.uwcore.databinding;

import android.view.View;

import unnamed.iz8;

/**
 * Has no fields and no inflate method, and getRoot always returns null.
 */
public final class UwTabNavigationItemBinding implements iz8 {

   @Override
   public final View getRoot() {
      return null;
   }
}
