package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The SQLite event store: tables transport_contexts (_id, backend_name, priority, next_request_ms,
 * extras), events (context_id, transport_name, times, payload and its encoding, inline flag, code,
 * ids and experiment blobs), event_payloads (chunks of payloads too big for a row),
 * event_metadata and log_event_dropped.
 */
public final class EventStore {
    /** The encoding of events stored without one. */
    public static final Encoding EMPTY = new Encoding("proto");

    public interface Clock {
        long getTime();
    }

    public final EventStoreConfig config;
    public final SQLiteOpenHelper openHelper;
    public final Clock clock;
    public final Supplier<String> packageNameProvider;

    public EventStore(EventStoreConfig config, SQLiteOpenHelper openHelper, Clock clock, Supplier<String> packageNameProvider) {
        this.config = config;
        this.openHelper = openHelper;
        this.clock = clock;
        this.packageNameProvider = packageNameProvider;
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    /** Runs function on the database inside one transaction and returns its result. */
    public Object runInTransaction(Mapper function) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** The row id of the destination's transport context, or null when it has none yet. */
    public static Long findTransportContextId(SQLiteDatabase database, TransportContext destination) {
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, "backend_name = ? AND priority = ?",
                new String[]{destination.name, String.valueOf(PriorityMapper.toInt(destination.priority))}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the dropped events of transportName for reason. */
    public void recordLogEventDropped(long count, DropReason reason, String transportName) {
        runInTransaction(input -> {
            SQLiteDatabase database = (SQLiteDatabase) input;
            String[] args = {transportName, String.valueOf(reason.getNumber())};
            Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, transportName, reason.getNumber()});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", transportName);
                values.put("reason", reason.getNumber());
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
            return null;
        });
    }

    /** Oldest first, at most limit events of the destination's backend and priority, without metadata. */
    public List<StoredEvent> loadEvents(SQLiteDatabase database, TransportContext destination, int limit) {
        ArrayList<StoredEvent> events = new ArrayList<>();
        Long contextId = findTransportContextId(database, destination);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms",
                        "payload_encoding", "payload", "code", "inline", "product_id", "pseudonymous_id",
                        "experiment_ids_clear_blob", "experiment_ids_encrypted_blob"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, "_id", String.valueOf(limit));
        try {
            new ObjectCallbacks(this, 7, events, destination).apply(cursor);
        } finally {
            cursor.close();
        }
        return events;
    }
}
