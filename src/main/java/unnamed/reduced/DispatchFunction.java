// Reduced copy of unnamed/DispatchFunction.java (a multi-role Function1 of the first commit: Room
// queries of the app database and ktor/SQLite internals), with only the kinds the built code runs
// (24, 25: the performances read and their artist links cleared by the performance sync), on the
// build's connection and statement classes; its other kinds need ktor internals not written. Goes
// when that file comes into the build.
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvinor.uwcore.ktx.database.entities.Performance;

import java.util.ArrayList;
import java.util.Date;

/**
 * Runs one of two jobs on the DatabaseConnection given to invoke, chosen by kind: 24 reads every
 * performance row into an ArrayList of Performance, and 25 deletes all rows of
 * performanceToArtists and returns Unit.
 */
public final class DispatchFunction implements Function1 {
   /**
    * Set once by the constructor; invoke switches on it, so any value other than 24 or 25 makes
    * every call throw.
    */
   public final int kind;

   public DispatchFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      // Only kind 25 returns this; kind 24 returns its list.
      Object unit = Unit.INSTANCE;
      switch (this.kind) {
      case 24: {
         DatabaseConnection connection = (DatabaseConnection) arg;
         DatabaseStatement statement = connection.prepare("SELECT * FROM performances ORDER BY name ASC");
         ArrayList result;
         try {
            // Every index is resolved by name once before the first step, so the loop reads each
            // row by position.
            int idIndex = CatchKt.columnIndexOf(statement, "id");
            int artistTypeIndex = CatchKt.columnIndexOf(statement, "artistType");
            int contentIndex = CatchKt.columnIndexOf(statement, "content");
            int endTimeIndex = CatchKt.columnIndexOf(statement, "endTime");
            int imageIndex = CatchKt.columnIndexOf(statement, "image");
            int livesetNameIndex = CatchKt.columnIndexOf(statement, "livesetName");
            int nameIndex = CatchKt.columnIndexOf(statement, "name");
            int sortIndex = CatchKt.columnIndexOf(statement, "sort");
            int startTimeIndex = CatchKt.columnIndexOf(statement, "startTime");
            int youtubeIdIndex = CatchKt.columnIndexOf(statement, "youtubeId");
            int dayIdIndex = CatchKt.columnIndexOf(statement, "dayId");
            int stageIdIndex = CatchKt.columnIndexOf(statement, "stageId");
            result = new ArrayList<>();
            // step returns false once the rows run out; an empty table gives an empty list, not
            // null.
            while (statement.step()) {
               // Integer columns are read as long and cast to int, keeping only the low 32 bits:
               // 4294967297 would become 1.
               int id = (int) statement.getLong(idIndex);
               int artistType = (int) statement.getLong(artistTypeIndex);
               String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
               Long endMillis;
               // Times are epoch milliseconds: a NULL column leaves the Date null, and a stored 0
               // becomes the epoch instant itself.
               if (statement.isNull(endTimeIndex)) {
                  endMillis = null;
               } else {
                  endMillis = statement.getLong(endTimeIndex);
               }
               Date endTime;
               if (endMillis != null) {
                  endTime = new Date(endMillis.longValue());
               } else {
                  endTime = null;
               }
               String image = statement.isNull(imageIndex) ? null : statement.getText(imageIndex);
               String livesetName = statement.isNull(livesetNameIndex) ? null : statement.getText(livesetNameIndex);
               // name and sort skip the isNull check, so these columns are taken to always hold a
               // value.
               String name = statement.getText(nameIndex);
               int sort = (int) statement.getLong(sortIndex);
               Long startMillis;
               if (statement.isNull(startTimeIndex)) {
                  startMillis = null;
               } else {
                  startMillis = statement.getLong(startTimeIndex);
               }
               Date startTime;
               if (startMillis != null) {
                  startTime = new Date(startMillis.longValue());
               } else {
                  startTime = null;
               }
               String youtubeId = statement.isNull(youtubeIdIndex) ? null : statement.getText(youtubeIdIndex);
               // Unlike in livesets, dayId and stageId stay nullable here.
               Integer dayId = statement.isNull(dayIdIndex) ? null : Integer.valueOf((int) statement.getLong(dayIdIndex));
               Integer stageId = statement.isNull(stageIdIndex) ? null : Integer.valueOf((int) statement.getLong(stageIdIndex));
               // Arguments follow the column order above; rows are added in the query's name
               // order.
               result.add(new Performance(id, artistType, content, endTime, image, livesetName, name, sort, startTime, youtubeId, dayId,
                     stageId));
            }
         } finally {
            // Runs even when a read or the Performance constructor throws; the exception then
            // propagates and no partial list is returned.
            statement.close();
         }
         return result;
      }
      case 25: {
         DatabaseConnection connection = (DatabaseConnection) arg;
         // There is no WHERE clause, so every link row goes, whatever performance or artist it
         // names.
         DatabaseStatement statement = connection.prepare("DELETE FROM performanceToArtists");
         try {
            // One step runs the delete; there are no rows to read.
            statement.step();
         } finally {
            // Closed in finally so the statement is released even if the delete step throws.
            statement.close();
         }
         return unit;
      }
      default:
         // The message names the unknown kind, for example 'kind 7'.
         throw new IllegalArgumentException("kind " + this.kind);
      }
   }
}
