package unnamed;

import android.os.AsyncTask;

/**
 * Runs an operation on a value off the main thread and hands its result back on the main thread.
 */
public class ListTask<P, R> extends AsyncTask<P, Void, R> {
    public final Operation<P, R> operation;

    public interface Operation<P, R> {
        /** Works on the value off the main thread; by default passes it on unchanged. */
        @SuppressWarnings("unchecked")
        default R run(P value) {
            return (R) value;
        }

        /** Receives the result on the main thread. */
        default void onResult(R result) {
        }
    }

    public ListTask(Operation<P, R> operation) {
        this.operation = operation;
    }

    @SafeVarargs
    @Override
    protected final R doInBackground(P... values) {
        return operation.run(values[0]);
    }

    @Override
    protected void onPostExecute(R result) {
        operation.onResult(result);
    }
}
