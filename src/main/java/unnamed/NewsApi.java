package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.syvinor.uwcore.requests.UWURLRequestMethod;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches a content feed (GET, params added to the query). The callback runs on the main thread
 * with the HTTP status (0 when the server could not be reached), the body and the failure if any.
 */
public final class NewsApi {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Callback {
        void onResponse(int status, String response, Exception error);
    }

    public static void request(Context context, String url, Map<String, String> params, Callback callback) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        final String requestUrl = builder.build().toString();
        final Handler handler = new Handler(context.getMainLooper() != null ? context.getMainLooper() : Looper.getMainLooper());
        executor.execute(() -> {
            ApiManager.Reply reply = ApiManager.exchange(UWURLRequestMethod.GET, requestUrl, null, null, Collections.emptyMap(), 15000);
            Exception error = reply.code == 0 ? new IOException("No response from " + requestUrl) : null;
            handler.post(() -> callback.onResponse(reply.code, reply.text, error));
        });
    }
}
