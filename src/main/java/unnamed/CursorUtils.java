package unnamed;

import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Reads cursor rows into maps of column name to value (Integer, Double, String, byte[] or null),
 * the types the app's callers cast them to.
 */
public final class CursorUtils {

    public static LinkedList<Map<String, Object>> toList(Cursor cursor) {
        return toList(cursor, true);
    }

    /** Null for a null cursor; the cursor is closed afterwards when close is set. */
    public static LinkedList<Map<String, Object>> toList(Cursor cursor, boolean close) {
        if (cursor == null) {
            return null;
        }
        LinkedList<Map<String, Object>> rows = new LinkedList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    rows.add(toMap(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (close) {
                cursor.close();
            }
        }
        return rows;
    }

    public static Map<String, Object> toMap(Cursor cursor) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Object value;
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    value = cursor.getInt(i);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    value = cursor.getDouble(i);
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    value = cursor.getString(i);
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    value = cursor.getBlob(i);
                    break;
                default:
                    value = null;
            }
            // With joined tables a later column of the same name does not hide an earlier value.
            if (value != null || !row.containsKey(cursor.getColumnName(i))) {
                row.put(cursor.getColumnName(i), value);
            }
        }
        return row;
    }
}
