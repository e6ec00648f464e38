// Stand-in for the YouTube Android Player API (inlined under another name), which Maven Central does not serve.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** The activity a YouTube player view lives in; d keeps the saved state for the player's start. */
public class YouTubeBaseActivity extends Activity {
    public Bundle d;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.d = savedInstanceState != null ? savedInstanceState.getBundle("YouTubeBaseActivity.KEY_PLAYER_VIEW_STATE") : null;
    }
}
