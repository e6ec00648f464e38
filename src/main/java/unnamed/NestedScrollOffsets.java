/*
 * Holds x and y offsets; stopping a nested scroll resets only x.
 */
package unnamed;

import android.view.View;

public final class NestedScrollOffsets {

    public int x;

    public int y;

    public void onStopNestedScroll(View child) {
        this.x = 0;
    }
}
