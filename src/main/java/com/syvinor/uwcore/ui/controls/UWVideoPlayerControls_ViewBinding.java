/*
 * Copies the three control views of a UWVideoPlayerControls from an inflated view tree onto its
 * public fields, and clears them again on unbind. The constructor does all lookups by resource id
 * at once. After unbind, the controls' own null checks turn seekbar and button calls into no-ops.
 */
package com.syvinor.uwcore.ui.controls;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.uwcore.ui.buttons.UWImageButton;

import com.syvinor.uwcore.R;

public class UWVideoPlayerControls_ViewBinding implements Unbinder {
  public UWVideoPlayerControls target;

  public UWVideoPlayerControls_ViewBinding(UWVideoPlayerControls target, View source) {
    this.target = target;

    target.mDefaultPlayToggleButton = ViewBindingUtils.d(source, R.id.core_popup_play_toggle, "field 'mDefaultPlayToggleButton'", UWImageButton.class);
    // The seekbar and fullscreen button are first found with findViewById on source, then passed
    // on with their id and a field description.
    target.mDefaultSeekbar = ViewBindingUtils.c(source.findViewById(R.id.core_popup_seekbar), R.id.core_popup_seekbar, "field 'mDefaultSeekbar'", SeekBar.class);
    target.mDefaultToggleFullscreenButton = ViewBindingUtils.c(source.findViewById(R.id.core_popup_toggle_fullscreen), R.id.core_popup_toggle_fullscreen, "field 'mDefaultToggleFullscreenButton'", UWImageButton.class);
  }

  @Override
  public void unbind() {
    UWVideoPlayerControls target = this.target;
    // Each binding unbinds once. Clearing target first makes a second call throw instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDefaultPlayToggleButton = null;
    target.mDefaultSeekbar = null;
    target.mDefaultToggleFullscreenButton = null;
  }
}
