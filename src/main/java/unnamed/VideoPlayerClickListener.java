/*
 * Click listener that keeps no reference to the player view it is given; onClick only reads
 * UWVideoPlayerView.DEFAULT_VALUE into a local.
 */
package unnamed;

import android.view.View;

import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

public final class VideoPlayerClickListener implements View.OnClickListener {
  public VideoPlayerClickListener(UWVideoPlayerView uw) {
  }

  @Override
  public final void onClick(View view) {
    int defaultFlags = UWVideoPlayerView.DEFAULT_VALUE;
  }
}
