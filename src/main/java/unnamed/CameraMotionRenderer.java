/*
 * Reads camera-motion samples from the renderer's source and passes each sample's three rotation
 * floats to a listener that handleMessage sets. render pulls samples until one lies 100000 µs past
 * the playback position. parseMetadata decodes each 16-byte payload, and the listener gets the
 * sample time minus the stream offset. Position resets and disabling tell the listener that motion
 * stopped.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer {
    public final Buffer2 buffer = new Buffer2(1);
    public CameraMotionListener listener;
    public final ParsableBytes motionParser = new ParsableBytes();
    public long previousTimestampUs;

    public CameraMotionRenderer() {
        super(6);
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final int supportsFormat(Format format) {
        // Only the camera-motion MIME type gets a nonzero first capability argument; every other
        // format is reported with all zeros.
        return "application/x-camera-motion".equals(format.sampleMimeType) ? BaseRenderer.createCapabilities(4, 0, 0, 0) : BaseRenderer.createCapabilities(0, 0, 0, 0);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isEnded() {
        return isStreamEnded();
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining, boolean sampleStreamReset) {
        // Long.MIN_VALUE makes the lookahead check in render pass again, so reading restarts after
        // a seek.
        previousTimestampUs = Long.MIN_VALUE;
        if (listener != null) {
            listener.onCameraMotionStopped();
        }
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Example: at positionUs 2000000 the loop keeps reading until it has read a sample at or
        // after 2100000.
        while (!isStreamEnded() && previousTimestampUs < 100000L + positionUs) {
            buffer.reset();
            formatHolder.clear();
            int result = this.readSource(formatHolder, buffer, 0);
            // A read result other than -4, or a buffer carrying flag 4, ends this pass without
            // updating the stored timestamp.
            if (result != -4 || buffer.hasFlag(4)) {
                break;
            }
            previousTimestampUs = buffer.timeUs;
            // Samples before the last reset position are read but not reported.
            boolean decodeOnly = previousTimestampUs < resetPositionUs;
            if (listener != null && !decodeOnly) {
                buffer.flipBuffers();
                float[] rotation = parseMetadata(buffer.data);
                if (rotation != null) {
                    listener.onCameraMotion(previousTimestampUs - streamOffsetUs, rotation);
                }
            }
        }
    }

    @Override
    public final void onDisabled() {
        if (listener != null) {
            listener.onCameraMotionStopped();
        }
    }

    @Override
    public final void handleMessage(int what, Object message) {
        if (what == 8) {
            listener = (CameraMotionListener) message;
        }
    }

    private float[] parseMetadata(ByteBuffer data) {
        // The payload must be exactly 16 bytes: 4 skipped leading bytes plus three 4-byte
        // little-endian floats. Any other size yields null, so nothing is reported.
        if (data.remaining() != 16) {
            return null;
        }
        this.motionParser.reset(data.array(), data.limit());

        this.motionParser.setPosition(data.arrayOffset() + 4);

        float[] angles = new float[3];
        for (int i = 0; i < 3; i++) {
            angles[i] = Float.intBitsToFloat(this.motionParser.readLittleEndianInt());
        }
        return angles;
    }
}
