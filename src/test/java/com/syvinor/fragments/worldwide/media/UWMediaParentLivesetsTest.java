/*
 * Robolectric test for the live-sets page of the media parent. It stores four live sets through
 * the DAO's suspend sync function and waits for that to finish before it creates the fragment. It
 * then waits until the pager reports three pages, switches to the third page, and reads that
 * page's binding. The test checks the artist view, the stage view and a year picked in the dialog,
 * and then that a tap starts the video activity with that set's key. The helpers lay out a view
 * and read each row's artist name, or its header text where there is no artist name.
 */
package com.syvinor.fragments.worldwide.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.databinding.FragmentMediaLivesetsBinding;
import com.syvinor.uwcore.ktx.database.entities.Liveset;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppContainer;
import unnamed.AppDatabaseHolder;
import unnamed.LivesetListFragment;

/** The media parent's live-sets page lists the stored live sets by year and by stage and opens one. */
@RunWith(RobolectricTestRunner.class)
public class UWMediaParentLivesetsTest {

    @Test
    public void liveSetsPageListsTheNewestYearByStageAndOpensASet() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Context context = activity.getApplicationContext();
        UWContextProvider.context = context;
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        // A new container is set before any database access, so the DAO below and the fragment use
        // the same one.
        AppContainer.instance = new AppContainer();
        // The live sets of the event's content, as its sync stores them.
        List<Liveset> livesets = Arrays.asList(
                new Liveset(1, null, null, null, "Sunrise mix", 0, 3, "Main Stage", "Zed", 2026, "yt-zed"),
                new Liveset(2, null, null, null, null, 0, 4, "Arena", "Aurora", 2026, "yt-aurora"),
                new Liveset(3, null, null, null, null, 0, 3, "Main Stage", "Mika", 2026, "yt-mika"),
                new Liveset(4, null, null, null, null, 0, 3, "Main Stage", "Old Timer", 2025, "yt-old"));
        // Runs the suspend sync with runBlocking on the IO dispatcher from a separate thread, and
        // get waits until the rows are stored.
        Executors.newSingleThreadExecutor().submit(() -> BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> AppDatabaseHolder.instance().livesetDao.syncLivesets(livesets, continuation))).get();

        UWMediaParentFragment parent = new UWMediaParentFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        LivesetListFragment page = null;
        // Polls for up to 50 rounds of 20 ms. Once three pages exist, it moves to page 2 without
        // animation and lays out the parent so that page is created. ViewPager2 tags its page
        // fragments "f" plus the item id, which here is "f2".
        for (int i = 0; i < 50 && page == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (parent.mediaState != null && parent.mediaState.getItemCount() == 3) {
                parent.viewPager.setCurrentItem(2, false);
                layOut(parent.getView());
                page = (LivesetListFragment) parent.getChildFragmentManager().findFragmentByTag("f2");
            }
        }
        FragmentMediaLivesetsBinding binding = page.binding;
        shadowOf(Looper.getMainLooper()).idle();

        // The newest year, by title.
        assertEquals("2026", binding.listHeaderInclude.headerSelectYearButton.getText().toString());
        // Only the three sets of the newest year are listed, sorted by artist name.
        assertEquals(Arrays.asList("Aurora", "Mika", "Zed"), rows(binding.list));

        // By stage: a header per stage, then its sets.
        binding.listHeaderInclude.headerSwapArtistStagesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stages are sorted by name, and each header is followed by the artists who played there.
        assertEquals(Arrays.asList("Arena", "Aurora", "Main Stage", "Mika", "Zed"), rows(binding.list));

        // Another year, picked in the year dialog.
        binding.listHeaderInclude.headerSelectYearButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The years are views inside the dialog's custom area. Child 1 is the second year in the
        // list, the older one.
        ViewGroup years = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        years.getChildAt(1).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025", binding.listHeaderInclude.headerSelectYearButton.getText().toString());
        // The stage view stays on, so the older year shows its one stage header and then its one
        // set.
        assertEquals(Arrays.asList("Main Stage", "Old Timer"), rows(binding.list));

        // A set opens its video.
        ((ViewGroup) binding.list.getChildAt(1)).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UWYouTubeVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("yt-old", started.getStringExtra("UWYoutubeVideoKey"));
    }

    private static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.ls_artist_name);
            // Header rows have no artist name view, so their text comes from the header view.
            texts.add((name != null ? name : (TextView) row.findViewById(R.id.lv_header_day)).getText().toString());
        }
        return texts;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
