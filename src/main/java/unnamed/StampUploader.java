package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
                    String response = post(PassportClient.buildUrl("/stamp"), extras, "passport_token " + PassportClient.getInstance().accessToken(), 10000);
                    String eventId = null;
                    JsonObject answer = parseObject(response);
                    if (answer != null && answer.get("status") != null) {
                        // A false status marks the stamp as failed in the pending store.
                        if (answer.get("status").asBoolean()) {
                            eventId = answer.get("event").asString();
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

    public static JsonObject parseObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            JsonValue value = Json.parse(text);
            return value.isObject() ? value.asObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Posts params form-encoded and waits for the answer; null when there was none in time. */
    public static String post(String url, Map<String, String> params, String authorization, int timeoutMillis) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(ApiManager.formEncode(new HashMap<>(params)).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            return ApiManager.readAll(code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
