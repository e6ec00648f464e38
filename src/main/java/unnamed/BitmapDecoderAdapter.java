/*
 * Adapts a Downsampler to the ResourceDecoder interface for one of two source kinds, chosen by the
 * type given at construction. handles decides whether a source is accepted. decode wraps the
 * source in a MasterKeyBuilder, built from the downsampler's parsers and byte array pool, and
 * passes it to the downsampler with the requested width and height, the options and
 * Downsampler.EMPTY_CALLBACKS.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class BitmapDecoderAdapter implements ResourceDecoder {
    // 0 decodes a ByteBuffer, any other value a ParcelFileDescriptor
    public final int type;
    public final Downsampler decoder;

    public BitmapDecoderAdapter(Downsampler decoder, int type) {
        this.type = type;
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(Object source, Options options) {
        switch (this.type) {
            case 0:
                // Buffer sources are accepted without any check; the cast throws
                // ClassCastException if the source is not a ByteBuffer.
                ByteBuffer buffer = (ByteBuffer) source;
                return true;
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                String manufacturer = Build.MANUFACTURER;
                // A descriptor is refused when the manufacturer matches either listed name and the
                // file is larger than 536870912 bytes (512 MiB). It is also refused when
                // Build.FINGERPRINT equals the checked string. Every other descriptor is accepted,
                // so a 1 GiB file on another manufacturer's device passes.
                return (("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) && descriptor.getStatSize() > 536870912) ? false : !"robolectric".equals(Build.FINGERPRINT);
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        switch (this.type) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) source;
                return this.decoder.decode(new MasterKeyBuilder(buffer, this.decoder.parsers, this.decoder.byteArrayPool, 7, false), width, height, options, Downsampler.EMPTY_CALLBACKS);
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                // The descriptor case uses the shorter MasterKeyBuilder constructor; the buffer
                // case above passes two extra arguments.
                return this.decoder.decode(new MasterKeyBuilder(descriptor, this.decoder.parsers, this.decoder.byteArrayPool), width, height, options, Downsampler.EMPTY_CALLBACKS);
        }
    }
}
