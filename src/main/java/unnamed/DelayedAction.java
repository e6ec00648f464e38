package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;

/* Runs one of a few delayed steps, selected by kind, on the given target. */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static void execute(DelayedAction action) {
        action.run();
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 20:
                // Half a second after start, later visible-hint changes register the screen.
                ((UWBaseFragment) this.target).trackingEnabled = true;
                return;
            default:
                return;
        }
    }
}
