package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The SQLite event store: table events (_id, backend_name, priority, transport_name, payload). */
public final class EventStore {
    public final EventStoreConfig config;

    public EventStore(EventStoreConfig config) {
        this.config = config;
    }

    /** Oldest first, at most limit events of the destination's backend and priority, without metadata. */
    public List<StoredEvent> loadEvents(SQLiteDatabase database, TransportContext destination, int limit) {
        List<StoredEvent> events = new ArrayList<>();
        Cursor cursor = database.query("events", new String[]{"_id", "transport_name", "payload"},
                "backend_name = ? AND priority = ?", new String[]{destination.name, String.valueOf(PriorityMapper.toInt(destination.priority))},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                TransportEvent record = new TransportEvent(cursor.getString(1), cursor.getBlob(2), new HashMap<>());
                events.add(new StoredEvent(cursor.getLong(0), destination, record));
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
