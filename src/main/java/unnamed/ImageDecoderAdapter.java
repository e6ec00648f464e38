/*
 * Decodes animated images through the platform ImageDecoder for one of two source kinds chosen by
 * variant: 0 takes a ByteBuffer, and any other value takes an InputStream. handles reads the image
 * type with the decoder's header parsers. It accepts only animated WebP, or animated AVIF on API
 * level 31 and above. decode turns the source into an ImageDecoder source, reading a stream into a
 * ByteBuffer first, and passes it with the requested size and options to
 * DiffDispatcher.decodeSource.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageDecoderAdapter implements ImageSourceDecoder {
  public final int variant;
  public final DiffDispatcher decoder;

  public ImageDecoderAdapter(DiffDispatcher decoder, int variant) {
    this.variant = variant;
    this.decoder = decoder;
  }

  @Override
  public final boolean handles(Object source, DecodeOptions options) {
    switch(this.variant) {
      case 0:
        ByteBuffer buffer = (ByteBuffer)source;
        ImageHeaderParser$ImageType bufferType = ImageTypeResolver.getBufferType((List)(this.decoder).parsers, buffer);
        // Example: an animated AVIF buffer returns false on API 30 and true on API 31.
        if (bufferType != ImageHeaderParser$ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < 31 || bufferType != ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
          return false;
        }
        break;
      default:
        InputStream stream = (InputStream)source;
        DiffDispatcher decoder = this.decoder;
        // Stream detection also passes the decoder's array pool to the type resolver.
        ImageHeaderParser$ImageType streamType = ImageTypeResolver.getStreamType((List)decoder.parsers, stream, (BufferPool)decoder.arrayPool);
        if (streamType != ImageHeaderParser$ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < 31 || streamType != ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
          return false;
        }
    }

    return true;
  }

  @Override
  public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
    switch(this.variant) {
      case 0:
        return DiffDispatcher.decodeSource(ImageDecoder.createSource((ByteBuffer)source), width, height, options);
      default:
        // The whole stream is read into a ByteBuffer first, because the source is built from a
        // buffer.
        return DiffDispatcher.decodeSource(ImageDecoder.createSource(StreamBuffers.toByteBuffer((InputStream)source)), width, height, options);
    }
  }
}
