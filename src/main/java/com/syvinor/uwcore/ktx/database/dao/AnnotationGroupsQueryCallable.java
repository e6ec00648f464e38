package com.syvinor.uwcore.ktx.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.AnnotationGroupWithItems;
import unnamed.AnnotationDaoImpl;
import unnamed.DatabaseConnection;
import unnamed.LongKeyMap;

/**
 * Runs the given annotation groups query and pairs each group with the annotations the DAO loads
 * for its id, in the query's order. The query is released once read.
 */
public final class AnnotationGroupsQueryCallable implements Callable<List<AnnotationGroupWithItems>> {
    public final AnnotationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AnnotationGroupsQueryCallable(AnnotationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AnnotationGroupWithItems> call() {
        List<AnnotationGroupWithItems> groups = new ArrayList<>();
        try (Cursor cursor = dao.getDb().query(query)) {
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int valueColumn = cursor.getColumnIndexOrThrow("value");
            int sortColumn = cursor.getColumnIndexOrThrow("sort");
            int labelColumn = cursor.getColumnIndexOrThrow("label");
            // First pass: one list per group id, filled by the DAO before the rows are read again.
            LongKeyMap items = new LongKeyMap(null);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                if (!items.containsKey(id)) {
                    items.put(id, new ArrayList());
                }
            }
            dao.loadAnnotationsByGroup(new DatabaseConnection(dao.getDb().getOpenHelper().getWritableDatabase()), items);
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                AnnotationGroup group = new AnnotationGroup(cursor.getInt(idColumn), cursor.getString(valueColumn),
                        cursor.getInt(sortColumn), cursor.getString(labelColumn));
                groups.add(new AnnotationGroupWithItems(group, (List) items.get(cursor.getLong(idColumn))));
            }
        } finally {
            query.release();
        }
        return groups;
    }
}
