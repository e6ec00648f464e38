package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs queries on the content database off the main thread and hands their rows to the callback
 * on the main thread; a failing query reports failure with no result.
 */
public class AsyncQueryTask {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Callback callback;

    public interface Callback {
        void onQueryComplete(boolean success, QueryResult result);
    }

    public AsyncQueryTask(Callback callback) {
        this.callback = callback;
    }

    public void execute(SqlQuery... queries) {
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            QueryResult result = new QueryResult();
            boolean success = true;
            try {
                for (SqlQuery query : queries) {
                    result.results.put(query.name, rows(query));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                success = false;
            }
            final boolean done = success;
            handler.post(() -> callback.onQueryComplete(done, done ? result : null));
        });
    }

    public static List<Map<String, Object>> rows(SqlQuery query) {
        return CursorUtils.toList(DatabaseManager.getInstance().rawQuery(query.sql, (Object[]) query.args));
    }
}
