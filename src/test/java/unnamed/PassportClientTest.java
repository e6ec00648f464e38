package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.syvinor.uwcore.requests.UWURLRequestQueue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.FestivalServer;

@RunWith(RobolectricTestRunner.class)
public class PassportClientTest {
    FestivalServer server;
    Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        UWURLRequestQueue.instance = null;
        server = new FestivalServer().start();
        Map<String, Object> account = new HashMap<>();
        account.put("email", "fan@example.org");
        account.put("password", "secret");
        account.put("firstname", "Ana");
        server.addAccount(account);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aLoginIsKeptAcrossARestartUntilLogout() throws Exception {
        PassportClient first = new PassportClient(context);
        assertTrue(first.needsLogin);
        boolean[] loggedIn = new boolean[1];
        first.login("fan@example.org", "secret", (success, value) -> loggedIn[0] = success);
        settle();
        assertTrue(loggedIn[0]);

        // A new client, as after the app restarts, takes the stored token and loads the user with it.
        PassportClient restarted = new PassportClient(context);
        settle();
        assertTrue(restarted.fromCache);
        assertNotNull(restarted.accessToken());
        assertEquals(first.accessToken(), restarted.accessToken());
        assertEquals(Boolean.TRUE, restarted.loggedInState.getValue());
        assertEquals("Ana", restarted.userObject.getFirstName());

        // A logout ends it: the token goes, and the next start needs a login again.
        PassportClient.me = restarted;
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));
        boolean[] loggedOut = new boolean[1];
        boolean[] told = new boolean[1];
        new SessionManager(context).deleteToken((success, error) -> {
            loggedOut[0] = success;
            told[0] = true;
        });
        // The logout goes through the request queue's own threads.
        for (int i = 0; i < 50 && !told[0]; i++) {
            settle();
            Thread.sleep(100);
        }
        assertTrue(loggedOut[0]);
        assertFalse(restarted.isLoggedIn());
        assertTrue(new PassportClient(context).needsLogin);
    }

    /**
     * Lets the passport requests (on the request queue's threads) and the backend calls and their
     * answers run, including chained ones.
     */
    public static void settle() throws Exception {
        Set<?> requests = pendingRequests();
        for (int i = 0; i < 500; i++) {
            ApiManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (requests) {
                if (i >= 4 && requests.isEmpty()) {
                    return;
                }
            }
            Thread.sleep(20);
        }
    }

    /** The requests the request queue has not answered yet (synchronize on it to read it). */
    public static Set<?> pendingRequests() throws Exception {
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        return (Set<?>) current.get(UWURLRequestQueue.getInstance().requestQueue);
    }
}
