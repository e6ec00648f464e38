/*
 * Sends HTTP requests to the backend and hands the answers back. post form-encodes its parameters
 * and passes them to send, which queues the request on a background thread. There exchange opens
 * the connection, writes the body and reads the answer, and the result is posted back through the
 * main-thread handler. exchange can also be called directly, and then blocks the calling thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syvinor.R;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests to the festival backend, whose base URL is the api_base_url string. Requests run
 * on a background thread; callbacks come back on the main thread.
 */
public final class ApiManager {
    public static ApiManager instance;

    public final String baseUrl;
    /**
     * With a single worker thread, requests queued through send run one at a time, in the order
     * they were queued.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so callbacks can touch views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onResult(boolean success, String response);
    }

    public ApiManager(Context context) {
        this.baseUrl = context.getString(R.string.api_base_url);
    }

    public static ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager(UWContextProvider.context);
        }
        return instance;
    }

    /** The path under the base URL; a full http(s) URL is used as it is. */
    public String buildUrl(String path) {
        // Any path starting with "http" counts as absolute. Otherwise "news" and "/news" both
        // become baseUrl + "/news".
        if (path.startsWith("http")) {
            return path;
        }
        return this.baseUrl + (path.startsWith("/") ? path : "/" + path);
    }

    /** Posts params form-encoded to path. Success means a 2xx answer. */
    public void post(String path, Map<String, String> params, Callback callback) {
        send(UWURLRequestMethod.POST, buildUrl(path), formEncode(params), "application/x-www-form-urlencoded", null, callback);
    }

    public static String formEncode(Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        // A null map gives an empty body rather than null, so exchange still writes a body and
        // sets the Content-Type.
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are dropped, so {a: "1", b: null, c: "x y"} encodes as
                // "a=1&c=x+y", since URLEncoder turns spaces into "+".
                if (entry.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    /**
     * Sends body (none when null) with the given method and Authorization header (none when null).
     * The callback gets the response text, or null when the server could not be reached.
     */
    public void send(final UWURLRequestMethod method, final String url, final String body, final String contentType, final String authorization, final Callback callback) {
        this.executor.execute(() -> {
            Map<String, String> headers = authorization == null ? Collections.emptyMap() : Collections.singletonMap("Authorization", authorization);
            // The 15000 ms limit applies separately to connecting and to reading.
            Reply reply = exchange(method, url, body, contentType, headers, 15000);
            // A failed connection leaves code 0, which is outside 2xx, so the callback gets false
            // with null text.
            final boolean result = reply.code >= 200 && reply.code < 300;
            // With a null callback the request is still sent, but its answer is discarded.
            if (callback != null) {
                this.mainHandler.post(() -> callback.onResult(result, reply.text));
            }
        });
    }

    /** An answer's status (0 when the server could not be reached) and text (null then). */
    public static final class Reply {
        public int code;
        public String text;
    }

    /** One request and its answer, on the calling thread. */
    public static Reply exchange(UWURLRequestMethod method, String url, String body, String contentType, Map<?, ?> headers, int timeoutMillis) {
        Reply reply = new Reply();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.setRequestProperty("Accept", "application/json");
            for (Map.Entry<?, ?> header : headers.entrySet()) {
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            reply.code = connection.getResponseCode();
            // Non-2xx answers are read from the error stream, so a 404's body still reaches the
            // caller. getErrorStream can return null, which gives "".
            InputStream in = reply.code >= 200 && reply.code < 300 ? connection.getInputStream() : connection.getErrorStream();
            reply.text = in == null ? "" : readAll(in);
        } catch (IOException e) {
            // An IOException after the status was read still resets code to 0 and leaves text
            // null.
            reply.code = 0;
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return reply;
    }

    public static String readAll(InputStream in) throws IOException {
        // The try-with-resources closes the stream it was given.
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            // The text is always decoded as UTF-8, whatever charset the server declares.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
