package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eclipsesource.json.JsonValue;
import com.syvinor.uwcore.requests.UWURLRequestMethod;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One upload of the location stamps (TaggedIdentity) that wait in PendingStampStore; the role of
 * UserTask kind 24. It runs on executor and sends the stamps one by one: a stamp with a log_url
 * goes there, any other to the passport's /stamp. The codes of the events that took a stamp go to
 * callback on the main thread.
 */
public final class StampUploader implements Runnable {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final WeakReference contextRef;
    public final List stamps;
    public Future task;
    public Callback callback;

    public interface Callback {
        /** events is null when the upload was cancelled or no event took a stamp. */
        void onStampsSent(String[] events);
    }

    public StampUploader(Context context, List stamps) {
        this.contextRef = new WeakReference<>(context);
        // The store's own list: a stamp it drops meanwhile is not sent in this run.
        this.stamps = stamps;
    }

    @Override
    public void run() {
        String[] result = null;
        if (!stamps.isEmpty()) {
            ArrayList<String> events = new ArrayList<>();
            ArrayList sentStamps = new ArrayList();
            for (int position = 0; position < stamps.size(); position++) {
                // Cancellation is checked before every stamp, so a cancelled upload stops between
                // requests.
                if (task != null && task.isCancelled()) {
                    break;
                }
                TaggedIdentity stamp = (TaggedIdentity) stamps.get(position);
                Map<String, String> extras = stamp.getExtras();
                if (extras.containsKey("log_url")) {
                    // A stamp sent to its log URL counts as sent whatever the answer.
                    String logUrl = extras.remove("log_url");
                    post(logUrl, extras, null, 5000);
                } else {
                    JsonValue answer = post(PassportClient.buildUrl("/stamp"), extras, "passport_token " + PassportClient.getInstance().accessToken(), 10000);
                    String eventId = null;
                    if (answer != null && answer.isObject() && answer.asObject().get("status") != null) {
                        // A false status marks the stamp as failed in the pending store.
                        if (answer.asObject().get("status").asBoolean()) {
                            eventId = answer.asObject().get("event").asString();
                        } else {
                            PendingStampStore.getInstance().markFailed(stamp);
                        }
                    }
                    // Without an event id the stamp stays pending.
                    if (eventId == null) {
                        continue;
                    }
                    events.add(eventId);
                }
                sentStamps.add(stamp);
            }
            PendingStampStore.getInstance().pending.removeAll(sentStamps);
            result = (task != null && task.isCancelled()) || events.isEmpty() ? null : events.toArray(new String[0]);
        }
        final String[] sent = result;
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onStampsSent(sent);
            }
        });
    }

    /**
     * Posts params form-encoded through a UWUrlRequest and waits for the answer; null when there
     * was none in time, or an error.
     */
    public static JsonValue post(String url, Map<String, String> params, String authorization, long timeoutMillis) {
        SyncRequestWaiter waiter = new SyncRequestWaiter();
        UWUrlRequest request = new UWUrlRequest(url, new HashMap<>(params), UWURLRequestMethod.POST, waiter);
        if (authorization != null) {
            request.setAuthorization(AuthType.CUSTOM, authorization);
        }
        request.startRequest();
        try {
            return waiter.await(timeoutMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
