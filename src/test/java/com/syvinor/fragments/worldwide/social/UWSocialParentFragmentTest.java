/*
 * Opens the social parent fragment against the stub server and checks its feed pages and its icon
 * tab strip. openSocialParent resets the static singletons, stores the event's social handles for
 * 2026 and makes that event active, then adds the parent and calls settle. stopServer runs after
 * each test. settle waits on the query and news executors and idles the main looper for four
 * rounds, so work one round queues on another thread is finished in a later round. layOut measures
 * and lays out a view at 1080 by 1920, so children and tab positions exist for the assertions.
 */
package com.syvinor.fragments.worldwide.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eclipsesource.json.Json;
import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.syvinor.uwcore.ui.tabstrip.UWIconPageTabStrip;
import com.syvinor.uwcore.utils.DeviceUtils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.FestivalServer;
import unnamed.AppSession;
import unnamed.AsyncQueryTask;
import unnamed.DatabaseManager;
import unnamed.NewsApi;
import unnamed.PreferencesEditorHolder;

/** The social parent's pages are the event's feeds, each listing its posts from the backend. */
@RunWith(RobolectricTestRunner.class)
public class UWSocialParentFragmentTest {
    private FestivalServer server;
    private AppCompatActivity activity;
    private UWSocialParentFragment parent;

    @Before
    public void openSocialParent() throws Exception {
        server = new FestivalServer().start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Context context = activity.getApplicationContext();
        UWContextProvider.context = context;
        DeviceUtils.connectivityManager = null;
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        UWThemeManager.instance = new UWThemeManager(activity, new UWTheme());
        DatabaseManager.instance = null;
        // The event's social handles, as the app update stores them (no twitter this year).
        DatabaseManager.getInstance().execute("INSERT INTO _settings (year, twitter, facebook, instagram) VALUES (?, ?, ?, ?)", 2026, "", "uwfestival", "uwfestival");
        AppSession.getInstance().setActiveEvent(Json.object().add("code", "uw-miami").add("active_year", 2026));

        parent = (UWSocialParentFragment) UWSocialParentFragment.newInstance(1, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        settle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void feedsShowTheirPostsAndAPostsPhotoOpens() throws Exception {
        // Two pages, one for each non-empty handle stored in the settings row.
        assertEquals(2, parent.mPager.getAdapter().getCount());
        // Child fragment 0 is taken as the facebook page and child 1, further down, as instagram.
        UWSocialUniversalFragment facebook = (UWSocialUniversalFragment) parent.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = facebook.mRecyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        // The RecyclerView has no child views until it is measured and laid out.
        layOut(list);
        View post = list.getChildAt(0);
        assertEquals("Thank you for a wonderful first day", ((TextView) post.findViewById(R.id.social_message)).getText().toString());
        assertEquals("UW Festival", ((TextView) post.findViewById(R.id.social_profile_name)).getText().toString());

        // The attachment holder's first child is a row of two photos. Tapping the second one
        // should start the photo activity.
        LinearLayout photoRow = (LinearLayout) ((ViewGroup) post.findViewById(R.id.social_attachment_holder)).getChildAt(0);
        assertEquals(2, photoRow.getChildCount());
        photoRow.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UWPhotoActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the second photo's URL as the stub server serves it.
        assertEquals("http://127.0.0.1:8080/media/day1b.jpg", started.getStringExtra("UWPhotoUri"));

        parent.mPager.setCurrentItem(1);
        // settle runs again so the page just moved to has its feed loaded.
        settle();
        UWSocialInstagramFragment instagram = (UWSocialInstagramFragment) parent.getChildFragmentManager().getFragments().get(1);
        assertEquals(2, instagram.mRecyclerView.getAdapter().getItemCount());
        layOut(instagram.mRecyclerView);
        assertEquals("Sunset over the main stage", ((TextView) instagram.mRecyclerView.getChildAt(0).findViewById(R.id.social_message)).getText().toString());
    }

    @Test
    public void iconStripLaysOutATabPerFeedAndFollowsThePage() throws Exception {
        UWIconPageTabStrip strip = parent.mTabStrip;
        // The strip holds four entries for the two pages. The page icons sit at indices 0 and 2.
        assertEquals(4, strip.tabs.size());
        layOut(parent.mPager);
        View facebookTab = (View) strip.tabs.get(0);
        View instagramTab = (View) strip.tabs.get(2);
        // At 1080 wide the two icons split the width: facebook starts at 0, and instagram spans
        // 540 to 1080.
        assertEquals(0, facebookTab.getLeft());
        assertEquals(540, instagramTab.getLeft());
        assertEquals(1080, instagramTab.getRight());
        // tabIcon is the icon of the selected page, which is page 0 at start.
        assertSame(facebookTab, strip.tabIcon);

        parent.mPager.setCurrentItem(1);
        assertSame(instagramTab, strip.tabIcon);
        // The selected icon takes activeTints, and the icon left behind goes back to normalTints.
        assertEquals(strip.activeTints, strip.tabIcon.getImageTintList());
        assertEquals(strip.normalTints, ((android.widget.ImageView) facebookTab).getImageTintList());
    }

    /**
     * Exact specs of 1080 by 1920. The pixel values in the tab assertions depend on this width.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void settle() throws Exception {
        // Each round waits up to ten seconds on each executor, then runs main-looper work due
        // within the next 50 ms.
        for (int i = 0; i < 4; i++) {
            AsyncQueryTask.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            NewsApi.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }
}
