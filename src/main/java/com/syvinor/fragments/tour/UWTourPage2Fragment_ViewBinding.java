/*
 * Fills UWTourPage2Fragment.mPlayerView from the inflated view and clears it again on unbind.
 */
package com.syvinor.fragments.tour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

public class UWTourPage2Fragment_ViewBinding implements Unbinder {
  public UWTourPage2Fragment target;

  public UWTourPage2Fragment_ViewBinding(UWTourPage2Fragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException if tour_video_view is absent or is not a UWVideoPlayerView.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.tour_video_view, "field 'mPlayerView'", UWVideoPlayerView.class);
  }

  @Override
  public void unbind() {
    UWTourPage2Fragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
