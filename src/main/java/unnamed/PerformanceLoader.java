/*
 * Loads performance rows from the database handle it is applied to and returns them as a list of
 * EventItem, each carrying its Performance with its Day, Stage, artist list and Scheduled row. A
 * queryType of 0 reads only performances joined to an active scheduled row, and any other value
 * reads every performance ordered by name. Both branches read the statement twice: a first pass
 * gathers related keys into four mv4 instances, the LineupRepository loaders run over them, and a
 * second pass builds the items from the same rows. The statement is closed both on normal return
 * and on any thrown Throwable.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Day;
import com.syvinor.uwcore.ktx.database.entities.Performance;
import com.syvinor.uwcore.ktx.database.entities.Scheduled;
import com.syvinor.uwcore.ktx.database.entities.Stage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PerformanceLoader implements Function1 {

    /**
     * Only 0 is tested, so every other value, including negatives, takes the default branch.
     */
    public final int queryType;

    /**
     * Supplies the four batch loaders that run between the two passes.
     */
    public final LineupRepository relationLoader;

    public PerformanceLoader(LineupRepository artistRelationLoader, int queryType) {
        this.queryType = queryType;
        this.relationLoader = artistRelationLoader;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.queryType) {
            case 0: {
                LineupRepository artistRelationLoader = this.relationLoader;
                cz6 db = (cz6) obj;
                // This is an inner join on isActive = 1 with no ORDER BY. A performance without an
                // active scheduled row is left out, one with several appears once per such row,
                // and row order is left to the database.
                iz6 statement = db.w0("SELECT performances.* FROM performances INNER JOIN scheduled ON scheduled.performanceId = performances.id AND scheduled.isActive = 1");
                try {
                    // Column positions are found once by name and reused for every row in both
                    // passes.
                    int idIndex = lw6.N(statement, "id");
                    int artistTypeIndex = lw6.N(statement, "artistType");
                    int contentIndex = lw6.N(statement, "content");
                    int endTimeIndex = lw6.N(statement, "endTime");
                    int imageIndex = lw6.N(statement, "image");
                    int livesetNameIndex = lw6.N(statement, "livesetName");
                    int nameIndex = lw6.N(statement, "name");
                    int sortIndex = lw6.N(statement, "sort");
                    int startTimeIndex = lw6.N(statement, "startTime");
                    int youtubeIdIndex = lw6.N(statement, "youtubeId");
                    int dayIdIndex = lw6.N(statement, "dayId");
                    int stageIdIndex = lw6.N(statement, "stageId");
                    // These four receive the day, stage, artist-list and scheduled keys. The
                    // loaders below are given them, and the second pass reads values back from
                    // them by key.
                    mv4 days = new mv4(null);
                    mv4 stages = new mv4(null);
                    mv4 artists = new mv4(null);
                    mv4 scheduledItems = new mv4(null);
                    // First pass collects the keys of the related rows
                    while (statement.r0()) {
                        // A null dayId or stageId is not registered, so only present foreign keys
                        // reach the loaders.
                        Long dayId = statement.isNull(dayIdIndex) ? null : Long.valueOf(statement.getLong(dayIdIndex));
                        if (dayId != null) {
                            days.g(dayId, null);
                        }
                        Long stageId = statement.isNull(stageIdIndex) ? null : Long.valueOf(statement.getLong(stageIdIndex));
                        if (stageId != null) {
                            stages.g(stageId, null);
                        }
                        long performanceId = statement.getLong(idIndex);
                        // The b check keeps the first list registered for an id. In case 0, a
                        // performance repeated by two active scheduled rows therefore gets one
                        // list, shared by both EventItems built for it.
                        if (!artists.b(performanceId)) {
                            artists.g(performanceId, new ArrayList());
                        }
                        // Keyed by performance id rather than by a scheduled id, so the Scheduled
                        // later attached to an item is looked up by its performance id.
                        scheduledItems.g(statement.getLong(idIndex), null);
                    }
                    // Rewinds the statement so the second loop steps through the same rows again.
                    // The loads sit between the passes so each loader is called once with all the
                    // gathered keys.
                    statement.reset();
                    artistRelationLoader.loadDays(db, days);
                    artistRelationLoader.loadStages(db, stages);
                    artistRelationLoader.loadArtistsWithFavorites(db, artists);
                    artistRelationLoader.loadScheduled(db, scheduledItems);
                    ArrayList arrayList = new ArrayList();
                    // Second pass builds the items with their loaded relations
                    while (statement.r0()) {
                        // Long columns are narrowed with (int) casts, so ids or sort values beyond
                        // the int range are truncated. Nullable columns become null, and endTime
                        // and startTime become Date values from their stored long. The name column
                        // is read with no null check.
                        Performance performance = new Performance((int) statement.getLong(idIndex), (int) statement.getLong(artistTypeIndex), statement.isNull(contentIndex) ? null : statement.g0(contentIndex), statement.isNull(endTimeIndex) ? null : new Date(statement.getLong(endTimeIndex)), statement.isNull(imageIndex) ? null : statement.g0(imageIndex), statement.isNull(livesetNameIndex) ? null : statement.g0(livesetNameIndex), statement.g0(nameIndex), (int) statement.getLong(sortIndex), statement.isNull(startTimeIndex) ? null : new Date(statement.getLong(startTimeIndex)), statement.isNull(youtubeIdIndex) ? null : statement.g0(youtubeIdIndex), statement.isNull(dayIdIndex) ? null : Integer.valueOf((int) statement.getLong(dayIdIndex)), statement.isNull(stageIdIndex) ? null : Integer.valueOf((int) statement.getLong(stageIdIndex)));
                        Long dayKey = statement.isNull(dayIdIndex) ? null : Long.valueOf(statement.getLong(dayIdIndex));
                        // A null dayId or stageId gives a null Day or Stage without any lookup.
                        Day day = dayKey != null ? (Day) days.c(dayKey.longValue()) : null;
                        Long stageKey = statement.isNull(stageIdIndex) ? null : Long.valueOf(statement.getLong(stageIdIndex));
                        Stage stage = stageKey != null ? (Stage) stages.c(stageKey.longValue()) : null;
                        List list = (List) artists.c(statement.getLong(idIndex));
                        // Unlike the other relations, the artist list is required. A null lookup
                        // throws IllegalStateException, and the catch below closes the statement
                        // before rethrowing.
                        if (list == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        // Items are appended in the statement's row order, so the result keeps the
                        // query order.
                        arrayList.add(new EventItem(performance, day, stage, list, (Scheduled) scheduledItems.c(statement.getLong(idIndex))));
                    }
                    statement.close();
                    return arrayList;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
            default: {
                LineupRepository artistRelationLoader = this.relationLoader;
                cz6 db = (cz6) obj;
                // Same two-pass build as case 0, but over every performance, sorted by name
                // ascending. Only the SQL differs between the two branches.
                iz6 statement = db.w0("SELECT * FROM performances ORDER BY name ASC");
                try {
                    int idIndex = lw6.N(statement, "id");
                    int artistTypeIndex = lw6.N(statement, "artistType");
                    int contentIndex = lw6.N(statement, "content");
                    int endTimeIndex = lw6.N(statement, "endTime");
                    int imageIndex = lw6.N(statement, "image");
                    int livesetNameIndex = lw6.N(statement, "livesetName");
                    int nameIndex = lw6.N(statement, "name");
                    int sortIndex = lw6.N(statement, "sort");
                    int startTimeIndex = lw6.N(statement, "startTime");
                    int youtubeIdIndex = lw6.N(statement, "youtubeId");
                    int dayIdIndex = lw6.N(statement, "dayId");
                    int stageIdIndex = lw6.N(statement, "stageId");
                    mv4 days = new mv4(null);
                    mv4 stages = new mv4(null);
                    mv4 artists = new mv4(null);
                    mv4 scheduledItems = new mv4(null);
                    // First pass collects the keys of the related rows
                    while (statement.r0()) {
                        Long dayId = statement.isNull(dayIdIndex) ? null : Long.valueOf(statement.getLong(dayIdIndex));
                        if (dayId != null) {
                            days.g(dayId, null);
                        }
                        Long stageId = statement.isNull(stageIdIndex) ? null : Long.valueOf(statement.getLong(stageIdIndex));
                        if (stageId != null) {
                            stages.g(stageId, null);
                        }
                        long performanceId = statement.getLong(idIndex);
                        if (!artists.b(performanceId)) {
                            artists.g(performanceId, new ArrayList());
                        }
                        scheduledItems.g(statement.getLong(idIndex), null);
                    }
                    statement.reset();
                    artistRelationLoader.loadDays(db, days);
                    artistRelationLoader.loadStages(db, stages);
                    artistRelationLoader.loadArtistsWithFavorites(db, artists);
                    artistRelationLoader.loadScheduled(db, scheduledItems);
                    ArrayList arrayList = new ArrayList();
                    // Second pass builds the items with their loaded relations
                    while (statement.r0()) {
                        Performance performance = new Performance((int) statement.getLong(idIndex), (int) statement.getLong(artistTypeIndex), statement.isNull(contentIndex) ? null : statement.g0(contentIndex), statement.isNull(endTimeIndex) ? null : new Date(statement.getLong(endTimeIndex)), statement.isNull(imageIndex) ? null : statement.g0(imageIndex), statement.isNull(livesetNameIndex) ? null : statement.g0(livesetNameIndex), statement.g0(nameIndex), (int) statement.getLong(sortIndex), statement.isNull(startTimeIndex) ? null : new Date(statement.getLong(startTimeIndex)), statement.isNull(youtubeIdIndex) ? null : statement.g0(youtubeIdIndex), statement.isNull(dayIdIndex) ? null : Integer.valueOf((int) statement.getLong(dayIdIndex)), statement.isNull(stageIdIndex) ? null : Integer.valueOf((int) statement.getLong(stageIdIndex)));
                        Long dayKey = statement.isNull(dayIdIndex) ? null : Long.valueOf(statement.getLong(dayIdIndex));
                        Day day = dayKey != null ? (Day) days.c(dayKey.longValue()) : null;
                        Long stageKey = statement.isNull(stageIdIndex) ? null : Long.valueOf(statement.getLong(stageIdIndex));
                        Stage stage = stageKey != null ? (Stage) stages.c(stageKey.longValue()) : null;
                        List list = (List) artists.c(statement.getLong(idIndex));
                        if (list == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        arrayList.add(new EventItem(performance, day, stage, list, (Scheduled) scheduledItems.c(statement.getLong(idIndex))));
                    }
                    statement.close();
                    return arrayList;
                } catch (Throwable e) {
                    statement.close();
                    throw e;
                }
            }
        }
    }
}
