/*
 * Fills the player and text fields of UWTourPage3Fragment from the inflated view and sets both to
 * null on unbind.
 */
package com.syvinor.fragments.tour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

public class UWTourPage3Fragment_ViewBinding implements Unbinder {
  public UWTourPage3Fragment target;

  public UWTourPage3Fragment_ViewBinding(UWTourPage3Fragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or has the wrong view type,
    // so a layout that lacks either view fails at bind time.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.tour_video_view, "field 'mPlayerView'", UWVideoPlayerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tour_text, "field 'mTextView'", UWHTMLTextView.class);
  }

  @Override
  public void unbind() {
    UWTourPage3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mTextView = null;
  }
}
