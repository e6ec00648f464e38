package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets the flag when run, e.g. once a future is cancelled, so work not yet started is skipped.
 */
public final class CancelFlagTask implements Runnable {
    public final AtomicBoolean flag;
    public final int kind;

    public CancelFlagTask(AtomicBoolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        flag.set(true);
    }
}
