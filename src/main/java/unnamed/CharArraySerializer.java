/*
 * Serializes char arrays one element at a time for the serialization framework. Decoding turns an
 * existing array into a growable CharArrayBuffer and appends each decoded char. Encoding writes
 * the first i chars through a JsonWriter. A single shared instance uses the char element
 * serializer.
 */
package unnamed;

public final class CharArraySerializer extends PrimitiveArrayBase {
    public static final CharArraySerializer instance = new CharArraySerializer(CharElementSerializer.INSTANCE);

    public CharArraySerializer(ItemFormat elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        char[] cArr = (char[]) obj;
        return cArr.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        CharArrayBuffer builder = (CharArrayBuffer) obj;
        char value = decoder.decodeCharElement(this.descriptor, i);
        // Capacity is ensured before the write, so the slot at position exists; position then
        // advances by one.
        ArrayBuilderBase.ensureCapacityDefault(builder);
        char[] cArr = builder.buffer;
        int i2 = builder.position;
        builder.position = i2 + 1;
        cArr[i2] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        // The buffer starts as the given array with position at its length, so decoded chars are
        // appended after the existing ones.
        char[] cArr = (char[]) obj;
        CharArrayBuffer builder = new CharArrayBuffer();
        builder.buffer = cArr;
        builder.position = cArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new char[0];
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        // The encoder is cast to JsonWriter on each element, so any other encoder type fails with
        // ClassCastException.
        char[] content = (char[]) obj;
        for (int i2 = 0; i2 < i; i2++) {
            char c = content[i2];
            JsonWriter jsonWriter = (JsonWriter) encoder;
            PrimitiveArrayDescriptor descriptor = this.descriptor;
            jsonWriter.encodeElement(descriptor, i2);
            jsonWriter.encodeChar(c);
        }
    }
}
