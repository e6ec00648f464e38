/*
 * Serializer for Kotlin's Unit that delegates its descriptor and encoding to a
 * SingletonSerializer; decoding lets the delegate consume the input and always returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class UnitSerializer implements ItemFormat {
    public static final UnitSerializer instance = new UnitSerializer();
    public final SingletonSerializer delegate = new SingletonSerializer();

    @Override
    public final ElementDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }

    @Override
    public final void serialize(JsonWriter encoder, Object obj) {
        // Only Unit is accepted; any other value fails this cast.
        Unit value = (Unit) obj;
        this.delegate.serialize(encoder, value);
    }

    @Override
    public final Object deserialize(JsonReader decoder) {
        this.delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }
}
