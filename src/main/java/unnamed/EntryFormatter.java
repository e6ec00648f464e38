/*
 * Shared stateless function that renders a map entry as an indented "  key = value" line, using
 * the key's name.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class EntryFormatter extends Lambda implements Function1 {
   public static final EntryFormatter INSTANCE = new EntryFormatter();

   public EntryFormatter() {
      super(1);
   }

   public final CharSequence invoke(Map.Entry<MapKey, Object> entry) {
      entry.getClass();
      Object value = entry.getValue();
      String text;
      if (value instanceof byte[]) {
         // String.valueOf on an array prints only its type and identity hash, so byte arrays go
         // through ByteUtils.toHex with 56 instead.
         text = ByteUtils.toHex((byte[])value, 56);
      } else {
         text = String.valueOf(entry.getValue());
      }

      return BuilderUtils.appendAll(new StringBuilder("  "), entry.getKey().name, " = ", text);
   }

   @Override
   public Object invoke(Object entry) {
      return invoke((Map.Entry) entry);
   }
}
