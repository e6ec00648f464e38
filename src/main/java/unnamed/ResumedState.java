/*
 * Adds an atomically updatable int flag to an exceptional result; the throwable and boolean go to
 * the superclass.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumedState extends ExceptionalResult {
    private volatile int _resumed$volatile;
    /**
     * The updater finds the volatile int field by its exact name when the class loads, so renaming
     * the field breaks it.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumedState.class, "_resumed$volatile");

    public ResumedState(Throwable th, boolean z) {
        super(th, z);
    }
}
