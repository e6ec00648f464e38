package unnamed;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayerView;

/**
 * The player could not start: the view shows why instead of its spinner.
 */
public final class PlayerInitErrorListener {
    public final YouTubePlayerView playerView;

    public PlayerInitErrorListener(YouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    public void onError(ErrorCode error) {
        playerView.d = null;
        playerView.g.loadingView.setVisibility(View.GONE);
        playerView.g.messageView.setText("YouTube player unavailable (" + error + ")");
        playerView.g.messageView.setVisibility(View.VISIBLE);
    }
}
