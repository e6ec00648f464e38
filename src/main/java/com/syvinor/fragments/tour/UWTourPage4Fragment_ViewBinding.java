/*
 * Binds tour_video_view into UWTourPage4Fragment.mPlayerView and drops that reference on unbind.
 */
package com.syvinor.fragments.tour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

public class UWTourPage4Fragment_ViewBinding implements Unbinder {
  public UWTourPage4Fragment target;

  public UWTourPage4Fragment_ViewBinding(UWTourPage4Fragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view is missing or is not a UWVideoPlayerView.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.tour_video_view, "field 'mPlayerView'", UWVideoPlayerView.class);
  }

  @Override
  public void unbind() {
    UWTourPage4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's field is cleared; the view itself is left untouched.
    target.mPlayerView = null;
  }
}
