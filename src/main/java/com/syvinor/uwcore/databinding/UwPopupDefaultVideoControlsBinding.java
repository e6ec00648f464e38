/*
 * Inflates the popup video-controls layout, a ConstraintLayout holding a play toggle, a seek bar
 * and a fullscreen toggle, then looks each child up by id in that fixed order. Each lookup runs
 * only after the previous one found its view, so the binding is built just when all three exist;
 * otherwise the id of the first absent child goes into the failure message.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.Errors;
import unnamed.Views;
import androidx.viewbinding.ViewBinding;

public final class UwPopupDefaultVideoControlsBinding implements ViewBinding {

   public final UWImageButton playToggle;

   public final SeekBar seekbar;

   public final UWImageButton toggleFullscreen;

   public final ConstraintLayout root;

   public UwPopupDefaultVideoControlsBinding(ConstraintLayout root, UWImageButton playToggle, SeekBar seekbar, UWImageButton toggleFullscreen) {
      this.root = root;
      this.playToggle = playToggle;
      this.seekbar = seekbar;
      this.toggleFullscreen = toggleFullscreen;
   }

   public static UwPopupDefaultVideoControlsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static UwPopupDefaultVideoControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Because the inflater never attaches, v is the layout root itself, which the children are
      // searched under and which is cast to ConstraintLayout.
      View v = inflater.inflate(R.layout.uw_popup_default_video_controls, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      // Tracks the id of the child being looked up, for the error message
      int missingId = R.id.core_popup_play_toggle;
      UWImageButton playToggle = (UWImageButton)Views.findChild(missingId, v);
      if (playToggle != null) {
         missingId = R.id.core_popup_seekbar;
         SeekBar seekbar = (SeekBar)Views.findChild(missingId, v);
         if (seekbar != null) {
            missingId = R.id.core_popup_toggle_fullscreen;
            UWImageButton toggleFullscreen = (UWImageButton)Views.findChild(missingId, v);
            if (toggleFullscreen != null) {
               return new UwPopupDefaultVideoControlsBinding((ConstraintLayout)v, playToggle, seekbar, toggleFullscreen);
            }
         }
      }

      // Reached when any lookup returns null; missingId still holds that child's id, so a missing
      // seek bar leaves core_popup_seekbar and the message ends with its full resource name in
      // package:type/entry form.
      Errors.fail("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
