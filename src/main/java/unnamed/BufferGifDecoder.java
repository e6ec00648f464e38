/*
 * Decodes a GIF held in a ByteBuffer into an animated drawable resource. handles accepts a buffer
 * only when animation is not disabled and the header parsers report GIF. decode takes a
 * HeaderParser from a pool shared by all instances, points it at a read-only little-endian view of
 * the buffer, and hands it to decodeGif. decodeGif parses the header, picks the bitmap config and
 * sample size, decodes the first frame and wraps it in a drawable. It returns null when the header
 * has no frames, a nonzero status, or no first frame.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

public final class BufferGifDecoder implements DataDecoder {
    public static final DecoderFactory DEFAULT_FACTORY = new DecoderFactory();
    /**
     * Static, so every decoder shares this pool; decode therefore locks on it while taking and
     * resetting a parser.
     */
    public static final ParserPool DEFAULT_PARSER_POOL = new ParserPool(1);
    private static final String TAG = "BufferGifDecoder";
    public final Context appContext;
    public final BitmapProvider bitmapProvider;
    public final DecoderFactory gifDecoderFactory;
    public final List parsers;
    public final ParserPool parserPool;

    public BufferGifDecoder(Context context, List parsers, BitmapCache bitmapPool, ArrayCache arrayPool) {
        // Only the application context is kept, and decodeGif later passes it to Glide.get.
        this.appContext = context.getApplicationContext();
        this.parsers = parsers;
        this.parserPool = DEFAULT_PARSER_POOL;
        this.gifDecoderFactory = DEFAULT_FACTORY;
        this.bitmapProvider = new BitmapProvider(bitmapPool, 21, arrayPool, false);
    }

    @Override
    public final DecodedResource decode(Object obj, int outWidth, int outHeight, DecodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        ParserPool pool = this.parserPool;
        HeaderParser parser;
        // The parser is cleared of any earlier buffer, block bytes and header before reuse, so
        // nothing from a previous decode leaks into this one.
        synchronized (pool) {
            HeaderParser pooled = (HeaderParser) pool.queue.poll();
            parser = pooled == null ? new HeaderParser() : pooled;
            parser.rawData = null;
            Arrays.fill(parser.block, (byte) 0);
            parser.header = new GifHeaderData();
            parser.blockSize = 0;
            // A read-only view has its own position and order, so rewinding it and setting
            // little-endian, the order GIF fields use, leaves the caller's buffer untouched.
            parser.rawData = byteBuffer.asReadOnlyBuffer();
            ((Buffer) parser.rawData).position(0);
            parser.rawData.order(ByteOrder.LITTLE_ENDIAN);
        }
        // The finally returns the parser to the pool even when decodeGif throws.
        try {
            return decodeGif(byteBuffer, outWidth, outHeight, parser, options);
        } finally {
            this.parserPool.release(parser);
        }
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // When DISABLE_ANIMATION is true this returns false at once; the header is then never
        // read.
        boolean animate = !((Boolean) options.get(GifDecodeOptions.DISABLE_ANIMATION)).booleanValue();
        return animate && HeaderTypes.getType(this.parsers, byteBuffer) == ImageHeaderParser$ImageType.GIF;
    }

    public final GifResource decodeGif(ByteBuffer buffer, int outWidth, int outHeight, HeaderParser parser, DecodeOptions options) {
        int mode = TimeLog.mode;
        SystemClock.elapsedRealtimeNanos();

        GifResource resource = null;
        try {
            GifHeaderData header = parser.parseHeader();

            // frameCount above zero also keeps the modulo on the frame pointer below from dividing
            // by zero.
            if (header.frameCount > 0 && header.status == 0) {
                Bitmap.Config config;
                BitmapFormat decodeFormat = (BitmapFormat) options.get(GifDecodeOptions.DECODE_FORMAT);
                // Any value other than PREFER_RGB_565, null included, gives ARGB_8888.
                if (decodeFormat != BitmapFormat.PREFER_RGB_565) {
                    config = Bitmap.Config.ARGB_8888;
                } else {
                    config = Bitmap.Config.RGB_565;
                }

                // Largest power of two not above the ratio of the GIF size to the target size, at least 1.
                int exactSampleSize = Math.min(header.height / outHeight, header.width / outWidth);
                // Example: a 500x400 GIF for a 100x100 target gives min(4, 5) = 4, so the sample
                // size is 4; 300x300 gives 3, rounded down to 2; a GIF smaller than the target
                // gives 0, raised to 1. outWidth and outHeight must be nonzero or the division
                // throws.
                int sampleSize = Math.max(1, exactSampleSize == 0 ? 0 : Integer.highestOneBit(exactSampleSize));

                DecoderFactory gifDecoder = this.gifDecoderFactory;
                BitmapProvider provider = this.bitmapProvider;
                gifDecoder.getClass();
                FrameDecoder decoder = new FrameDecoder(provider, header, buffer, sampleSize);
                decoder.setBitmapConfig(config);
                // The pointer moves one step, wrapping at frameCount, before nextFrame reads a
                // frame.
                decoder.framePointer = (decoder.framePointer + 1) % decoder.header.frameCount;

                Bitmap firstFrame = decoder.nextFrame();
                // A first frame that fails to decode yields a null resource rather than an
                // exception.
                if (firstFrame != null) {
                    Context ctx = this.appContext;
                    FrameLoader gifDrawable = new FrameLoader(Glide.get(ctx), decoder, outWidth, outHeight, firstFrame);
                    DrawableState state = new DrawableState(gifDrawable, 2);
                    AnimatedGifDrawable dr = new AnimatedGifDrawable(state);
                    resource = new GifResource(dr, 0);
                } else {
                    resource = null;
                }
            }
        } finally {
            if (Log.isLoggable(TAG, 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
        return resource;
    }
}
