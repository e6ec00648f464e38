/*
 * Deferred action that, when run, calls toString on stateManager if y.N(2) returns true and then
 * passes the stored fragment to stateManager.c.
 */
package unnamed;

import androidx.fragment.app.f0;
import androidx.fragment.app.g;
import androidx.fragment.app.y;

public final class FragmentTransitionRunner implements Runnable {
    public final int opType;
    public final g fragment;
    public final f0 stateManager;

    public FragmentTransitionRunner(f0 stateManager, g fragment, int opType) {
        this.opType = opType;
        this.stateManager = stateManager;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int opType = this.opType;
        g fragment = this.fragment;
        f0 stateManager = this.stateManager;
        // Case 0 and every other opType run identical steps, so opType does not change the
        // outcome.
        switch (opType) {
            case 0:
                if (y.N(2)) {
                    stateManager.toString();
                }
                stateManager.c(fragment);
                return;
            default:
                if (y.N(2)) {
                    stateManager.toString();
                }
                stateManager.c(fragment);
                return;
        }
    }
}
