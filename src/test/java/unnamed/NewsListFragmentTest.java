/*
 * Starts a stub festival server, pushes a news list fragment onto a first-launch activity's
 * content host and waits until its view model holds two items. It then checks the first row's
 * title and the hidden notice, opens the second item through its read-more button and steps back
 * to the first with the item's back button. The repository singleton is replaced with a fresh one
 * and restored in finally, together with stopping the server, so later tests see the previous
 * instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.zoho.desk.asap.ZDPortalHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.FestivalServer;

/** The other version's news list and news item, run directly on a screen with a fragment stack. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    @Test
    public void listsTheNewsAndReadMoreOpensAnItemThatBrowsesTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        // The preferences holder, passport client and app container are static instances the
        // fragments read, so they are set before the activity is built.
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        PassportClient.me = new PassportClient(context);
        AppContainer.instance = new AppContainer();
        FestivalServer server = new FestivalServer().start();
        UserEventRepository previousRepository = UserEventRepository.instance;
        try {
            UserEventRepository.instance = new UserEventRepository();
            UWFirstLaunchActivity activity = Robolectric.buildActivity(UWFirstLaunchActivity.class).setup().get();
            NewsListFragment news = new NewsListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("uniqueId", 4);
            news.setArguments(arguments);
            activity.contentHost.pushFragment(news, "news", null);
            // The poll ends once the view model exists and its state holds both items; the list is
            // laid out only after that, so its rows exist.
            ZDPortalHomeTest.waitFor(() -> news.viewModel != null && news.viewModel.getState().items.size() == 2);

            RecyclerView list = news.recyclerView;
            // A fixed 1080 by 1920 measure and layout makes the RecyclerView create its rows, so
            // getChildAt can return them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals("Gates open at noon", text(list.getChildAt(0), R.id.news_item_title));
            assertEquals(View.GONE, news.noticeView.getVisibility());

            // Read more on the second item opens it; back shows the first.
            list.getChildAt(1).findViewById(R.id.news_item_read_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            NewsItemFragment item = (NewsItemFragment) activity.contentHost.currentFragment;
            assertEquals("Aftermovie is out", item.newsTitle.getText().toString());
            // The second item is the last one, so its next button is gone; after back moves to the
            // first item, the next button shows again.
            assertEquals(View.GONE, item.nextButton.getVisibility());
            item.backButton.performClick();
            assertEquals("Gates open at noon", item.newsTitle.getText().toString());
            assertEquals(View.VISIBLE, item.nextButton.getVisibility());
        } finally {
            UserEventRepository.instance = previousRepository;
            server.stop();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
