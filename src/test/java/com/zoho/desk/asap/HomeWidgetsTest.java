/*
 * Opens the help desk's home against the local help-desk server using ZDPortalHomeTest's helpers,
 * and reads the popular-articles and recent-topics rows by title. A topic posted through the
 * community repository only shows after a pull-to-refresh. Once the server is stopped, a newly
 * opened home still shows the same popular-articles text from stored data. items reads a row's
 * description by its title from the laid-out list, and shows reduces that to whether any items are
 * visible.
 */
package com.zoho.desk.asap;

import static com.zoho.desk.asap.ZDPortalHomeTest.rows;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.showHome;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;
import com.zoho.desk.platform.sdk.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.Unit;

/**
 * The home's widgets as the help desk opens them: each shows its own articles or topics, a pull
 * fetches them again, and the stored ones show while the portal can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest extends HelpDeskServerUp {
    /** The description of the home's row with the title, null before the row shows. */
    private static String items(ZPlatformMainActivity activity, String title) {
        // rows() measures and lays out the list, so getChildCount counts the rows bound in that
        // 1080x1920 area.
        RecyclerView list = rows(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowTitle = (TextView) ViewFinder.findViewWithKey(list.getChildAt(i), "zpListItemTitle");
            if (rowTitle != null && rowTitle.getText().toString().equals(title)) {
                TextView description = (TextView) ViewFinder.findViewWithKey(list.getChildAt(i), "zpListItemDescription");
                // A hidden description reads as "", so null means only that no row has the title;
                // shows treats both as nothing shown.
                return description.getVisibility() == View.VISIBLE ? description.getText().toString() : "";
            }
        }
        return null;
    }

    /** Whether the home's row with the title shows items. */
    private static boolean shows(ZPlatformMainActivity activity, String title) {
        String items = items(activity, title);
        return items != null && !items.isEmpty();
    }

    @Test
    public void widgetsShowTheirItemsAPullFetchesThemAgainAndStoredOnesShowOffline() {
        // Widgets an earlier test stored would show before the portal's, with their fetch still
        // running behind the steps below.
        LocalDataCallback.getHomeDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
        ZPlatformMainActivity activity = showHome();
        // Both rows must be filled before the checks, since each widget loads on its own.
        waitFor(() -> "Best sets on Saturday?".equals(items(activity, "Recent topics"))
                && shows(activity, "Popular articles"));
        // Most viewed first.
        String mostViewed = items(activity, "Popular articles");
        // The full text is the failure message; the description lists one title per line.
        assertTrue(mostViewed, mostViewed.startsWith("Where can I park?\nHow do I activate my wristband?\nCan I get a refund?"));

        // The token makes the topic post as a signed-in user; it is set back to null at the end of
        // the test.
        ZohoDeskPrefUtil.getInstance(activity).setAccessToken("token-anna");
        AtomicReference<Object> posted = new AtomicReference<>();
        HashMap<String, String> topic = new HashMap<>();
        topic.put("categoryId", "cc-1");
        topic.put("subject", "Rain plan?");
        topic.put("content", "Where to stay dry");
        topic.put("type", "QUESTION");
        CommunityAPIRepo.Companion.getInstance(activity).addTopic(topic, added -> {
            posted.set(added);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        // Once the post succeeds, the home still shows the earlier topic until it fetches again.
        waitFor(() -> posted.get() != null);
        assertEquals("Best sets on Saturday?", items(activity, "Recent topics"));
        // The pull layout is the list wrapper's parent; its refresh listener is read by reflection
        // from the field mListener and called directly, as a pull gesture would call it.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) screen(activity).requireView().findViewById(R.id.z_platform_list_wrapper).getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        waitFor(() -> items(activity, "Recent topics").contains("Rain plan?"));

        server.stop();
        // Setting server to null makes HelpDeskServerUp's after-step skip stopping it a second
        // time.
        server = null;
        // A new home opened with the server down must show the stored articles, with the same text
        // as online.
        ZPlatformMainActivity offline = showHome();
        waitFor(() -> shows(offline, "Popular articles"));
        assertEquals(mostViewed, items(offline, "Popular articles"));
        ZohoDeskPrefUtil.getInstance(activity).setAccessToken(null);
    }
}
