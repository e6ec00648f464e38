/*
 * Reads schedule rows from a Room SQLite database into entity objects, and writes day rows back.
 * Each load method takes a connection and a key map, builds an `IN (...)` query with one
 * placeholder per key, binds the keys, and hands the built entities back to that map; key sets
 * above 999 go to `y2a.U` with a `RelationFetcher` instead. `loadPerformancesWithArtists` is the
 * composite path: it gathers day, stage and performance ids, calls four other loaders, then
 * assembles `EventItem`s; `loadArtistsWithFavorites` likewise calls `loadFavorites`. Each day
 * write method runs its whole list in one transaction.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Artist;
import com.syvinor.uwcore.ktx.database.entities.Day;
import com.syvinor.uwcore.ktx.database.entities.Favorite;
import com.syvinor.uwcore.ktx.database.entities.Performance;
import com.syvinor.uwcore.ktx.database.entities.Scheduled;
import com.syvinor.uwcore.ktx.database.entities.Stage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ScheduleLoader extends DaySyncer {
    /**
     * Used both to open the connection for `selectDaysAsync` and to compile and run the
     * transactional day writes.
     */
    public final androidx.room.RoomDatabase database;

    public final IntLock artistMutex;

    public final IntLock performanceMutex;

    public final IntLock dayMutex;

    public final UpdateAdapter artistLimiter;

    public final UpdateAdapter performanceLimiter;

    public ScheduleLoader(androidx.room.RoomDatabase database) {
        this.database = database;

        this.artistMutex = new IntLock(1);
        this.performanceMutex = new IntLock(2);
        this.dayMutex = new IntLock(3);


        this.artistLimiter = new UpdateAdapter(2);
        this.performanceLimiter = new UpdateAdapter(3);
    }

    /**
     * Reads artists through the `performanceToArtists` junction and appends an `ArtistFavorite` to
     * the list held under each performance id. It reads the result twice: the first pass gathers
     * artist ids so `loadFavorites` can resolve them in one query, and the second pass builds the
     * items.
     */
    public final void loadArtistsWithFavorites(cz6 connection, mv4 map) {
        if (map.e()) {
            return;
        }

        // 999 matches SQLite's classic limit on host parameters in one statement, and this query
        // binds one parameter per key, so larger key sets cannot go in a single `IN` list.
        if (map.i() > 999) {
            // Too many keys for one query: fetch in chunks
            y2a.U(map, true, new RelationFetcher(this, connection, 5));

            return;
        }

        StringBuilder stringBuilder = MessageFormatter.newBuilder(
                "SELECT `ArtistWithFavorite`.`id` AS `id`,`ArtistWithFavorite`.`appleMusic` AS `appleMusic`,`ArtistWithFavorite`.`facebook` AS `facebook`,`ArtistWithFavorite`.`image` AS `image`,`ArtistWithFavorite`.`instagram` AS `instagram`,`ArtistWithFavorite`.`logo` AS `logo`,`ArtistWithFavorite`.`name` AS `name`,`ArtistWithFavorite`.`soundcloud` AS `soundcloud`,`ArtistWithFavorite`.`spotify` AS `spotify`,`ArtistWithFavorite`.`twitter` AS `twitter`,`ArtistWithFavorite`.`videoId` AS `videoId`,`ArtistWithFavorite`.`website` AS `website`,`ArtistWithFavorite`.`youtube` AS `youtube`,_junction.`performanceId` FROM `performanceToArtists` AS _junction INNER JOIN `ArtistWithFavorite` ON (_junction.`artistId` = `ArtistWithFavorite`.`id`) WHERE _junction.`performanceId` IN ("
        );
        // The placeholder count must equal the number of keys bound below, or the statement fails
        // when it is prepared or bound.
        PlaceholderUtil.appendPlaceholders(map.i(), stringBuilder);
        stringBuilder.append(")");

        String sql = stringBuilder.toString();
        iz6 statement = connection.w0(sql);

        int itemCount = map.i();
        // SQL parameters are numbered from 1, so parameter n takes the key at index n-1.
        int parameterIndex = 1;

        for (int index = 0; index < itemCount; index++) {
            long _key = map.f(index);

            statement.f(parameterIndex, _key);
            parameterIndex++;
        }

        try {
            // Fixed position of `_junction.performanceId` in the select list: id is column 0, the
            // twelve artist columns are 1 to 12, and the junction key is 13.
            final int key_column_index = 13;
            mv4 relation_map = new mv4(null);

            // First pass: only the artist id in column 0 is needed, and it is registered with a
            // null value for `loadFavorites` to resolve.
            while (statement.r0()) {
                relation_map.g(statement.getLong(0), null);
            }

            // Without the reset, the second loop would start past the last row and build nothing.
            statement.reset();

            // Must run between the passes, because the second pass reads each artist's favorite
            // out of `relation_map`.
            loadFavorites(connection, relation_map);

            while (statement.r0()) {
                // A row whose performance id has no list in the caller's map is skipped rather
                // than failing.
                List _collection = (List) map.c(statement.getLong(key_column_index));

                if (_collection != null) {
                    Artist _item1;
                    // Only `name` (column 6) is read without a null check. Every other text column
                    // becomes null when the database value is NULL.
                    _item1 = new Artist((int) statement.getLong(0), statement.isNull(1) ? null : statement.g0(1), statement.isNull(2) ? null : statement.g0(2), statement.isNull(3) ? null : statement.g0(3), statement.isNull(4) ? null : statement.g0(4), statement.isNull(5) ? null : statement.g0(5), statement.g0(6), statement.isNull(7) ? null : statement.g0(7), statement.isNull(8) ? null : statement.g0(8), statement.isNull(9) ? null : statement.g0(9), statement.isNull(10) ? null : statement.g0(10), statement.isNull(11) ? null : statement.g0(11), statement.isNull(12) ? null : statement.g0(12));

                    // The favorite is looked up by the artist id, not by the performance id, so an
                    // artist listed under several performances gets the same favorite entry in
                    // each.
                    ArtistFavorite _item = new ArtistFavorite(_item1, (Favorite) relation_map.c(statement.getLong(0)));
                    _collection.add(_item);
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Builds an `EventItem` for every performance whose `dayId` is a key in the map, and appends
     * it to that day's list. The day, stage, artists and scheduled state come from four other
     * loaders. All four must have finished before the second pass over the rows reads their maps.
     */
    public final void loadPerformancesWithArtists(cz6 connection, mv4 map) {
        if (map.e()) {
            return;
        }

        if (map.i() > 999) {
            // Delegated in chunks just as in the artist loader, with a different `RelationFetcher`
            // tag.
            y2a.U(map, true, new RelationFetcher(this, connection, 3));

            return;
        }

        StringBuilder stringBuilder = MessageFormatter.newBuilder(
                "SELECT `id`,`artistType`,`content`,`endTime`,`image`,`livesetName`,`name`,`sort`,`startTime`,`youtubeId`,`dayId`,`stageId` FROM `PerformanceWithArtists` WHERE `dayId` IN ("
        );
        PlaceholderUtil.appendPlaceholders(map.i(), stringBuilder);
        stringBuilder.append(")");

        String sql = stringBuilder.toString();
        iz6 statement = connection.w0(sql);

        int itemCount = map.i();
        int parameterIndex = 1;

        for (int index = 0; index < itemCount; index++) {
            long _key = map.f(index);

            statement.f(parameterIndex, _key);
            parameterIndex++;
        }

        try {
            // The grouping key is found by column name. If the lookup yields -1, nothing is
            // appended and the `finally` block still closes the statement.
            final int key_column_index = lw6.M(statement, "dayId");

            if (key_column_index == -1) {
                return;
            }

            mv4 days_map = new mv4(null);
            mv4 stages_map = new mv4(null);
            mv4 artists_map = new mv4(null);
            mv4 scheduled_map = new mv4(null);

            // First pass: collect the keys for each related table from every row, before any
            // related query runs.
            while (statement.r0()) {
                Long _tmpKey;

                // `dayId` (column 10) and `stageId` (column 11) are nullable. A NULL key is never
                // requested, so that performance later gets a null day or stage.
                if (statement.isNull(10)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = statement.getLong(10);
                }

                if (_tmpKey != null) {
                    days_map.g(_tmpKey, null);
                }

                if (statement.isNull(11)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = statement.getLong(11);
                }

                if (_tmpKey != null) {
                    stages_map.g(_tmpKey, null);
                }

                // Each performance id gets its own empty list, which `loadArtistsWithFavorites`
                // fills by matching the junction's `performanceId`.
                _tmpKey = statement.getLong(0);

                if (!artists_map.b(_tmpKey)) {
                    artists_map.g(_tmpKey, new ArrayList());
                }

                scheduled_map.g(statement.getLong(0), null);
            }

            statement.reset();

            // The order among these four calls does not matter, but all of them must come after
            // the reset and before the second loop.
            loadDays(connection, days_map);
            loadStages(connection, stages_map);
            loadArtistsWithFavorites(connection, artists_map);
            loadScheduled(connection, scheduled_map);

            // Second pass: rebuild each row and attach the related objects collected above.
            while (statement.r0()) {
                Long _tmpKey;

                if (statement.isNull(key_column_index)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = statement.getLong(key_column_index);
                }

                if (_tmpKey != null) {
                    long _tmpKey1 = _tmpKey;
                    List _collection = (List) map.c(_tmpKey1);

                    if (_collection != null) {
                        Performance _item1;
                        final String _tmp;
                        _tmp = statement.isNull(2) ? null : statement.g0(2);

                        final Date _tmp_1;
                        final Long _tmp_2;

                        if (statement.isNull(3)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = statement.getLong(3);
                        }

                        // Time columns hold epoch milliseconds. A NULL column stays a null `Date`
                        // rather than becoming a zero timestamp.
                        _tmp_1 = _tmp_2 != null ? new Date(_tmp_2) : null;

                        final String _tmp_3;
                        _tmp_3 = statement.isNull(4) ? null : statement.g0(4);

                        final String _tmp_4;
                        _tmp_4 = statement.isNull(5) ? null : statement.g0(5);

                        final Date _tmp_5;
                        final Long _tmp_6;

                        if (statement.isNull(8)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = statement.getLong(8);
                        }

                        _tmp_5 = _tmp_6 != null ? new Date(_tmp_6) : null;

                        final String _tmp_7;
                        _tmp_7 = statement.isNull(9) ? null : statement.g0(9);

                        // Column-to-argument mapping: id 0, artistType 1, content 2, the column-3
                        // date, image 4, livesetName 5, name 6 (never null-checked), sort 7, the
                        // column-8 date, youtubeId 9, dayId 10, stageId 11.
                        _item1 = new Performance((int) statement.getLong(0), (int) statement.getLong(1), _tmp, _tmp_1, _tmp_3, _tmp_4, statement.g0(6), (int) statement.getLong(7), _tmp_5, _tmp_7, statement.isNull(10) ? null : (int) statement.getLong(10), statement.isNull(11) ? null : (int) statement.getLong(11));

                        Day _tmpDay = null;

                        Long _tmpKey_1;

                        if (statement.isNull(10)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = statement.getLong(10);
                        }

                        if (_tmpKey_1 != null) {
                            long _tmpKey_2 = _tmpKey_1;
                            Day _tmpDay_1 = (Day) days_map.c(_tmpKey_2);
                            _tmpDay = _tmpDay_1;
                        }

                        Stage _tmpStage = null;

                        Long _tmpKey_3;

                        if (statement.isNull(11)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = statement.getLong(11);
                        }

                        if (_tmpKey_3 != null) {
                            long _tmpKey_4 = _tmpKey_3;
                            Stage _tmpStage_1 = (Stage) stages_map.c(_tmpKey_4);
                            _tmpStage = _tmpStage_1;
                        }

                        Object _tmpArtists = artists_map.c(statement.getLong(0));

                        // Every row's id was seeded with a list in the first pass, so this only
                        // throws if the map no longer holds that list.
                        if (_tmpArtists == null) {
                            throw new IllegalStateException("Required value was null.");
                        }

                        List _tmpArtistWithFavoriteList = (List) _tmpArtists;

                        // Unlike the artist list, the scheduled entry is passed on as-is, with no
                        // null check.
                        Scheduled _tmpScheduled = (Scheduled) scheduled_map.c(statement.getLong(0));

                        EventItem _item = new EventItem(_item1, _tmpDay, _tmpStage, _tmpArtistWithFavoriteList, _tmpScheduled);
                        _collection.add(_item);
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Resolves day ids to `Day` objects by matching the `id` column. Only rows whose key is
     * already present in the map are built.
     */
    public final void loadDays(cz6 connection, mv4 map) {
        if (map.e()) {
            return;
        }

        if (map.i() > 999) {
            y2a.U(map, false, new RelationFetcher(this, connection, 6));

            return;
        }

        StringBuilder stringBuilder = MessageFormatter.newBuilder("SELECT `id`,`date`,`startTime`,`endTime` FROM `days` WHERE `id` IN (");
        PlaceholderUtil.appendPlaceholders(map.i(), stringBuilder);
        stringBuilder.append(")");

        String sql = stringBuilder.toString();
        iz6 statement = connection.w0(sql);

        int itemCount = map.i();
        int parameterIndex = 1;

        for (int index = 0; index < itemCount; index++) {
            long _key = map.f(index);

            statement.f(parameterIndex, _key);
            parameterIndex++;
        }

        try {
            // Found by name even though `id` is column 0 here; if the lookup yields -1, the map is
            // left unchanged.
            int key_column_index = lw6.M(statement, "id");

            if (key_column_index == -1) {
                return;
            }

            while (statement.r0()) {
                long _key = statement.getLong(key_column_index);

                // Guards against building entities for keys the caller did not ask for.
                if (map.b(_key)) {
                    Day _item;

                    Date _field;
                    Long _tmp;

                    if (statement.isNull(1)) {
                        _tmp = null;
                    } else {
                        _tmp = statement.getLong(1);
                    }

                    _field = _tmp != null ? new Date(_tmp) : null;

                    // `date` is required: a NULL date column aborts the whole load with this
                    // exception, and the statement is still closed.
                    if (_field == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }

                    Date _field_1;
                    Long _tmp_1;

                    if (statement.isNull(2)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = statement.getLong(2);
                    }

                    _field_1 = _tmp_1 != null ? new Date(_tmp_1) : null;

                    Date _field_2;
                    Long _tmp_2;

                    if (statement.isNull(3)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = statement.getLong(3);
                    }

                    if (_tmp_2 != null) {
                        _field_2 = new Date(_tmp_2);
                    } else {
                        _field_2 = null;
                    }

                    // Example: a row (4, 1700000000000, NULL, NULL) becomes a `Day` with id 4,
                    // that date, and no start or end time.
                    _item = new Day((int) statement.getLong(0), _field, _field_1, _field_2);
                    map.g(_key, _item);
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Resolves artist ids to `Favorite` rows, matching on `artistId` rather than on the favorite's
     * own id.
     */
    public final void loadFavorites(cz6 connection, mv4 map) {
        if (map.e()) {
            return;
        }

        if (map.i() > 999) {
            y2a.U(map, false, new RelationFetcher(this, connection, 2));

            return;
        }

        StringBuilder stringBuilder = MessageFormatter.newBuilder("SELECT `id`,`isActive`,`artistId` FROM `favorites` WHERE `artistId` IN (");
        PlaceholderUtil.appendPlaceholders(map.i(), stringBuilder);
        stringBuilder.append(")");

        String sql = stringBuilder.toString();
        iz6 statement = connection.w0(sql);

        int itemCount = map.i();
        int parameterIndex = 1;

        for (int index = 0; index < itemCount; index++) {
            long _key = map.f(index);

            statement.f(parameterIndex, _key);
            parameterIndex++;
        }

        try {
            int key_column_index = lw6.M(statement, "artistId");

            if (key_column_index == -1) {
                return;
            }

            while (statement.r0()) {
                long _key = statement.getLong(key_column_index);

                if (map.b(_key)) {
                    // `isActive` is stored as an integer; any nonzero value reads as true, so 1 →
                    // true and 0 → false.
                    Favorite _item = new Favorite((int) statement.getLong(0), (int) statement.getLong(1) != 0, (int) statement.getLong(2));
                    map.g(_key, _item);
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Same shape as `loadFavorites`, but matches `scheduled` rows by `performanceId`.
     */
    public final void loadScheduled(cz6 connection, mv4 map) {
        if (map.e()) {
            return;
        }

        if (map.i() > 999) {
            y2a.U(map, false, new RelationFetcher(this, connection, 0));

            return;
        }

        // `isActive` is read the same way as in favorites: nonzero means true.
        StringBuilder stringBuilder = MessageFormatter.newBuilder("SELECT `id`,`isActive`,`performanceId` FROM `scheduled` WHERE `performanceId` IN (");
        PlaceholderUtil.appendPlaceholders(map.i(), stringBuilder);
        stringBuilder.append(")");

        String sql = stringBuilder.toString();
        iz6 statement = connection.w0(sql);

        int itemCount = map.i();
        int parameterIndex = 1;

        for (int index = 0; index < itemCount; index++) {
            long _key = map.f(index);

            statement.f(parameterIndex, _key);
            parameterIndex++;
        }

        try {
            int key_column_index = lw6.M(statement, "performanceId");

            if (key_column_index == -1) {
                return;
            }

            while (statement.r0()) {
                long _key = statement.getLong(key_column_index);

                if (map.b(_key)) {
                    Scheduled _item = new Scheduled((int) statement.getLong(0), (int) statement.getLong(1) != 0, (int) statement.getLong(2));
                    map.g(_key, _item);
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Resolves stage ids to `Stage` objects, matching on the `id` column.
     */
    public final void loadStages(cz6 connection, mv4 map) {
        if (map.e()) {
            return;
        }

        if (map.i() > 999) {
            y2a.U(map, false, new RelationFetcher(this, connection, 1));

            return;
        }

        StringBuilder stringBuilder = MessageFormatter.newBuilder("SELECT `id`,`content`,`image`,`name`,`sort`,`subtitle`,`year` FROM `stages` WHERE `id` IN (");
        PlaceholderUtil.appendPlaceholders(map.i(), stringBuilder);
        stringBuilder.append(")");

        String sql = stringBuilder.toString();
        iz6 statement = connection.w0(sql);

        int itemCount = map.i();
        int parameterIndex = 1;

        for (int index = 0; index < itemCount; index++) {
            long _key = map.f(index);

            statement.f(parameterIndex, _key);
            parameterIndex++;
        }

        try {
            int key_column_index = lw6.M(statement, "id");

            if (key_column_index == -1) {
                return;
            }

            while (statement.r0()) {
                long _key = statement.getLong(key_column_index);

                if (map.b(_key)) {
                    // `name` (3), `sort` (4) and `year` (6) are read without null checks, while
                    // content, image and subtitle may be null.
                    Stage _item = new Stage((int) statement.getLong(0), statement.isNull(1) ? null : statement.g0(1), statement.isNull(2) ? null : statement.g0(2), statement.g0(3), (int) statement.getLong(4), statement.isNull(5) ? null : statement.g0(5), (int) statement.getLong(6));
                    map.g(_key, _item);
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Appends the stages linked to each day through the `dayToStage` junction. It needs a single
     * pass, because a `Stage` pulls in no further relations.
     */
    public final void loadStagesWithDays(cz6 connection, mv4 map) {
        if (map.e()) {
            return;
        }

        if (map.i() > 999) {
            y2a.U(map, true, new RelationFetcher(this, connection, 4));

            return;
        }

        StringBuilder stringBuilder = MessageFormatter.newBuilder(
                "SELECT `stages`.`id` AS `id`,`stages`.`content` AS `content`,`stages`.`image` AS `image`,`stages`.`name` AS `name`,`stages`.`sort` AS `sort`,`stages`.`subtitle` AS `subtitle`,`stages`.`year` AS `year`,_junction.`dayId` FROM `dayToStage` AS _junction INNER JOIN `stages` ON (_junction.`stageId` = `stages`.`id`) WHERE _junction.`dayId` IN ("
        );
        PlaceholderUtil.appendPlaceholders(map.i(), stringBuilder);
        stringBuilder.append(")");

        String sql = stringBuilder.toString();
        iz6 statement = connection.w0(sql);

        int itemCount = map.i();
        int parameterIndex = 1;

        for (int index = 0; index < itemCount; index++) {
            long _key = map.f(index);

            statement.f(parameterIndex, _key);
            parameterIndex++;
        }

        try {
            // `_junction.dayId` follows the seven stage columns (0 to 6), so it sits at position
            // 7.
            final int key_column_index = 7;

            while (statement.r0()) {
                long _tmpKey = statement.getLong(key_column_index);
                List _collection = (List) map.c(_tmpKey);

                if (_collection != null) {
                    Stage _relation = new Stage((int) statement.getLong(0), statement.isNull(1) ? null : statement.g0(1), statement.isNull(2) ? null : statement.g0(2), statement.g0(3), (int) statement.getLong(4), statement.isNull(5) ? null : statement.g0(5), (int) statement.getLong(6));
                    _collection.add(_relation);
                }
            }
        } finally {
            statement.close();
        }
    }
    /**
     * All stored days, oldest first.
     */
    @Override
    public final Object selectDaysAsync(kotlin.coroutines.Continuation<? super List<Day>> continuation) {
        // Opens its own connection from the open helper and reads on the calling thread. The list
        // is returned directly, without suspending.
        iz6 statement = new cz6(database.getOpenHelper().getWritableDatabase()).w0("SELECT `id`,`date`,`startTime`,`endTime` FROM `days` ORDER BY `date`");
        try {
            List<Day> days = new ArrayList<>();
            while (statement.r0()) {
                // Unlike `loadDays`, the `date` column is read without a null check; only the
                // start and end columns are tested for NULL.
                days.add(new Day((int) statement.getLong(0), new Date(statement.getLong(1)), statement.isNull(2) ? null : new Date(statement.getLong(2)), statement.isNull(3) ? null : new Date(statement.getLong(3))));
            }
            return days;
        } finally {
            statement.close();
        }
    }

    /**
     * Days from the server carry no id, so each one updates the stored day of the same date.
     */
    @Override
    public final Object updateDays(List<Day> days, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // For an update, the parameters bind as startTime → 1, endTime → 2, and date → 3 as the
        // WHERE key.
        writeDays("UPDATE `days` SET `startTime` = ?,`endTime` = ? WHERE `date` = ?", days, false);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object insertDays(List<Day> days, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // `id` is not in the column list, so any id carried by the `Day` objects is ignored on
        // insert.
        writeDays("INSERT INTO `days` (`date`,`startTime`,`endTime`) VALUES (?,?,?)", days, true);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Days the server no longer lists are removed.
     */
    @Override
    public final Object markDaysOutOfSync(List<Day> days, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // One compiled DELETE is reused for every day, with parameter 1 rebound each time. An
        // empty list commits a transaction that changes nothing.
        androidx.sqlite.db.SupportSQLiteStatement statement = null;
        database.beginTransaction();
        try {
            statement = database.compileStatement("DELETE FROM `days` WHERE `id` = ?");
            for (Day day : days) {
                statement.bindLong(1, day.getId());
                statement.executeUpdateDelete();
            }
            // Reached only if every delete succeeded. If any one throws, `endTransaction` runs
            // without this mark and the whole batch is rolled back.
            database.setTransactionSuccessful();
        } finally {
            if (statement != null) {
                // The statement is closed before `endTransaction`, and a close failure cannot skip
                // ending the transaction.
                closeQuietly(statement);
            }
            database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
    }

    // Binds date first for an insert, last (as the key) for an update.
    private void writeDays(String sql, List<Day> days, boolean dateFirst) {
        androidx.sqlite.db.SupportSQLiteStatement statement = null;
        database.beginTransaction();
        try {
            statement = database.compileStatement(sql);
            for (Day day : days) {
                // Example with an insert: date binds at 1, startTime at 2 and endTime at 3. When a
                // time is missing, `bindNull` still uses up its slot, so later values keep their
                // positions.
                int index = 1;
                if (dateFirst) {
                    statement.bindLong(index++, day.getDate().getTime());
                }
                if (day.getStartTime() == null) {
                    statement.bindNull(index++);
                } else {
                    statement.bindLong(index++, day.getStartTime().getTime());
                }
                if (day.getEndTime() == null) {
                    statement.bindNull(index++);
                } else {
                    statement.bindLong(index++, day.getEndTime().getTime());
                }
                if (!dateFirst) {
                    // After the two time binds, `index` is 3, which is the WHERE `date`
                    // placeholder of the update SQL.
                    statement.bindLong(index, day.getDate().getTime());
                }
                // Used for both INSERT and UPDATE. The affected-row count is ignored, so an update
                // that matches no stored date passes silently.
                statement.executeUpdateDelete();
            }
            // As with deletes, the list is all-or-nothing: one failing row rolls back every row
            // written before it.
            database.setTransactionSuccessful();
        } finally {
            if (statement != null) {
                closeQuietly(statement);
            }
            database.endTransaction();
        }
    }

    /**
     * Swallows only `IOException` from `close`, so cleanup in a `finally` block cannot replace an
     * exception already in flight.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (java.io.IOException ignored) {
        }
    }
}
