package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A slot that can be claimed only while it is free; releasing it frees it again.
 */
public final class SingleUseGuard extends AbstractSlot {

    public final AtomicReference claimed = new AtomicReference(null);

    @Override
    public final boolean tryAcquire(SlotOwner owner) {
        // Any non-null value marks the slot as claimed. The owner passed in is not recorded.
        if (claimed.get() != null) {
            return false;
        } else {
            claimed.set(ResultSentinels.none);
            return true;
        }
    }

    @Override
    public final Continuation[] releaseAll(SlotOwner owner) {
        // Release always succeeds and frees the slot, returning no continuations.
        claimed.set(null);
        return CollectionUtils2.EMPTY;
    }
}
