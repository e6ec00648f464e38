/*
 * A shared ReleasableBase instance whose release call has no effect.
 */
package unnamed;

public final class NoOpCallback extends ReleasableBase {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void release() {
    }
}
