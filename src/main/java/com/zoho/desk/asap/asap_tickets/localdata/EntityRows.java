/*
 * Converts entities to ContentValues and cursor rows back to entities by reflection, so the DAOs
 * need no per-table mapping. Both directions take the field list from fields. A field added to an
 * entity is therefore written as a column and is filled on read wherever the table has that
 * column. DAOs pass toValues to insert or update, and pass a query's cursor to fromCursor, which
 * closes it.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Moves an entity to and from a table row: each field of the entity is the column of its name,
 * rowId is the `_id` key; transient fields are not stored.
 */
final class EntityRows {

    private EntityRows() {
    }

    static ContentValues toValues(Object entity) {
        ContentValues values = new ContentValues();
        for (Field field : fields(entity.getClass())) {
            // Leaving rowId out lets inserts have the table assign `_id`, and keeps updates from
            // changing a row's key.
            if (field.getName().equals("rowId")) {
                continue;
            }
            try {
                Object value = field.get(entity);
                // putNull makes an update clear the column instead of keeping its old value.
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    // Booleans are stored as 1 or 0, which fromCursor reads back with != 0. Any
                    // type not handled here, such as a Long, is written as its toString text: 42L
                    // becomes "42".
                    values.put(field.getName(), ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else {
                    values.put(field.getName(), value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    static <T> List<T> fromCursor(Cursor cursor, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        try {
            List<Field> fields = fields(type);
            while (cursor.moveToNext()) {
                // Each row gets a new object from the no-argument constructor. A type without one
                // ends in IllegalStateException.
                T entity = type.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName().equals("rowId") ? "_id" : field.getName());
                    // A field with no matching column, or with a NULL value, keeps what the
                    // constructor gave it, for example 0 for a long.
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> fieldType = field.getType();
                    if (fieldType == long.class) {
                        field.setLong(entity, cursor.getLong(index));
                    } else if (fieldType == int.class) {
                        field.setInt(entity, cursor.getInt(index));
                    } else if (fieldType == boolean.class) {
                        field.setBoolean(entity, cursor.getInt(index) != 0);
                    } else {
                        // Every field type other than long, int and boolean is read as the
                        // column's text.
                        field.set(entity, cursor.getString(index));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // The cursor is closed even when reading fails, so callers cannot use it afterwards.
            cursor.close();
        }
        return list;
    }

    private static List<Field> fields(Class<?> type) {
        ArrayList<Field> fields = new ArrayList<>();
        // Walks from the type up to, but not including, Object. Inherited fields are stored too,
        // with subclass fields listed first.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient, synthetic and Collection-typed fields are neither written nor
                // read.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic() || Collection.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
