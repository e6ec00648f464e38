/*
 * Loads annotations for batches of sitemap ids or group ids into lists supplied by the caller,
 * together with each annotation's type and group. Every loader takes a LongKeyMap whose keys are
 * the ids to fetch and binds them into one IN (...) query. Maps with more than 999 keys are handed
 * to LongKeyMap.forEachChunked instead. The two annotation loaders read their result twice: the
 * first pass collects type and group ids, loadTypes and loadGroups fill those maps, and the second
 * pass builds AnnotationWithGroup values and appends them to the List stored under the matching
 * key.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Annotation;
import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;
import com.syvinor.uwcore.ktx.database.entities.AnnotationType;

import java.util.List;

/**
 * Holds the database and a set of adapter and statement objects, each created once per DAO. The
 * loaders below use only the connection passed to them, plus this instance for chunked calls.
 */
public final class AnnotationDaoImpl extends SitemapAnnotationUpdater {
    public final androidx.room.RoomDatabase __db;
    public final DaoEntityAdapter afterInsert;
    public final IntLock afterUpdate;
    public final AnnotationInsertAdapter annotationDeletionOrUpdateAdapter;
    public final IntLock annotationInsertionAdapter;
    public final IntLock annotationTypeInsertionAdapter;
    public final ut annotationTypeUpdateAdapter;
    public final ut beforeInsert;
    public final ut beforeUpdate;
    public final DaoQueryStatement deleteQuery;

    /**
     * setDb passes the database to the superclass as well as storing it in __db. The numeric
     * arguments given to the adapters and statements are kept as written.
     */
    public AnnotationDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        setDb(__db);
        this.afterInsert = new DaoEntityAdapter();
        this.afterUpdate = new IntLock(14);
        this.annotationDeletionOrUpdateAdapter = new AnnotationInsertAdapter();
        this.annotationInsertionAdapter = new IntLock(15);
        this.annotationTypeInsertionAdapter = new IntLock(16);
        this.annotationTypeUpdateAdapter = new ut(14);
        this.deleteQuery = new DaoQueryStatement(12);
        this.beforeInsert = new ut(12);
        this.beforeUpdate = new ut(13);
    }

    /**
     * Appends AnnotationWithGroup entries to the List stored as the value of each sitemap-id key,
     * joining through annotationToSitemap. Keys whose value is not a List are still bound in the
     * query, but their rows are dropped.
     */
    public final void loadAnnotations(DatabaseConnection databaseConnection, LongKeyMap longKeyMap) {
        // An empty map returns before any SQL is built or prepared, so an empty IN list is never
        // sent.
        if (longKeyMap.isEmpty()) {
            return;
        }
        // Above 999 keys the work is split by forEachChunked. This method gives the chunk loader
        // this DAO, the connection and the selector 0; the other loaders pass 3, 2 and 1.
        if (longKeyMap.size() > 999) {
            LongKeyMap.forEachChunked(longKeyMap, true, new AnnotationChunkLoader(this, databaseConnection, 0));
            return;
        }
        // The column order fixes the indexes read below: 0 id, 1 coordinate, 2 title, 3 to 10 the
        // optional text columns, 11 groupId, 12 typeId, 13 stageId and 14 the junction's
        // sitemapId.
        StringBuilder builder = MessageFormatter.newBuilder("SELECT `AnnotationWithGroupAndType`.`id` AS `id`,`AnnotationWithGroupAndType`.`coordinate` AS `coordinate`,`AnnotationWithGroupAndType`.`title` AS `title`,`AnnotationWithGroupAndType`.`image` AS `image`,`AnnotationWithGroupAndType`.`content` AS `content`,`AnnotationWithGroupAndType`.`menuImage` AS `menuImage`,`AnnotationWithGroupAndType`.`icon` AS `icon`,`AnnotationWithGroupAndType`.`facebook` AS `facebook`,`AnnotationWithGroupAndType`.`twitter` AS `twitter`,`AnnotationWithGroupAndType`.`instagram` AS `instagram`,`AnnotationWithGroupAndType`.`website` AS `website`,`AnnotationWithGroupAndType`.`groupId` AS `groupId`,`AnnotationWithGroupAndType`.`typeId` AS `typeId`,`AnnotationWithGroupAndType`.`stageId` AS `stageId`,_junction.`sitemapId` FROM `annotationToSitemap` AS _junction INNER JOIN `AnnotationWithGroupAndType` ON (_junction.`annotationId` = `AnnotationWithGroupAndType`.`id`) WHERE _junction.`sitemapId` IN (");
        // The placeholder count must equal the number of bindLong calls in the loop below, one per
        // key.
        PlaceholderUtil.appendPlaceholders(longKeyMap.size(), builder);
        builder.append(")");
        DatabaseStatement statement = databaseConnection.prepare(builder.toString());
        int argIndex = 1;
        // SQL parameter indexes start at 1, so key i is bound at index i + 1. For keys 4, 9 this
        // binds 4 at index 1 and 9 at index 2.
        for (int i = 0; i < longKeyMap.size(); i++) {
            statement.bindLong(argIndex, longKeyMap.keyAt(i));
            argIndex++;
        }
        try {
            // These maps start out with keys only. Their values stay null until loadTypes and
            // loadGroups replace them.
            LongKeyMap types = new LongKeyMap(null);
            LongKeyMap groups = new LongKeyMap(null);
            // The first pass only gathers the type and group ids that rows refer to. A null id is
            // skipped, and an id seen on several rows is simply put again.
            while (statement.step()) {
                Long typeKey;
                if (statement.isNull(12)) {
                    typeKey = null;
                } else {
                    typeKey = Long.valueOf(statement.getLong(12));
                }
                if (typeKey != null) {
                    types.put(typeKey, null);
                }
                Long groupKey;
                if (statement.isNull(11)) {
                    groupKey = null;
                } else {
                    groupKey = Long.valueOf(statement.getLong(11));
                }
                if (groupKey != null) {
                    groups.put(groupKey, null);
                }
            }
            // reset rewinds the statement so that the second loop steps over the same rows again.
            statement.reset();
            // These two calls must come between the passes, because the second pass reads the
            // values they store. An id with no matching row keeps its null value, so that
            // annotation gets a null type or group.
            loadTypes(databaseConnection, types);
            loadGroups(databaseConnection, groups);
            while (statement.step()) {
                // Column 14 is the sitemap id from the junction row. Rows whose key has no List
                // value are skipped.
                List list = (List) longKeyMap.get(statement.getLong(14));
                if (list != null) {
                    // The id is narrowed from long to int, as groupId, typeId and stageId are
                    // below, so any value outside the int range would wrap.
                    int id = (int) statement.getLong(0);
                    String coordinateJson;
                    if (statement.isNull(1)) {
                        coordinateJson = null;
                    } else {
                        coordinateJson = statement.getText(1);
                    }
                    Annotation.Coordinate coordinate = null;
                    // A stored coordinate is decoded from JSON. Any decoding failure is rethrown
                    // as an IllegalStateException that wraps the cause and ends the whole load.
                    if (coordinateJson != null) {
                        try {
                            coordinate = (Annotation.Coordinate) JsonCodec.DEFAULT.decodeFromString(SerializerLookup.wrapSerializer(Annotation.Coordinate.Companion.serializer()), coordinateJson);
                        } catch (Exception e) {
                            throw new IllegalStateException("Could not decode 'com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate'.", e);
                        }
                    }
                    // A missing coordinate also aborts the load with an IllegalStateException. In
                    // both cases the finally block still closes the statement.
                    if (coordinate != null) {
                        // The title is read without a null check, unlike the text columns that
                        // follow.
                        String title = statement.getText(2);
                        String image;
                        if (statement.isNull(3)) {
                            image = null;
                        } else {
                            image = statement.getText(3);
                        }
                        String content;
                        if (statement.isNull(4)) {
                            content = null;
                        } else {
                            content = statement.getText(4);
                        }
                        String menuImage;
                        if (statement.isNull(5)) {
                            menuImage = null;
                        } else {
                            menuImage = statement.getText(5);
                        }
                        String icon;
                        if (statement.isNull(6)) {
                            icon = null;
                        } else {
                            icon = statement.getText(6);
                        }
                        String facebook;
                        if (statement.isNull(7)) {
                            facebook = null;
                        } else {
                            facebook = statement.getText(7);
                        }
                        String twitter;
                        if (statement.isNull(8)) {
                            twitter = null;
                        } else {
                            twitter = statement.getText(8);
                        }
                        String instagram;
                        if (statement.isNull(9)) {
                            instagram = null;
                        } else {
                            instagram = statement.getText(9);
                        }
                        String website;
                        if (statement.isNull(10)) {
                            website = null;
                        } else {
                            website = statement.getText(10);
                        }
                        Integer groupId;
                        if (statement.isNull(11)) {
                            groupId = null;
                        } else {
                            groupId = Integer.valueOf((int) statement.getLong(11));
                        }
                        Integer typeId;
                        if (statement.isNull(12)) {
                            typeId = null;
                        } else {
                            typeId = Integer.valueOf((int) statement.getLong(12));
                        }
                        Integer stageId;
                        if (statement.isNull(13)) {
                            stageId = null;
                        } else {
                            stageId = Integer.valueOf((int) statement.getLong(13));
                        }
                        Annotation annotation = new Annotation(id, coordinate, title, image, content, menuImage, icon, facebook, twitter, instagram, website, groupId, typeId, stageId);
                        // The type and group ids are read again as long keys, because the
                        // first-pass variables were local to that loop.
                        Long typeKey;
                        if (statement.isNull(12)) {
                            typeKey = null;
                        } else {
                            typeKey = Long.valueOf(statement.getLong(12));
                        }
                        AnnotationType annotationType = null;
                        if (typeKey != null) {
                            annotationType = (AnnotationType) types.get(typeKey.longValue());
                        }
                        Long groupKey;
                        if (statement.isNull(11)) {
                            groupKey = null;
                        } else {
                            groupKey = Long.valueOf(statement.getLong(11));
                        }
                        // Each row adds one entry. An annotation linked to two sitemaps that are
                        // both keys in the map therefore ends up in both lists.
                        list.add(new AnnotationWithGroup(annotation, annotationType, groupKey != null ? (AnnotationGroup) groups.get(groupKey.longValue()) : null));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate', but it was NULL.");
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Same two-pass load as loadAnnotations, but the annotations are selected by groupId. Rows are
     * appended to the List stored under their group id.
     */
    public final void loadAnnotationsByGroup(DatabaseConnection databaseConnection, LongKeyMap longKeyMap) {
        if (longKeyMap.isEmpty()) {
            return;
        }
        if (longKeyMap.size() > 999) {
            LongKeyMap.forEachChunked(longKeyMap, true, new AnnotationChunkLoader(this, databaseConnection, 3));
            return;
        }
        // There is no junction table here: groupId is both an annotation field and the key used to
        // find the list.
        StringBuilder builder = MessageFormatter.newBuilder("SELECT `id`,`coordinate`,`title`,`image`,`content`,`menuImage`,`icon`,`facebook`,`twitter`,`instagram`,`website`,`groupId`,`typeId`,`stageId` FROM `AnnotationWithGroupAndType` WHERE `groupId` IN (");
        PlaceholderUtil.appendPlaceholders(longKeyMap.size(), builder);
        builder.append(")");
        DatabaseStatement statement = databaseConnection.prepare(builder.toString());
        int argIndex = 1;
        for (int i = 0; i < longKeyMap.size(); i++) {
            statement.bindLong(argIndex, longKeyMap.keyAt(i));
            argIndex++;
        }
        try {
            // The groupId column is found by name. If it is absent (-1), the method returns with
            // no lists changed, and the finally block still closes the statement.
            int columnIndex = CatchKt.columnIndexOf(statement, "groupId");
            if (columnIndex == -1) {
                return;
            }
            LongKeyMap types = new LongKeyMap(null);
            LongKeyMap groups = new LongKeyMap(null);
            while (statement.step()) {
                Long typeKey;
                if (statement.isNull(12)) {
                    typeKey = null;
                } else {
                    typeKey = Long.valueOf(statement.getLong(12));
                }
                if (typeKey != null) {
                    types.put(typeKey, null);
                }
                Long groupKey;
                if (statement.isNull(11)) {
                    groupKey = null;
                } else {
                    groupKey = Long.valueOf(statement.getLong(11));
                }
                if (groupKey != null) {
                    groups.put(groupKey, null);
                }
            }
            statement.reset();
            loadTypes(databaseConnection, types);
            loadGroups(databaseConnection, groups);
            // Only the second pass uses the list key. A row whose groupId is null has no list to
            // join and is skipped.
            while (statement.step()) {
                Long listKey;
                if (statement.isNull(columnIndex)) {
                    listKey = null;
                } else {
                    listKey = Long.valueOf(statement.getLong(columnIndex));
                }
                if (listKey != null) {
                    List list = (List) longKeyMap.get(listKey);
                    if (list != null) {
                        int id = (int) statement.getLong(0);
                        String coordinateJson;
                        if (statement.isNull(1)) {
                            coordinateJson = null;
                        } else {
                            coordinateJson = statement.getText(1);
                        }
                        Annotation.Coordinate coordinate = null;
                        if (coordinateJson != null) {
                            try {
                                coordinate = (Annotation.Coordinate) JsonCodec.DEFAULT.decodeFromString(SerializerLookup.wrapSerializer(Annotation.Coordinate.Companion.serializer()), coordinateJson);
                            } catch (Exception e) {
                                throw new IllegalStateException("Could not decode 'com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate'.", e);
                            }
                        }
                        if (coordinate != null) {
                            String title = statement.getText(2);
                            String image;
                            if (statement.isNull(3)) {
                                image = null;
                            } else {
                                image = statement.getText(3);
                            }
                            String content;
                            if (statement.isNull(4)) {
                                content = null;
                            } else {
                                content = statement.getText(4);
                            }
                            String menuImage;
                            if (statement.isNull(5)) {
                                menuImage = null;
                            } else {
                                menuImage = statement.getText(5);
                            }
                            String icon;
                            if (statement.isNull(6)) {
                                icon = null;
                            } else {
                                icon = statement.getText(6);
                            }
                            String facebook;
                            if (statement.isNull(7)) {
                                facebook = null;
                            } else {
                                facebook = statement.getText(7);
                            }
                            String twitter;
                            if (statement.isNull(8)) {
                                twitter = null;
                            } else {
                                twitter = statement.getText(8);
                            }
                            String instagram;
                            if (statement.isNull(9)) {
                                instagram = null;
                            } else {
                                instagram = statement.getText(9);
                            }
                            String website;
                            if (statement.isNull(10)) {
                                website = null;
                            } else {
                                website = statement.getText(10);
                            }
                            Integer groupId;
                            if (statement.isNull(11)) {
                                groupId = null;
                            } else {
                                groupId = Integer.valueOf((int) statement.getLong(11));
                            }
                            Integer typeId;
                            if (statement.isNull(12)) {
                                typeId = null;
                            } else {
                                typeId = Integer.valueOf((int) statement.getLong(12));
                            }
                            Integer stageId;
                            if (statement.isNull(13)) {
                                stageId = null;
                            } else {
                                stageId = Integer.valueOf((int) statement.getLong(13));
                            }
                            Annotation annotation = new Annotation(id, coordinate, title, image, content, menuImage, icon, facebook, twitter, instagram, website, groupId, typeId, stageId);
                            Long typeKey;
                            if (statement.isNull(12)) {
                                typeKey = null;
                            } else {
                                typeKey = Long.valueOf(statement.getLong(12));
                            }
                            AnnotationType annotationType = null;
                            if (typeKey != null) {
                                annotationType = (AnnotationType) types.get(typeKey.longValue());
                            }
                            Long groupKey;
                            if (statement.isNull(11)) {
                                groupKey = null;
                            } else {
                                groupKey = Long.valueOf(statement.getLong(11));
                            }
                            list.add(new AnnotationWithGroup(annotation, annotationType, groupKey != null ? (AnnotationGroup) groups.get(groupKey.longValue()) : null));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate', but it was NULL.");
                        }
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Replaces the value under each id key with an AnnotationGroup built from the columns id,
     * value, sort and label. An id with no matching row keeps its previous value.
     */
    public final void loadGroups(DatabaseConnection databaseConnection, LongKeyMap longKeyMap) {
        if (longKeyMap.isEmpty()) {
            return;
        }
        // Unlike the annotation loaders, this passes false as the second argument to
        // forEachChunked.
        if (longKeyMap.size() > 999) {
            LongKeyMap.forEachChunked(longKeyMap, false, new AnnotationChunkLoader(this, databaseConnection, 2));
            return;
        }
        StringBuilder builder = MessageFormatter.newBuilder("SELECT `id`,`value`,`sort`,`label` FROM `annotationGroups` WHERE `id` IN (");
        PlaceholderUtil.appendPlaceholders(longKeyMap.size(), builder);
        builder.append(")");
        DatabaseStatement statement = databaseConnection.prepare(builder.toString());
        int argIndex = 1;
        for (int i = 0; i < longKeyMap.size(); i++) {
            statement.bindLong(argIndex, longKeyMap.keyAt(i));
            argIndex++;
        }
        try {
            // The id column is found by name, and the method returns early if it is missing. The
            // constructor call below still reads columns by position.
            int columnIndex = CatchKt.columnIndexOf(statement, "id");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                long id = statement.getLong(columnIndex);
                // Only ids that are already keys are written, so the query result cannot add new
                // keys to the map.
                if (longKeyMap.containsKey(id)) {
                    longKeyMap.put(id, new AnnotationGroup((int) statement.getLong(0), statement.getText(1), (int) statement.getLong(2), statement.getText(3)));
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Works like loadGroups for the annotationTypes table. It replaces each id key's value with an
     * AnnotationType built from the columns id, value and label.
     */
    public final void loadTypes(DatabaseConnection databaseConnection, LongKeyMap longKeyMap) {
        if (longKeyMap.isEmpty()) {
            return;
        }
        if (longKeyMap.size() > 999) {
            LongKeyMap.forEachChunked(longKeyMap, false, new AnnotationChunkLoader(this, databaseConnection, 1));
            return;
        }
        StringBuilder builder = MessageFormatter.newBuilder("SELECT `id`,`value`,`label` FROM `annotationTypes` WHERE `id` IN (");
        PlaceholderUtil.appendPlaceholders(longKeyMap.size(), builder);
        builder.append(")");
        DatabaseStatement statement = databaseConnection.prepare(builder.toString());
        int argIndex = 1;
        for (int i = 0; i < longKeyMap.size(); i++) {
            statement.bindLong(argIndex, longKeyMap.keyAt(i));
            argIndex++;
        }
        try {
            int columnIndex = CatchKt.columnIndexOf(statement, "id");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                long id = statement.getLong(columnIndex);
                if (longKeyMap.containsKey(id)) {
                    // Column 1 (value) and column 2 (label) are read as text in that order.
                    longKeyMap.put(id, new AnnotationType((int) statement.getLong(0), statement.getText(1), statement.getText(2)));
                }
            }
        } finally {
            statement.close();
        }
    }
}
