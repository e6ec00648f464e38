package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads the time of the last metrics upload and returns the window from then until now; a store
 * that never uploaded starts its window at 0.
 */
public final class TransactionFunction implements Mapper {
    public final long now;

    public TransactionFunction(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        long start = 0;
        Cursor cursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            if (cursor.moveToNext()) {
                start = cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        return new TimeWindow(start, now);
    }
}
