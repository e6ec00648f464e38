/*
 * Holds many unrelated one-argument functions in one class: the integer kind fixed at construction
 * picks the branch that invoke runs, and that branch casts the argument to the type it expects.
 * The branches install hooks on a plugin builder (charset negotiation, send and setup
 * interception, timeouts), test single characters, register JSON element descriptors, format
 * entries and ranges, set JSON flags, read SQLite tables into entity lists, and rebuild values
 * from stored lists through converters. No branch shares state with another; kind is the only
 * field. Passing an argument of the wrong type for the kind fails with a ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.syvinor.uwcore.ktx.database.entities.Liveset;
import com.syvinor.uwcore.ktx.database.entities.Performance;
import com.syvinor.uwcore.ktx.database.entities.PreviousLineup;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class DispatchFunction implements Function1 {
   /**
    * Selects the branch of invoke. It is final, so one instance always behaves the same way. Any
    * value other than 0 to 28, including a negative one, runs the default branch.
    */
   public final int kind;

   public DispatchFunction(int kind) {
      this.kind = kind;
   }

   /**
    * The component is ignored; this constructor only fixes kind 12.
    */
   public DispatchFunction(HostComponent component) {
      this(12);
   }

   @Override
   public final Object invoke(Object arg) {
      // Returned by every branch that has no result of its own, including kinds 0, 1 and 23, which
      // do nothing else.
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
      case 0:
         return unit;
      case 1:
         return unit;
      // Reads the PlainTextConfig to derive an Accept-Charset value and a request charset, then
      // installs a request-body transformer and a response-body transformer on the builder.
      case 2: {
         PluginBuilder builder = (PluginBuilder) arg;
         PlainTextConfig config = (PlainTextConfig) builder.pluginConfig;
         LinkedHashMap charsetQuality = config.charsetQuality;
         LinkedHashSet charsets = config.charsets;
         List qualityPairs;
         // The empty, single-entry and multi-entry paths all produce the map's entries as
         // (charset, quality) pairs in the map's iteration order. Only the single-entry path uses
         // a one-element list from SingletonLists.
         if (charsetQuality.size() == 0) {
            qualityPairs = EmptyList.INSTANCE;
         } else {
            Iterator entries = charsetQuality.entrySet().iterator();
            if (!entries.hasNext()) {
               qualityPairs = EmptyList.INSTANCE;
            } else {
               Map.Entry first = (Map.Entry) entries.next();
               if (!entries.hasNext()) {
                  qualityPairs = SingletonLists.listOf(new Pair(first.getKey(), first.getValue()));
               } else {
                  ArrayList pairs = new ArrayList<>(charsetQuality.size());
                  pairs.add(new Pair(first.getKey(), first.getValue()));
                  do {
                     Map.Entry next = (Map.Entry) entries.next();
                     pairs.add(new Pair(next.getKey(), next.getValue()));
                  } while (entries.hasNext());
                  qualityPairs = pairs;
               }
            }
         }
         // The weighted pairs are sorted by DispatchComparator(26), and that order becomes the
         // order of the ";q=" parts in the header.
         List withQuality = CollectionUtils.sortedWith((Iterable) qualityPairs, new DispatchComparator(26));
         Charset responseFallback = config.responseCharsetFallback;
         // Collects configured charsets that have no quality entry, so a charset present in both
         // collections is written only once, with its weight.
         ArrayList unweighted = new ArrayList<>();
         Iterator charsetIterator = charsets.iterator();
         while (charsetIterator.hasNext()) {
            Object charset = charsetIterator.next();
            if (!charsetQuality.containsKey((Charset) charset)) {
               unweighted.add(charset);
            }
         }
         List withoutQuality = CollectionUtils.sortedWith(unweighted, new DispatchComparator(25));

         // No Accept-Charset value is built when only the default charset is configured
         boolean onlyDefault = true;
         for (Object charset : charsets) {
            if (!Intrinsics.areEqual((Charset) charset, DefaultCharsets.UTF_8)) {
               onlyDefault = false;
               break;
            }
         }
         // The quality map is scanned only if every plain charset was UTF-8. If both collections
         // are empty, onlyDefault stays true and no header is built.
         if (onlyDefault) {
            for (Object charset : charsetQuality.keySet()) {
               if (!Intrinsics.areEqual((Charset) charset, DefaultCharsets.UTF_8)) {
                  onlyDefault = false;
                  break;
               }
            }
         }

         String acceptCharset;
         if (onlyDefault) {
            acceptCharset = null;
         } else {
            StringBuilder header = new StringBuilder();
            // Unweighted charsets come first, then the weighted ones. Example: charsets
            // {ISO-8859-1} and quality {UTF-8 → 0.5} give "ISO-8859-1,UTF-8;q=0.5".
            for (Charset charset : (List<Charset>) withoutQuality) {
               if (header.length() > 0) {
                  header.append(",");
               }
               header.append(charset.name());
            }
            for (Pair pair : (List<Pair>) withQuality) {
               Charset charset = (Charset) pair.component1();
               float quality = ((Number) pair.component2()).floatValue();
               if (header.length() > 0) {
                  header.append(",");
               }
               double value = quality;
               // NaN fails both comparisons, so NaN and any quality outside 0..1 reach
               // throwIllegalState instead of being written.
               if (0.0 <= value && value <= 1.0) {
                  // quality is truncated to two decimals
                  double truncated = MathUtils.roundToInt(100.0F * quality) / 100.0;
                  header.append(charset.name() + ";q=" + truncated);
                  continue;
               }
               IllegalStateHelper.throwIllegalState("Check failed.");
               return null;
            }
            acceptCharset = header.toString();
         }

         // The request charset is the first unweighted charset after sorting. If there is none, it
         // is the first weighted pair's charset, and if that is missing too, it is UTF-8.
         Charset requestCharset = (Charset) CollectionUtils.firstOrNull(withoutQuality);
         if (requestCharset == null) {
            Pair firstWeighted = (Pair) CollectionUtils.firstOrNull(withQuality);
            if (firstWeighted != null) {
               requestCharset = (Charset) firstWeighted.getFirst();
            } else {
               requestCharset = null;
            }
            if (requestCharset == null) {
               requestCharset = DefaultCharsets.UTF_8;
            }
         }
         // The header value is null when only UTF-8 is configured. The response side receives only
         // the configured fallback charset.
         builder.on(BodyTransformHooks.TRANSFORM_REQUEST_BODY, new RequestBodyTransformer(acceptCharset, requestCharset, null));
         ResponseBodyTransformer responseTransformer = new ResponseBodyTransformer(responseFallback, null);
         builder.on(BodyTransformHooks.TRANSFORM_RESPONSE_BODY, responseTransformer);
         return unit;
      }
      // Registers a SendInterceptor on the send hook, with the flags true and false and the
      // builder itself.
      case 3: {
         PluginBuilder builder = (PluginBuilder) arg;
         builder.on(SendHooks.SEND, new SendInterceptor(true, false, builder, null));
         return unit;
      }
      case 4: {
         PluginBuilder builder = (PluginBuilder) arg;
         builder.on(SetupHooks.SETUP_REQUEST, new SetupInterceptor(builder, null));
         return unit;
      }
      // The three timeouts are nullable Longs read once, when this branch runs. The interceptor
      // keeps those values, not the config.
      case 5: {
         PluginBuilder builder = (PluginBuilder) arg;
         TimeoutConfig config = (TimeoutConfig) builder.pluginConfig;
         Long requestTimeout = config.requestTimeout;
         Long connectTimeout = config.connectTimeout;
         Long socketTimeout = config.socketTimeout;
         builder.on(SendHooks.SEND, new TimeoutInterceptor(requestTimeout, connectTimeout, socketTimeout, null));
         return unit;
      }
      // Kinds 6 to 11 are single-character tests that return a boxed Boolean: 6 and 7 match '-', 8
      // matches 'T' or 't', and 9 and 10 match ':'.
      case 6:
         return ((Character) arg).charValue() == '-';
      case 7:
         return ((Character) arg).charValue() == '-';
      case 8: {
         char value = (Character) arg;
         return value == 'T' || value == 't';
      }
      case 9:
         return ((Character) arg).charValue() == ':';
      case 10:
         return ((Character) arg).charValue() == ':';
      case 11: {
         char value = (Character) arg;
         // ':' is the character right after '9', so this range is exactly '0' to '9'. For example,
         // '9' passes and ':' fails.
         return '0' <= value && value < ':';
      }
      // The class name and the process id are computed and discarded. The result is always a
      // BooleanResult holding true.
      case 12:
         Reflections.FACTORY.classFor(HostComponent.class).getName();
         android.os.Process.myPid();
         return new BooleanResult(true);
      case 13: {
         // Registers five named elements in this order. Each one is given as a DeferredDescriptor
         // around a DispatchSupplier of kind 5 to 9, so no element descriptor is built here.
         DescriptorBuilder descriptor = (DescriptorBuilder) arg;
         DispatchSupplier primitive = new DispatchSupplier(5);
         DescriptorBuilder.element(descriptor, "JsonPrimitive", new DeferredDescriptor(primitive));
         DispatchSupplier nullValue = new DispatchSupplier(6);
         DescriptorBuilder.element(descriptor, "JsonNull", new DeferredDescriptor(nullValue));
         DispatchSupplier literal = new DispatchSupplier(7);
         DescriptorBuilder.element(descriptor, "JsonLiteral", new DeferredDescriptor(literal));
         DispatchSupplier object = new DispatchSupplier(8);
         DescriptorBuilder.element(descriptor, "JsonObject", new DeferredDescriptor(object));
         DispatchSupplier array = new DispatchSupplier(9);
         DescriptorBuilder.element(descriptor, "JsonArray", new DeferredDescriptor(array));
         return unit;
      }
      case 14: {
         // Writes the key through StringQuoting.printQuoted, then ':' and the value's string form,
         // and returns the text as one string.
         Map.Entry entry = (Map.Entry) arg;
         String key = (String) entry.getKey();
         JsonNode value = (JsonNode) entry.getValue();
         StringBuilder builder = new StringBuilder();
         StringQuoting.printQuoted(key, builder);
         return builder.append(':').append(value).toString();
      }
      case 15: {
         // Changes the passed settings in place. The first four flags are enabled and
         // explicitNulls is disabled. Nothing is returned apart from Unit.
         JsonSettings settings = (JsonSettings) arg;
         settings.encodeDefaults = true;
         settings.ignoreUnknownKeys = true;
         settings.isLenient = true;
         settings.coerceInputValues = true;
         settings.explicitNulls = false;
         return unit;
      }
      case 16: {
         // Returns the following link only when it is itself a ChainedEntry. Any other link type,
         // or null, ends the walk with null.
         ChainedEntry entry = (ChainedEntry) arg;
         ChainLink next = entry.next;
         return next instanceof ChainedEntry ? (ChainedEntry) next : null;
      }
      case 17: {
         // Joins the key and the value with '='. Null parts appear as the text "null" through
         // string concatenation.
         ChainedEntry entry = (ChainedEntry) arg;
         return entry.key + "=" + entry.value;
      }
      case 18: {
         // Loads every liveset, newest year first and then by title. Column indexes are looked up
         // by name once, before stepping, so the table's column order does not matter.
         SQLiteConnection connection = (SQLiteConnection) arg;
         SQLiteStatement statement = connection.prepare("SELECT * FROM livesets ORDER BY year DESC, title ASC");
         ArrayList result;
         try {
            int idIndex = SQLiteKtKt.getColumnIndex(statement, "id");
            int contentIndex = SQLiteKtKt.getColumnIndex(statement, "content");
            int dateIndex = SQLiteKtKt.getColumnIndex(statement, "date");
            int imageIndex = SQLiteKtKt.getColumnIndex(statement, "image");
            int livesetNameIndex = SQLiteKtKt.getColumnIndex(statement, "livesetName");
            int sortIndex = SQLiteKtKt.getColumnIndex(statement, "sort");
            int stageIdIndex = SQLiteKtKt.getColumnIndex(statement, "stageId");
            int stageNameIndex = SQLiteKtKt.getColumnIndex(statement, "stageName");
            int titleIndex = SQLiteKtKt.getColumnIndex(statement, "title");
            int yearIndex = SQLiteKtKt.getColumnIndex(statement, "year");
            int youtubeIdIndex = SQLiteKtKt.getColumnIndex(statement, "youtubeId");
            result = new ArrayList<>();
            // Each step maps one row. id, sort, stageId and year are read as long and narrowed to
            // int. title is read without a null check. Every other text column and the date are
            // null-checked.
            while (statement.step()) {
               int id = (int) statement.getLong(idIndex);
               String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
               Long millis;
               if (statement.isNull(dateIndex)) {
                  millis = null;
               } else {
                  millis = statement.getLong(dateIndex);
               }
               Date date;
               if (millis != null) {
                  date = new Date(millis.longValue());
               } else {
                  date = null;
               }
               String image = statement.isNull(imageIndex) ? null : statement.getText(imageIndex);
               String livesetName = statement.isNull(livesetNameIndex) ? null : statement.getText(livesetNameIndex);
               int sort = (int) statement.getLong(sortIndex);
               int stageId = (int) statement.getLong(stageIdIndex);
               String stageName = statement.isNull(stageNameIndex) ? null : statement.getText(stageNameIndex);
               String title = statement.getText(titleIndex);
               int year = (int) statement.getLong(yearIndex);
               String youtubeId = statement.isNull(youtubeIdIndex) ? null : statement.getText(youtubeIdIndex);
               result.add(new Liveset(id, content, date, image, livesetName, sort, stageId, stageName, title, year, youtubeId));
            }
         } finally {
            // The finally block closes the statement even when a read throws, so the statement
            // never outlives this branch.
            statement.close();
         }
         return result;
      }
      case 19: {
         // Differs from kind 18 only in ordering by title alone. The row mapping is a copy, so any
         // change to the Liveset columns must be made in both.
         SQLiteConnection connection = (SQLiteConnection) arg;
         SQLiteStatement statement = connection.prepare("SELECT * FROM livesets ORDER BY title ASC");
         ArrayList result;
         try {
            int idIndex = SQLiteKtKt.getColumnIndex(statement, "id");
            int contentIndex = SQLiteKtKt.getColumnIndex(statement, "content");
            int dateIndex = SQLiteKtKt.getColumnIndex(statement, "date");
            int imageIndex = SQLiteKtKt.getColumnIndex(statement, "image");
            int livesetNameIndex = SQLiteKtKt.getColumnIndex(statement, "livesetName");
            int sortIndex = SQLiteKtKt.getColumnIndex(statement, "sort");
            int stageIdIndex = SQLiteKtKt.getColumnIndex(statement, "stageId");
            int stageNameIndex = SQLiteKtKt.getColumnIndex(statement, "stageName");
            int titleIndex = SQLiteKtKt.getColumnIndex(statement, "title");
            int yearIndex = SQLiteKtKt.getColumnIndex(statement, "year");
            int youtubeIdIndex = SQLiteKtKt.getColumnIndex(statement, "youtubeId");
            result = new ArrayList<>();
            while (statement.step()) {
               int id = (int) statement.getLong(idIndex);
               String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
               Long millis;
               if (statement.isNull(dateIndex)) {
                  millis = null;
               } else {
                  millis = statement.getLong(dateIndex);
               }
               Date date;
               if (millis != null) {
                  date = new Date(millis.longValue());
               } else {
                  date = null;
               }
               String image = statement.isNull(imageIndex) ? null : statement.getText(imageIndex);
               String livesetName = statement.isNull(livesetNameIndex) ? null : statement.getText(livesetNameIndex);
               int sort = (int) statement.getLong(sortIndex);
               int stageId = (int) statement.getLong(stageIdIndex);
               String stageName = statement.isNull(stageNameIndex) ? null : statement.getText(stageNameIndex);
               String title = statement.getText(titleIndex);
               int year = (int) statement.getLong(yearIndex);
               String youtubeId = statement.isNull(youtubeIdIndex) ? null : statement.getText(youtubeIdIndex);
               result.add(new Liveset(id, content, date, image, livesetName, sort, stageId, stageName, title, year, youtubeId));
            }
         } finally {
            statement.close();
         }
         return result;
      }
      case 20: {
         // Formats the range as half-open, for example start 2 and end 5 give "[2, 5)".
         // appendWithSuffix appends the end followed by ')'.
         HalfOpenRange range = (HalfOpenRange) arg;
         return StringBuilders.appendWithSuffix(new StringBuilder("[").append(range.start).append(", "), range.end, ')');
      }
      case 21: {
         // Runs the accessor's action if it has one. A null action is skipped.
         Function0 action = ((ValueAccessor) arg).action;
         if (action != null) {
            action.invoke();
         }
         return unit;
      }
      case 22: {
         // Marks the flags active and clears pending and dirty in a single call.
         Flags flags = (Flags) arg;
         flags.pending = false;
         flags.dirty = false;
         flags.active = true;
         return unit;
      }
      case 23:
         return unit;
      case 24: {
         // Loads every performance, ordered by name. Unlike a liveset, dayId and stageId here are
         // nullable Integers, and both times are nullable millisecond values turned into Dates.
         SQLiteConnection connection = (SQLiteConnection) arg;
         SQLiteStatement statement = connection.prepare("SELECT * FROM performances ORDER BY name ASC");
         ArrayList result;
         try {
            int idIndex = SQLiteKtKt.getColumnIndex(statement, "id");
            int artistTypeIndex = SQLiteKtKt.getColumnIndex(statement, "artistType");
            int contentIndex = SQLiteKtKt.getColumnIndex(statement, "content");
            int endTimeIndex = SQLiteKtKt.getColumnIndex(statement, "endTime");
            int imageIndex = SQLiteKtKt.getColumnIndex(statement, "image");
            int livesetNameIndex = SQLiteKtKt.getColumnIndex(statement, "livesetName");
            int nameIndex = SQLiteKtKt.getColumnIndex(statement, "name");
            int sortIndex = SQLiteKtKt.getColumnIndex(statement, "sort");
            int startTimeIndex = SQLiteKtKt.getColumnIndex(statement, "startTime");
            int youtubeIdIndex = SQLiteKtKt.getColumnIndex(statement, "youtubeId");
            int dayIdIndex = SQLiteKtKt.getColumnIndex(statement, "dayId");
            int stageIdIndex = SQLiteKtKt.getColumnIndex(statement, "stageId");
            result = new ArrayList<>();
            while (statement.step()) {
               int id = (int) statement.getLong(idIndex);
               int artistType = (int) statement.getLong(artistTypeIndex);
               String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
               Long endMillis;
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
               // name is the only text column read without a null check.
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
               Integer dayId = statement.isNull(dayIdIndex) ? null : Integer.valueOf((int) statement.getLong(dayIdIndex));
               Integer stageId = statement.isNull(stageIdIndex) ? null : Integer.valueOf((int) statement.getLong(stageIdIndex));
               result.add(new Performance(id, artistType, content, endTime, image, livesetName, name, sort, startTime, youtubeId, dayId,
                     stageId));
            }
         } finally {
            statement.close();
         }
         return result;
      }
      case 25: {
         SQLiteConnection connection = (SQLiteConnection) arg;
         // Empties the performanceToArtists table. One step executes the delete, and the statement
         // is closed afterwards.
         SQLiteStatement statement = connection.prepare("DELETE FROM performanceToArtists");
         try {
            statement.step();
         } finally {
            statement.close();
         }
         return unit;
      }
      case 26: {
         // Loads previous lineups in descending name order. name and image are read without a null
         // check, and only thumb may be null.
         SQLiteConnection connection = (SQLiteConnection) arg;
         SQLiteStatement statement = connection.prepare("SELECT * FROM lineups ORDER BY name DESC");
         ArrayList result;
         try {
            int nameIndex = SQLiteKtKt.getColumnIndex(statement, "name");
            int imageIndex = SQLiteKtKt.getColumnIndex(statement, "image");
            int thumbIndex = SQLiteKtKt.getColumnIndex(statement, "thumb");
            result = new ArrayList<>();
            while (statement.step()) {
               String name = statement.getText(nameIndex);
               String image = statement.getText(imageIndex);
               String thumb = statement.isNull(thumbIndex) ? null : statement.getText(thumbIndex);
               result.add(new PreviousLineup(name, image, thumb));
            }
         } finally {
            statement.close();
         }
         return result;
      }
      case 27: {
         // Same query and mapping as kind 26. Changes to the lineup columns must be applied to
         // both.
         SQLiteConnection connection = (SQLiteConnection) arg;
         SQLiteStatement statement = connection.prepare("SELECT * FROM lineups ORDER BY name DESC");
         ArrayList result;
         try {
            int nameIndex = SQLiteKtKt.getColumnIndex(statement, "name");
            int imageIndex = SQLiteKtKt.getColumnIndex(statement, "image");
            int thumbIndex = SQLiteKtKt.getColumnIndex(statement, "thumb");
            result = new ArrayList<>();
            while (statement.step()) {
               String name = statement.getText(nameIndex);
               String image = statement.getText(imageIndex);
               String thumb = statement.isNull(thumbIndex) ? null : statement.getText(thumbIndex);
               result.add(new PreviousLineup(name, image, thumb));
            }
         } finally {
            statement.close();
         }
         return result;
      }
      case 28: {
         // Expects a list of at least four stored values; a shorter list fails in values.get. Each
         // slot goes through transformConverter.restore into a Transform, and the four results
         // fill a Quad.
         List values = (List) arg;
         Object firstValue = values.get(0);
         Function1 restore = (Function1) SerializationKt.transformConverter.restore;
         Boolean absent = Boolean.FALSE;
         // a stored false or null stands for a missing entry
         Transform first = Intrinsics.areEqual(firstValue, absent) || firstValue == null ? null : (Transform) restore.invoke(firstValue);
         Object secondValue = values.get(1);
         Transform second = Intrinsics.areEqual(secondValue, absent) || secondValue == null ? null : (Transform) restore.invoke(secondValue);
         Object thirdValue = values.get(2);
         Transform third = Intrinsics.areEqual(thirdValue, absent) || thirdValue == null ? null : (Transform) restore.invoke(thirdValue);
         Object fourthValue = values.get(3);
         Transform fourth = Intrinsics.areEqual(fourthValue, absent) || fourthValue == null ? null : (Transform) restore.invoke(fourthValue);
         return new Quad(first, second, third, fourth);
      }
      default: {
         // Handles every other kind. Slot 0 holds the text and slot 1 the stored item list, which
         // listConverter restores unless it is false or null.
         List values = (List) arg;
         Object storedItems = values.get(1);
         Converter converter = SerializationKt.listConverter;
         List items = Intrinsics.areEqual(storedItems, Boolean.FALSE) || storedItems == null ? null : (List) ((Function1) converter.restore).invoke(storedItems);
         String text = (String) values.get(0);
         return new AnnotatedText(items, text);
      }
      }
   }
}
