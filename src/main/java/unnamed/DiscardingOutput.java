/*
 * Wraps a b07 output and forwards sample data and metadata to it until its state becomes
 * DISCARDING. After that, writes go into a local q12 buffer instead. Format calls always reach the
 * real output, and d calls are dropped. The switch happens one step late: in
 * DISCARD_AFTER_NEXT_SAMPLE_METADATA, the next sample metadata still reaches the real output, then
 * o(false) is called on it and the state turns to DISCARDING.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DiscardingOutput implements i28 {
    public final b07 delegate;
    public final b07 update;
    public final q12 discardBuffer;
    public final AtomicReference state;

    public DiscardingOutput(b07 output) {
        this.delegate = output;
        this.update = output;
        this.discardBuffer = new q12();
        this.state = new AtomicReference<>(uc6.PASS_THROUGH);
    }

    /**
     * The target is chosen on every call, so a state change applies to the very next write.
     * PASS_THROUGH and DISCARD_AFTER_NEXT_SAMPLE_METADATA both still route to the real output.
     */
    public final i28 activeOutput() {
        return this.state.get() == uc6.DISCARDING ? this.discardBuffer : this.update;
    }

    @Override
    public final void a(long j, int i, int i2, int i3, h28 cryptoData) {
        activeOutput().a(j, i, i2, i3, cryptoData);
        // The check comes after forwarding, so this sample's metadata is delivered before
        // discarding starts.
        if (this.state.get() == uc6.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            this.update.o(false);
            this.state.set(uc6.DISCARDING);
        }
    }

    @Override
    public final void b(d06 data, int length, int i) {
        activeOutput().b(data, length, i);
    }

    @Override
    public final int c(dk1 input, int i, boolean z) {
        return activeOutput().c(input, i, z);
    }

    @Override
    public final void d(long l) {
        // intentionally ignored
    }

    @Override
    public final void e(int i, d06 data) {
        activeOutput().e(i, data);
    }

    @Override
    public final int f(dk1 input, int i, boolean z) {
        return activeOutput().f(input, i, z);
    }

    @Override
    public final void g(pw2 format) {
        this.delegate.g(format);
    }
}
