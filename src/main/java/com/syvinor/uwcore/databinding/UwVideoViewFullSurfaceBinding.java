/*
 * Inflates uw_video_view_full_surface, whose root is a Media3 PlayerView, and wraps it; the
 * texture binding has the same shape over a different layout.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwVideoViewFullSurfaceBinding implements ViewBinding {

   public final PlayerView root;

   public UwVideoViewFullSurfaceBinding(PlayerView root) {
      this.root = root;
   }

   public static UwVideoViewFullSurfaceBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwVideoViewFullSurfaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attach false the PlayerView itself is returned for the cast below; attachToParent
      // true needs a non-null parent for addView.
      View v = inflater.inflate(R.layout.uw_video_view_full_surface, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwVideoViewFullSurfaceBinding((PlayerView)v);
      }
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
