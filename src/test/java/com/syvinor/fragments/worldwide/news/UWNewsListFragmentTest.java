/*
 * Checks, under Robolectric, that the news list fragment fills itself from the local stub backend.
 * The test sets the static singletons the fragment reads, starts a FestivalServer, adds the
 * fragment to a bare activity, then waits for the news executor and the main looper before reading
 * the fragment's list, adapter and notice view. The server is stopped in a finally block, so a
 * failed assertion doesn't leave it running for later tests.
 */
package com.syvinor.fragments.worldwide.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.objects.UWNewsItem;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.syvinor.uwcore.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.FestivalServer;
import unnamed.NewsApi;

@RunWith(RobolectricTestRunner.class)
public class UWNewsListFragmentTest {
    @Test
    public void listShowsTheNewsTheBackendServes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        // Reset so that a manager left by an earlier test in the same JVM doesn't carry over into
        // this one.
        DeviceUtils.connectivityManager = null;
        UWThemeManager.instance = new UWThemeManager(context, new UWTheme());
        FestivalServer server = new FestivalServer().start();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            UWNewsListFragment fragment = (UWNewsListFragment) UWNewsListFragment.newInstance(1, true);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Submitting an empty task and blocking on its future waits for the tasks queued
            // before it, as long as the executor runs one task at a time. The looper idle then
            // delivers whatever those tasks posted to the main thread.
            NewsApi.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();

            List<String> titles = new ArrayList<>();
            for (UWNewsItem item : fragment.newsItems) {
                titles.add(item.getTitle());
            }
            // Compared as ordered lists, so the fragment must keep the items in the order the
            // backend serves them.
            assertEquals(Arrays.asList("Gates open at noon", "Aftermovie is out"), titles);
            assertEquals(2, fragment.mRecyclerView.getAdapter().getItemCount());
            // With items loaded, the notice is expected to be GONE, not merely INVISIBLE.
            assertEquals(View.GONE, fragment.mNoticeTextView.getVisibility());
        } finally {
            server.stop();
        }
    }
}
