/*
 * A ScrollView that snaps to multiples of snapState.snapSize. After a fling or when a touch ends,
 * it smooth-scrolls to the nearest snap point, clamped to the scrollable range.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class SnapScrollView extends ScrollView {
  public final SnapState snapState;

  public SnapScrollView(SnapState state, Context context) {
    super(context);
    this.snapState = state;
  }

  /**
   * Clamps to [0, childHeight - viewHeight]. For example, a child of 1000 in a view of 400 gives a
   * maximum of 600, so a request for 800 scrolls to 600. It needs a first child.
   */
  public final void scrollToOffset(int newOffset) {
    var length = getChildAt(0).getHeight();
    var computedResult = length - getHeight();

    var maxValidOffset = (computedResult < 0) ? 0 : computedResult;

    smoothScrollTo(0, CatchKt.coerceIn(newOffset, 0, maxValidOffset));
  }

  @Override
  public final void fling(int velocity) {
    var state = this.snapState;
    var itemHeight = state.snapSize;

    if (getChildCount() == 0) return;

    var offSetDelta = SpecialNames.roundToInt((float) velocity / 1000.0f);

    var currentOffset = getScrollY();
    // Velocity adds whole pages per 1000 units. For example, with scrollY 250 and snapSize 100,
    // (250 + 50) / 100 = 3, and a velocity of 1600 adds 2, giving page 5 clamped to the last page.
    // snapSize must be non-zero.
    var nearestItem = CatchKt.coerceIn((currentOffset + itemHeight / 2) / itemHeight + offSetDelta, 0, state.pages.size() - 1);

    scrollToOffset(nearestItem * itemHeight);
  }

  @Override
  public final boolean onTouchEvent(@NonNull MotionEvent event) {
    var result = super.onTouchEvent(event);

    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      var currentOffset = (float) getScrollY();
      // Snaps to the nearest multiple after a drag, for example scrollY 240 with snapSize 100 goes
      // to 200.
      var calculateNearestItem = SpecialNames.roundToInt(currentOffset / (float) snapState.snapSize);

      scrollToOffset(calculateNearestItem * snapState.snapSize);
    }

    return result;
  }
}
