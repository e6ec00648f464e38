package unnamed;

/**
 * Adapts byte arrays to an element-by-element scheme. h reports the length, n supplies an empty
 * array, k wraps an array in an of0 builder, j appends one decoded byte, and o writes the first i
 * bytes one by one.
 */
public final class yf0 extends za6 {
    public static final yf0 c = new yf0(sh0.a);

    public yf0(ItemFormat itemFormat) {
        super(itemFormat);
    }

    @Override
    public final int h(Object obj) {
        byte[] bArr = (byte[]) obj;
        bArr.getClass();
        return bArr.length;
    }

    @Override
    public final void j(s51 decoder, int i, Object obj) {
        // Reads the byte at element index i and writes it at the builder's current position b,
        // then increments b. xa6.c is called first, before the write.
        of0 builder = (of0) obj;
        builder.getClass();
        byte k = decoder.k(this.b, i);
        xa6.c(builder);
        byte[] bArr = builder.a;
        int i2 = builder.b;
        builder.b = i2 + 1;
        bArr[i2] = k;
    }

    @Override
    public final Object k(Object obj) {
        byte[] bArr = (byte[]) obj;
        bArr.getClass();
        of0 builder = new of0();
        // The builder starts with the whole array and its position at the end, so j appends after
        // the existing bytes.
        builder.a = bArr;
        builder.b = bArr.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object n() {
        return new byte[0];
    }

    @Override
    public final void o(u51 encoder, Object obj, int i) {
        byte[] bArr = (byte[]) obj;
        encoder.getClass();
        bArr.getClass();
        // Only the first i bytes are written. Each byte is preceded by its element index on the
        // same writer, so i = 2 writes index 0, byte 0, index 1, byte 1.
        for (int i2 = 0; i2 < i; i2++) {
            byte b = bArr[i2];
            mo7 jsonWriter = (mo7) encoder;
            ya6 descriptor = this.b;
            descriptor.getClass();
            jsonWriter.j(descriptor, i2);
            jsonWriter.g(b);
        }
    }
}
