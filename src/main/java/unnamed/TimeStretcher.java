package unnamed;

/**
 * TimeStretcher
 * <p>
 * Changes the speed, pitch and sample rate of audio held in the buffers of a
 * {@link StretchBuffer}.
 * <p>
 * Input frames are lengthened or shortened by whole pitch periods, and the result is
 * resampled when rate and pitch call for it.
 */
@SuppressWarnings({"AutoBoxing", "FieldCanBeLocal"})
public final class TimeStretcher {

    // Pitch bounds in Hz; the period search range in frames is derived from them.
    private static final int MINIMUM_PITCH = 65;
    private static final int MAXIMUM_PITCH = 400;
    // Detection runs on input reduced by a step chosen so its rate is near this; e.g. 44100 Hz
    // gives a step of 11.
    private static final int AMDF_FREQUENCY = 4000;

    /**
     * Number of maximum periods the input must hold for pitch detection.
     */
    private static final int OVERLAP = 2;

    /**
     * The audio sample rate, in Hz.
     */
    public final int sampleRate;

    /**
     * The audio channel count.
     */
    public final int channelCount;

    /**
     * The target speed, given as a multiplicative factor where 1.0 is normal speed.
     * <p>
     * e.g. 2x speed = 2.0
     */
    public final float speed;

    /**
     * The target pitch, given as a multiplicative factor where 1.0 is the natural pitch.
     * <p>
     * e.g. 2x pitch = 2.0
     */
    public final float pitch;

    /**
     * The rate of resampling audio.
     */
    public final float rate;

    /**
     * The minimum required period for pitch detection.
     */
    public final int minPeriod;

    /**
     * The maximum required period for pitch detection.
     */
    public final int maxPeriod;

    /**
     * The required input size for pitch detection.
     */
    public final int overlapSize;

    /**
     * The buffers and the period search used by this TimeStretcher.
     */
    public final StretchBuffer buffer;

    /**
     * Frames waiting in the input buffer.
     */
    public int pendingInputFrames;

    /**
     * Frames waiting in the pitch buffer.
     */
    public int scratchFrames;

    /**
     * Frames in the output buffer.
     */
    public int outputFrames;

    /**
     * The previous period of the input samples.
     */
    public int lastPeriod;

    /**
     * The fraction of a frame carried over between calls.
     */
    public double fractionalFrames;

    /**
     * Positions within one cycle of the two sample rates while resampling.
     */
    public int inputIndex;
    public int windowIndex;

    /**
     * Input frames still to be copied to the output unchanged.
     */
    public int pendingSkipFrames;

    public TimeStretcher(int sampleRate,
                  int channelCount,
                  float speed,
                  float pitch,
                  int altChannelCount,
                  boolean alternativeMode) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;

        // Float division, so a zero altChannelCount gives Infinity rather than an exception.
        this.rate = (float) sampleRate / altChannelCount;

        // Period range searched by pitch detection
        this.minPeriod = sampleRate / MAXIMUM_PITCH;
        // e.g. 44100 Hz gives minPeriod 110, maxPeriod 678 and overlapSize 1356 frames.
        this.maxPeriod = sampleRate / MINIMUM_PITCH;

        // Input must hold two maximum periods for pitch detection
        this.overlapSize = maxPeriod * OVERLAP;

        // Select the buffer implementation.
        this.buffer = alternativeMode ? new AlternateStretchBuffer(this) : new DefaultStretchBuffer(this);
    }

    // Positions and counts are in frames; each frame holds channelCount interleaved samples.
    public final void appendFrames(int position, int frames) {
        buffer.ensureOutputCapacity(frames);
        System.arraycopy(
                buffer.getInputBuffer(), position * channelCount,
                buffer.getOutputBuffer(),
                outputFrames * channelCount,
                channelCount * frames);

        outputFrames += frames;
    }


    public final void processOutput() {
        final int oldOutputFrames = outputFrames;
        // e.g. speed 2 and pitch 1 give 2.0; pitch is applied by resampling afterwards.
        double currentRate = speed / pitch;
        float scaleFactor = this.rate * pitch;
        var buffer = this.buffer;

        final int channelCount = this.channelCount;

        // Rates within 1e-5 of 1 count as unchanged and skip period processing.
        if (
                (currentRate > 1.00001f || currentRate < 0.99999f)
        ) {
            // Speed differs from pitch, so whole periods are skipped or repeated
            if (pendingInputFrames >= overlapSize) {
                var position = 0;
                // Runs at least once, and stops when fewer than overlapSize frames remain past
                // position.
                do {
                    int i;
                    // Frames owed from the previous period are copied unchanged, at most
                    // overlapSize per pass.
                    if (pendingSkipFrames > 0) {
                        i = Math.min(overlapSize, pendingSkipFrames);
                        appendFrames(position, i);
                        pendingSkipFrames -= i;
                        position += i;
                    } else {
                        // e.g. 8000 Hz gives a step of 2; rates of 4000 Hz or less use 1.
                        if (sampleRate > AMDF_FREQUENCY) {
                            i = sampleRate / AMDF_FREQUENCY;
                        } else {
                            i = 1;
                        }
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int peekPeriod;
                        if (channelCount == 1 && i == 1) {
                            peekPeriod = buffer.findPitchPeriodInInput(position, minPeriod, maxPeriod);
                        } else {
                            buffer.downSampleInput(position, i);
                            int period = buffer.findPitchPeriodInDownSampled(minPeriod / i, maxPeriod / i);
                            if (i != 1) {
                                // Refine the coarse period around its full-rate position
                                int margin = i * 4;
                                int upper = period * i;
                                int lower = upper - margin;
                                upper += margin;
                                if (lower < minPeriod) {
                                    lower = minPeriod;
                                }
                                if (upper > maxPeriod) {
                                    upper = maxPeriod;
                                }
                                if (channelCount == 1) {
                                    peekPeriod = this.buffer.findPitchPeriodInInput(position, lower, upper);

                                } else {
                                    buffer.downSampleInput(position, 1);
                                    peekPeriod = this.buffer.findPitchPeriodInDownSampled(lower, upper);
                                }

                            } else {
                                peekPeriod = period;
                            }

                        }

                        int newRatio;
                        // lastPeriod always stores the detected period, even when the previous one
                        // is used here.
                        if (buffer.shouldUsePreviousPeriod()) {
                            newRatio = lastPeriod;
                        }

                        else {
                            newRatio = peekPeriod;
                        }

                        buffer.updatePreviousDifference();

                        lastPeriod = peekPeriod;
                        double fraction = this.fractionalFrames;
                        if (currentRate > 1.0) {
                            double frames;
                            // e.g. rate 3, period 100: 50 output frames for 150 input frames. The
                            // rounding remainder carries over so lengths do not drift.
                            if (currentRate >= 2.0) {
                                frames = (newRatio / (currentRate - 1.0)) + fraction;
                                int min = (int) Math.round(frames);
                                fractionalFrames = frames - min;
                                i = min;
                            } else {
                                // e.g. rate 1.5, period 100: 100 frames blended from 200, then 100
                                // copied; 300 in, 200 out.
                                fraction += ((newRatio * (2.0 - currentRate))
                                        / (currentRate - 1.0));
                                i = (int) Math.round(fraction);
                                pendingSkipFrames = i;
                                fractionalFrames = (fraction - i);
                                i = newRatio;
                            }
                            buffer.ensureOutputCapacity(i);
                            buffer.overlapAdd(i, channelCount, outputFrames,
                                position, position + newRatio);

                            outputFrames += i;
                            position += i + newRatio;
                        } else {
                            if (currentRate < 0.5) {
                                // e.g. rate 0.25, period 100: 33 input frames give 133 output
                                // frames.
                                fraction += (newRatio * currentRate / (1.0d - currentRate));
                                i = (int) Math.round(fraction);
                                fractionalFrames = (fraction - i);
                            } else {
                                // e.g. rate 0.75, period 100: 100 in, 200 out, then 200 copied;
                                // 300 in, 400 out.
                                fraction += (newRatio * ((2.0f * currentRate) - 1.0f) / (1.0f - currentRate));
                                i = (int) Math.round(fraction);
                                pendingSkipFrames = i;
                                fractionalFrames = (fraction - i);
                                i = newRatio;
                            }
                            int totalFrames = i + newRatio;
                            buffer.ensureOutputCapacity(totalFrames);
                            // One period is copied unchanged before the blended frames.
                            System.arraycopy(
                                    buffer.getInputBuffer(), position * channelCount,
                                    buffer.getOutputBuffer(),
                                    outputFrames * channelCount,
                                    newRatio * channelCount);

                            buffer.overlapAdd(i, channelCount, outputFrames + newRatio,
                                position + newRatio, position);

                            outputFrames += totalFrames;
                            position += i;
                        }
                    }
                } while (position + overlapSize <= pendingInputFrames);
                // Move the unprocessed input to the start of the input buffer
                int remaining = pendingInputFrames - position;
                // Unprocessed input is shifted to the front so the next call appends after it.
                System.arraycopy(
                        buffer.getInputBuffer(), position * channelCount,
                    buffer.getInputBuffer(),
                        0,
                        remaining * channelCount);

                pendingInputFrames = remaining;
            }
        }

        else {
            // Unlike the other branch, this needs no minimum input.
            appendFrames(0, pendingInputFrames);
            pendingInputFrames = 0;
        }

        // Resampling only touches frames added by this call.
        if (
                scaleFactor != 1f && outputFrames != oldOutputFrames
        ) {
            // Truncated to a long. e.g. 44100 Hz and scale 2 give 22050 : 44100, reduced to 11025
            // : 22050.
            long numerator = (long) (sampleRate / scaleFactor);
            long outputScaleFactor = sampleRate;

            // Reduce both rates by their common factors of two
            while (numerator != 0 && outputScaleFactor != 0 && numerator % 2 == 0 && outputScaleFactor % 2 == 0) {
                numerator /= 2;
                outputScaleFactor /= 2;
            }

            var freshOutputFrames = outputFrames - oldOutputFrames;

            // Move the new output into the pitch buffer and resample it back into the output
            buffer.ensurePitchCapacity(freshOutputFrames);
            System.arraycopy(buffer.getOutputBuffer(), oldOutputFrames * channelCount,
                    buffer.getPitchBuffer(), scratchFrames * channelCount,
                    freshOutputFrames * channelCount);

            // New frames now live in the pitch buffer; resampled frames replace them in the
            // output.
            outputFrames = oldOutputFrames;
            scratchFrames += freshOutputFrames;

            // The last pitch frame is not consumed here; it is kept for the next call.
            for (int i = 0; i < scratchFrames - 1; i++) {
                // Long arithmetic; emits output frames while the output position lags the input
                // position.
                while ((inputIndex + 1L) * numerator > windowIndex * outputScaleFactor) {
                    buffer.ensureOutputCapacity(1);
                    buffer.appendInterpolatedFrame(outputScaleFactor, numerator, i);
                    ++windowIndex;
                    outputFrames++;
                }
                inputIndex++;
                // After outputScaleFactor inputs exactly numerator outputs must have been written;
                // both counters restart.
                if (inputIndex == outputScaleFactor) {
                    inputIndex = 0;
                    RelationUtil.checkStateTrue(windowIndex == numerator);
                    windowIndex = 0;
                }
            }
            final var i = scratchFrames - 1;
            if (i == 0) {
                return;
            }
            // Leaves only the last frame, so scratchFrames becomes 1.
            System.arraycopy(
                    buffer.getPitchBuffer(), i * channelCount,
                    buffer.getPitchBuffer(),
                    0,
                    (scratchFrames - i) * channelCount);

            scratchFrames -= i;
        }
    }

}
