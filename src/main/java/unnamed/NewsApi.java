package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
            int status = 0;
            String response = null;
            Exception error = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(requestUrl).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestProperty("Accept", "application/json");
                status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                response = in == null ? "" : ApiManager.readAll(in);
            } catch (IOException e) {
                error = e;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final int resultStatus = status;
            final String resultResponse = response;
            final Exception resultError = error;
            handler.post(() -> callback.onResponse(resultStatus, resultResponse, resultError));
        });
    }
}
