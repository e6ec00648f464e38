/*
 * Opens the video activity with a video id under the "UWYoutubeVideoKey" extra and checks that its
 * player is playing and holds that same id.
 */
package com.syvinor.activities.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.YouTubePlayerService;

@RunWith(RobolectricTestRunner.class)
public class UWYouTubeVideoActivityTest {

    @Test
    public void opensWithAVideoIdAndPlaysThatVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UWYouTubeVideoActivity.class).putExtra("UWYoutubeVideoKey", "M7lc1UVf-VE");
        UWYouTubeVideoActivity activity = Robolectric.buildActivity(UWYouTubeVideoActivity.class, intent).setup().get();
        // Runs the player setup that was posted to the main looper, so the playing state can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.youTubePlayer.isPlaying());
        // The cast relies on the player being a YouTubePlayerService.Player, whose videoId field
        // records what it was asked to play.
        assertEquals("M7lc1UVf-VE", ((YouTubePlayerService.Player) activity.youTubePlayer).videoId);
    }
}
