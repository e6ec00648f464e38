/*
 * Writes Date values as epoch milliseconds and reads them back either from a number or from date
 * text. The single shared INSTANCE reports a descriptor that declares the value as a long.
 * deserialize tries the numeric form first and, only when that fails, parses the text against four
 * formatters in turn, returning the first success.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public final class ISODateSerializer implements ItemFormat {
   public static final ISODateSerializer INSTANCE;
   public static final FormatDescriptor descriptor;

   static {
      INSTANCE = new ISODateSerializer();
      KindDescriptor kindDescriptor = DescriptorFactory.create("com.syvinor.uwcore.ktx.ISODateSerializer", ValueKind.LONG);
      descriptor = new WrappedDescriptor(kindDescriptor);
   }

   @Override
   public final FormatDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(JsonWriter writer, Object value) {
      Date date = (Date) value;
      // A null date writes nothing at all.
      if (date != null) {
         writer.writeLong(date.getTime());
      }
   }

   // Reads epoch millis, falling back to parsing the text with several date formats.
   @Override
   public final Object deserialize(JsonReader reader) {
      try {
         long millis = reader.readLong();
         return new Date(millis);
      } catch (Exception e) {
         String text = reader.readString();
         // Empty or blank text yields null instead of a parse error.
         if (text.length() == 0 || StringUtils.isBlank(text)) {
            return null;
         }
         // Formatter order decides which one wins when several accept the same text. For each
         // formatter, an offset parse is tried first, then a zoned parse with UTC applied, then a
         // date-only parse.
         for (DateFormatter formatter : (List<DateFormatter>) CollectionUtils2.listOf(new DateFormatter[]{DateFormatter.PRESET_PRIMARY, DateFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), DateFormatter.PRESET_SECONDARY, DateFormatter.ofPattern("yyyy-MM-dd")})) {
            try {
               InstantValue instant = OffsetDateTimeValue.parse(text, formatter).toInstant();
               return new Date(instant.toEpochMilli());
            } catch (Exception e1) {
               try {
                  InstantValue instant = ZonedDateTimeValue.parse(text, formatter).toInstant(ZoneOffsetValue.UTC);
                  return new Date(instant.toEpochMilli());
               } catch (Exception e2) {
                  try {
                     // A date-only value maps to UTC midnight: epoch day 1 times 86,400,000 gives
                     // 86,400,000 ms.
                     LocalDateValue localDate = LocalDateValue.parse(text, formatter);
                     // epoch day to milliseconds
                     return new Date(localDate.toEpochDay() * 86_400_000L);
                  } catch (Exception e3) {
                     e3.getMessage();
                  }
               }
            }
         }
         // Reached only when no formatter accepts the text.
         return null;
      }
   }
}
