/*
 * Starts the local festival server, installs a fresh user event repository and waits until its
 * event list has loaded. It then adds the events fragment to a plain activity and checks for one
 * row per event, with the first row titled after the first event. The previous repository instance
 * is put back and the server is stopped in finally, because both are static state shared across
 * tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.R;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.zoho.desk.asap.ZDPortalHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.FestivalServer;

/** The events list of another version, which no screen of this one opens. */
@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {
    @Test
    public void listsTheBackendsEvents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        PassportClient.me = new PassportClient(context);
        FestivalServer server = new FestivalServer().start();
        UserEventRepository previousRepository = UserEventRepository.instance;
        try {
            UserEventRepository repository = UserEventRepository.instance = new UserEventRepository();
            // Waits for the repository's asynchronous load. Without it, getValue() could still be
            // null, and the size comparison below would throw.
            ZDPortalHomeTest.waitFor(() -> repository.allEvents.getValue() != null);
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            EventsFragment fragment = new EventsFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Runs the main-thread work the fragment posted, so its adapter has the events before
            // the rows are counted.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(repository.allEvents.getValue().size(), fragment.recyclerView.getAdapter().getItemCount());
            // Measuring and laying out into a 1080x1920 box makes the RecyclerView create its
            // rows, so getChildAt(0) returns a row.
            fragment.recyclerView.measure(0, 0);
            fragment.recyclerView.layout(0, 0, 1080, 1920);
            TextView title = fragment.recyclerView.getChildAt(0).findViewById(R.id.lv_event_title);
            assertEquals(repository.allEvents.getValue().get(0).getTitle(), title.getText().toString());
        } finally {
            UserEventRepository.instance = previousRepository;
            server.stop();
        }
    }
}
