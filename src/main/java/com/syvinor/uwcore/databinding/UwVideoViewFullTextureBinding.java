/*
 * Inflates uw_video_view_full_texture, whose root is a Media3 PlayerView, and wraps it; only the
 * layout differs from the surface binding.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;

import com.syvinor.uwcore.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBinding;

public final class UwVideoViewFullTextureBinding implements ViewBinding {

   public final PlayerView root;

   public UwVideoViewFullTextureBinding(PlayerView root) {
      this.root = root;
   }

   public static UwVideoViewFullTextureBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwVideoViewFullTextureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attaching through addView rather than the inflater keeps v the PlayerView, so the cast
      // holds; a null parent with attachToParent true cannot be attached.
      View v = inflater.inflate(R.layout.uw_video_view_full_texture, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      if (v != null) {
         return new UwVideoViewFullTextureBinding((PlayerView)v);
      }
      Errors.fail("rootView");
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
