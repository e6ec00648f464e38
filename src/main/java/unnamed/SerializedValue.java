/*
 * Serializes a value by writing its serializer and then the bytes that serializer produces, and
 * reads both back in the same order to rebuild the value. On deserialization, readResolve replaces
 * this wrapper with the rebuilt value, so the stream yields the value itself.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedValue implements Externalizable {
    private static final long serialVersionUID = 0;

    public static final SerializedValueCompanion Companion = new SerializedValueCompanion();
    private ValueSerializer serializer;
    private Object value;

    public SerializedValue(ValueSerializer serializer, Object value) {
        this.serializer = serializer;
        this.value = value;
    }

    private final Object readResolve() {
        Object value = this.value;
        // Throws a NullPointerException if readExternal left no value.
        value.getClass();
        return value;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        in.getClass();
        Object readObject = in.readObject();
        readObject.getClass();
        ValueSerializer serializer = (ValueSerializer) readObject;
        this.serializer = serializer;
        Object readObject2 = in.readObject();
        readObject2.getClass();
        this.value = serializer.jvmDeserialize((byte[]) readObject2);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.getClass();
        out.writeObject(this.serializer);
        ValueSerializer serializer = this.serializer;
        serializer.getClass();
        Object value = this.value;
        value.getClass();
        out.writeObject(serializer.jvmSerialize(value));
    }

    /**
     * Externalizable requires this public no-argument constructor to create the instance before
     * readExternal fills it in.
     */
    public SerializedValue() {
        this(null, null);
    }
}
