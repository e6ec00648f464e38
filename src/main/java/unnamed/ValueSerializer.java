/*
 * Abstract contract for writing a value to a ValueOutput and for reporting a size and a key set,
 * with one shared default instance.
 */
package unnamed;

import java.util.Set;

public abstract class ValueSerializer {
    public static final DefaultValueSerializer INSTANCE = new DefaultValueSerializer();

    public abstract void write(ValueOutput out, ContextFormatter val);

    public abstract int size();

    public abstract Set keys();
}
