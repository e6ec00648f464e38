package unnamed;

import android.view.View;

/**
 * Receives nested scroll callbacks from a scrolling child view.
 */
public interface NestedScrollListener extends NestedScrollParent {
    /**
     * React to a nested scroll in progress.
     *
     * @param target The child view that initiated the nested scroll
     * @param dxConsumed Horizontal scroll distance in pixels already consumed by the target
     * @param dyConsumed Vertical scroll distance in pixels already consumed by the target
     * @param dxUnconsumed Horizontal scroll distance in pixels not consumed by the target
     * @param dyUnconsumed Vertical scroll distance in pixels not consumed by the target
     * @param type The type of input which caused the scroll
     * @param consumed Output array for the consumed distances
     */
    void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);

    /**
     * Nested scroll has ended.
     *
     * @param target View that initiated the scroll
     */
    @Override
    void onStopNestedScroll(View target);
}
