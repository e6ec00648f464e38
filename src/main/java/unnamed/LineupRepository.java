/*
 * Loads lineup rows from a Room database into caller-supplied LongKeyMaps keyed by row id,
 * replacing or filling each map's values with entity objects. Each load method turns the map's
 * keys into one SQL IN query, binds the keys in map order, steps the result rows and writes
 * entities back only under keys the map already holds. Maps with more than 999 keys are handed to
 * LongKeyMap.forEachChunked with a LineupChunkLoader instead of being queried at once.
 * loadArtistsWithFavorites calls loadFavorites on the same connection between its two passes over
 * one statement, so favorites are resolved before artists are paired with them.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Artist;
import com.syvinor.uwcore.ktx.database.entities.Day;
import com.syvinor.uwcore.ktx.database.entities.Favorite;
import com.syvinor.uwcore.ktx.database.entities.Scheduled;
import com.syvinor.uwcore.ktx.database.entities.Stage;

import java.util.Date;
import java.util.List;

public final class LineupRepository extends ScheduleSync {
   public final androidx.room.RoomDatabase database;
   public final IntLock artistsCache;
   public final IntLock daysCache;
   public final IntLock favoritesCache;
   public final IntLock scheduledCache;
   public final UpdateAdapter favoritesByArtist;
   public final UpdateAdapter scheduledByPerformance;

   public LineupRepository(androidx.room.RoomDatabase database) {
      this.database = database;
      // The cache locks and update adapters get fixed integer codes (8 to 11 for the locks, 8 and
      // 9 for the adapters) that are passed straight to their constructors; the codes are not used
      // elsewhere in this class.
      this.artistsCache = new IntLock(8);
      this.daysCache = new IntLock(9);
      this.favoritesCache = new IntLock(10);
      this.scheduledCache = new IntLock(11);
      this.favoritesByArtist = new UpdateAdapter(8);
      this.scheduledByPerformance = new UpdateAdapter(9);
   }

   /**
    * The map is keyed by performance id and each value must be a List; matching artists are
    * appended to that list as ArtistFavorite pairs, so existing list contents are kept. A
    * performance key whose value is null is skipped, and an empty map returns at once without
    * touching the database.
    */
   public final void loadArtistsWithFavorites(DatabaseConnection connection, LongKeyMap map) {
      if (!map.isEmpty()) {
         // With more than 999 keys the query would need more than 999 bound parameters, so the
         // work is split into chunks instead; this loader passes selector 2 and true, unlike the
         // others.
         if (map.size() > 999) {
            LongKeyMap.forEachChunked(map, true, new LineupChunkLoader(this, connection, 2));
         } else {
            StringBuilder queryBuilder = MessageFormatter.newBuilder(
               "SELECT `ArtistWithFavorite`.`id` AS `id`,`ArtistWithFavorite`.`appleMusic` AS `appleMusic`,`ArtistWithFavorite`.`facebook` AS `facebook`,`ArtistWithFavorite`.`image` AS `image`,`ArtistWithFavorite`.`instagram` AS `instagram`,`ArtistWithFavorite`.`logo` AS `logo`,`ArtistWithFavorite`.`name` AS `name`,`ArtistWithFavorite`.`soundcloud` AS `soundcloud`,`ArtistWithFavorite`.`spotify` AS `spotify`,`ArtistWithFavorite`.`twitter` AS `twitter`,`ArtistWithFavorite`.`videoId` AS `videoId`,`ArtistWithFavorite`.`website` AS `website`,`ArtistWithFavorite`.`youtube` AS `youtube`,_junction.`performanceId` FROM `performanceToArtists` AS _junction INNER JOIN `ArtistWithFavorite` ON (_junction.`artistId` = `ArtistWithFavorite`.`id`) WHERE _junction.`performanceId` IN ("
            );
            PlaceholderUtil.appendPlaceholders(map.size(), queryBuilder);
            queryBuilder.append(")");
            DatabaseStatement _stmt = connection.prepare(queryBuilder.toString());
            // SQL parameters are numbered from 1, so the key at map index i is bound to parameter
            // i + 1; for keys 5 and 9, 5 goes to parameter 1 and 9 to parameter 2.
            int _argIndex = 1;
            int count = map.size();

            for (int index = 0; index < count; _argIndex++) {
               _stmt.bindLong(_argIndex, map.keyAt(index));
               index++;
            }

            try {
               // Built with null values only to gather the distinct artist ids; an artist linked
               // to several performances gets one entry here.
               LongKeyMap map_inner = new LongKeyMap(null);

               // first pass collects the artist ids (column 0) for the favorites lookup
               while (_stmt.step()) {
                  long _key = _stmt.getLong(0);
                  map_inner.put(_key, null);
               }

               // Resetting lets the same bound statement be stepped a second time instead of
               // running the query again.
               _stmt.reset();
               // Fills map_inner with one Favorite per artist id that has a row in favorites;
               // artists with no favorite keep a null value, so the pair below gets a null
               // favorite.
               this.loadFavorites(connection, map_inner);

               while (_stmt.step()) {
                  // column 13 is the junction's performanceId
                  long _key = _stmt.getLong(13);
                  List _tmpStageArtistsCollection = (List)map.get(_key);
                  if (_tmpStageArtistsCollection != null) {
                     // Column 6 (name) is read without a null check, unlike the other text
                     // columns, so the row is expected to carry a name.
                     Artist artist = new Artist(
                        (int)_stmt.getLong(0),
                        _stmt.isNull(1) ? null : _stmt.getText(1),
                        _stmt.isNull(2) ? null : _stmt.getText(2),
                        _stmt.isNull(3) ? null : _stmt.getText(3),
                        _stmt.isNull(4) ? null : _stmt.getText(4),
                        _stmt.isNull(5) ? null : _stmt.getText(5),
                        _stmt.getText(6),
                        _stmt.isNull(7) ? null : _stmt.getText(7),
                        _stmt.isNull(8) ? null : _stmt.getText(8),
                        _stmt.isNull(9) ? null : _stmt.getText(9),
                        _stmt.isNull(10) ? null : _stmt.getText(10),
                        _stmt.isNull(11) ? null : _stmt.getText(11),
                        _stmt.isNull(12) ? null : _stmt.getText(12)
                     );
                     Favorite favorite = (Favorite)map_inner.get(_stmt.getLong(0));
                     _tmpStageArtistsCollection.add(new ArtistFavorite(artist, favorite));
                  }
               }
            } finally {
               _stmt.close();
            }
         }
      }
   }

   /**
    * Keys are day ids; each key with a matching row is overwritten with a Day, and keys without a
    * row keep their previous value.
    */
   public final void loadDays(DatabaseConnection connection, LongKeyMap map) {
      if (!map.isEmpty()) {
         if (map.size() > 999) {
            LongKeyMap.forEachChunked(map, false, new LineupChunkLoader(this, connection, 3));
         } else {
            StringBuilder queryBuilder = MessageFormatter.newBuilder("SELECT `id`,`date`,`startTime`,`endTime` FROM `days` WHERE `id` IN (");
            PlaceholderUtil.appendPlaceholders(map.size(), queryBuilder);
            queryBuilder.append(")");
            DatabaseStatement _stmt = connection.prepare(queryBuilder.toString());
            int _argIndex = 1;
            int count = map.size();

            for (int index = 0; index < count; _argIndex++) {
               _stmt.bindLong(_argIndex, map.keyAt(index));
               index++;
            }

            try {
               // If the id column cannot be found the method returns with the map unchanged; the
               // finally block still closes the statement.
               int _cursorIndexOfId = CatchKt.columnIndexOf(_stmt, "id");
               if (_cursorIndexOfId == -1) {
                  return;
               }

               while (_stmt.step()) {
                  long _key = _stmt.getLong(_cursorIndexOfId);
                  if (map.containsKey(_key)) {
                     // Dates are stored as long values passed directly to the Date(long)
                     // constructor. The date column must be non-null, so a null there throws
                     // IllegalStateException and aborts the rest of the load after earlier keys
                     // are already written.
                     Date _tmpDate = _stmt.isNull(1) ? null : new Date(_stmt.getLong(1));
                     if (_tmpDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                     }

                     map.put(
                        _key,
                        new Day(
                           (int)_stmt.getLong(0),
                           _tmpDate,
                           _stmt.isNull(2) ? null : new Date(_stmt.getLong(2)),
                           _stmt.isNull(3) ? null : new Date(_stmt.getLong(3))
                        )
                     );
                  }
               }
            } finally {
               _stmt.close();
            }
         }
      }
   }

   /**
    * Keys are artist ids, not favorite ids. If several favorite rows share an artist id, each one
    * overwrites the previous, so the last row stepped is kept.
    */
   public final void loadFavorites(DatabaseConnection connection, LongKeyMap map) {
      if (!map.isEmpty()) {
         if (map.size() > 999) {
            LongKeyMap.forEachChunked(map, false, new LineupChunkLoader(this, connection, 1));
         } else {
            StringBuilder queryBuilder = MessageFormatter.newBuilder("SELECT `id`,`isActive`,`artistId` FROM `favorites` WHERE `artistId` IN (");
            PlaceholderUtil.appendPlaceholders(map.size(), queryBuilder);
            queryBuilder.append(")");
            DatabaseStatement _stmt = connection.prepare(queryBuilder.toString());
            int _argIndex = 1;
            int count = map.size();

            for (int index = 0; index < count; _argIndex++) {
               _stmt.bindLong(_argIndex, map.keyAt(index));
               index++;
            }

            try {
               int _cursorIndexOfId = CatchKt.columnIndexOf(_stmt, "artistId");
               if (_cursorIndexOfId == -1) {
                  return;
               }

               while (_stmt.step()) {
                  long _key = _stmt.getLong(_cursorIndexOfId);
                  if (map.containsKey(_key)) {
                     // isActive is stored as an integer; any non-zero value reads as true.
                     boolean _tmpIsActive = (int)_stmt.getLong(1) != 0;
                     map.put(_key, new Favorite((int)_stmt.getLong(0), (int)_stmt.getLong(2), _tmpIsActive));
                  }
               }
            } finally {
               _stmt.close();
            }
         }
      }
   }

   /**
    * Keys are performance ids; as with favorites, several rows for one performance leave only the
    * last one stepped in the map.
    */
   public final void loadScheduled(DatabaseConnection connection, LongKeyMap map) {
      if (!map.isEmpty()) {
         if (map.size() > 999) {
            LongKeyMap.forEachChunked(map, false, new LineupChunkLoader(this, connection, 0));
         } else {
            StringBuilder queryBuilder = MessageFormatter.newBuilder("SELECT `id`,`isActive`,`performanceId` FROM `scheduled` WHERE `performanceId` IN (");
            PlaceholderUtil.appendPlaceholders(map.size(), queryBuilder);
            queryBuilder.append(")");
            DatabaseStatement _stmt = connection.prepare(queryBuilder.toString());
            int _argIndex = 1;
            int count = map.size();

            for (int index = 0; index < count; _argIndex++) {
               _stmt.bindLong(_argIndex, map.keyAt(index));
               index++;
            }

            try {
               int _cursorIndexOfId = CatchKt.columnIndexOf(_stmt, "performanceId");
               if (_cursorIndexOfId == -1) {
                  return;
               }

               while (_stmt.step()) {
                  long _key = _stmt.getLong(_cursorIndexOfId);
                  if (map.containsKey(_key)) {
                     boolean _tmpIsActive = (int)_stmt.getLong(1) != 0;
                     map.put(_key, new Scheduled((int)_stmt.getLong(0), (int)_stmt.getLong(2), _tmpIsActive));
                  }
               }
            } finally {
               _stmt.close();
            }
         }
      }
   }

   /**
    * Keys are stage ids; each matching key receives a Stage built from all seven selected columns.
    */
   public final void loadStages(DatabaseConnection connection, LongKeyMap map) {
      if (!map.isEmpty()) {
         if (map.size() > 999) {
            LongKeyMap.forEachChunked(map, false, new LineupChunkLoader(this, connection, 4));
         } else {
            StringBuilder queryBuilder = MessageFormatter.newBuilder("SELECT `id`,`content`,`image`,`name`,`sort`,`subtitle`,`year` FROM `stages` WHERE `id` IN (");
            PlaceholderUtil.appendPlaceholders(map.size(), queryBuilder);
            queryBuilder.append(")");
            DatabaseStatement _stmt = connection.prepare(queryBuilder.toString());
            int _argIndex = 1;
            int count = map.size();

            for (int index = 0; index < count; _argIndex++) {
               _stmt.bindLong(_argIndex, map.keyAt(index));
               index++;
            }

            try {
               int _cursorIndexOfId = CatchKt.columnIndexOf(_stmt, "id");
               if (_cursorIndexOfId == -1) {
                  return;
               }

               while (_stmt.step()) {
                  long _key = _stmt.getLong(_cursorIndexOfId);
                  if (map.containsKey(_key)) {
                     String _tmpSubtitle;
                     if (_stmt.isNull(5)) {
                        _tmpSubtitle = null;
                     } else {
                        _tmpSubtitle = _stmt.getText(5);
                     }

                     // Name (column 3) is read as required text, while content, image and subtitle
                     // may be null; sort and year are narrowed from long to int.
                     map.put(
                        _key,
                        new Stage(
                           (int)_stmt.getLong(0),
                           _stmt.isNull(1) ? null : _stmt.getText(1),
                           _stmt.isNull(2) ? null : _stmt.getText(2),
                           _stmt.getText(3),
                           (int)_stmt.getLong(4),
                           _tmpSubtitle,
                           (int)_stmt.getLong(6)
                        )
                     );
                  }
               }
            } finally {
               _stmt.close();
            }
         }
      }
   }
}
