package unnamed;

import android.os.IBinder;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayerView;

/**
 * The player service answered: the view stops showing its spinner and keeps the service.
 */
public final class PlayerInitSuccessListener {
    public final YouTubePlayerView playerView;
    public final YouTubeBaseActivity activity;

    public PlayerInitSuccessListener(YouTubePlayerView playerView, YouTubeBaseActivity activity) {
        this.playerView = playerView;
        this.activity = activity;
    }

    public void onConnected(IBinder service) {
        playerView.e = service;
        playerView.g.loadingView.setVisibility(View.GONE);
        // The view's waiting callback gets the player, which takes up the saved state if any.
        ((YouTubeInitCallback) playerView.i).onInitializationSuccess((YouTubePlayerController) service, playerView.h != null);
    }
}
