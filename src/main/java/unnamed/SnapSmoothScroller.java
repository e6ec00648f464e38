/*
 * Smooth scroller for a RecyclerView layout manager that, once the target view is found, moves it
 * to a snap position with a decelerating animation. onTargetFound gets horizontal and vertical
 * snap distances using the sign of pendingDirection as the snap preference. It turns their
 * Euclidean length into a duration from a per-pixel speed computed on first use, then writes the
 * negated distances, that duration and the interpolator into the ScrollAction.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SnapSmoothScroller extends BaseSmoothScroller {
  private static final float MILLISECONDS_PER_INCH = 25f;

  @NonNull
  public final DisplayMetrics displayMetrics;

  @Nullable
  public PointF pendingDirection;

  @NonNull
  public final LinearInterpolator linearInterpolator = new LinearInterpolator();

  @NonNull
  public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

  // Whether speedFactor has already been calculated.
  public boolean speedCalculated = false;

  public int lastPosition = 0;
  public int targetPosition = 0;
  public float speedFactor;

  public SnapSmoothScroller(@NonNull Context context) {
    super();
    this.displayMetrics = context.getResources().getDisplayMetrics();
  }

  /**
   * Preference -1 aligns the view's start with the box start, and 1 aligns the ends. 0 moves the
   * least needed to bring the view inside the box. For example, a view at 50..150 in a box 0..100
   * with preference 0 gives a start difference of -50, which is not used, then an end difference
   * of 100 - 150 = -50, which is returned. A view already inside gives 0.
   */
  public static int computeSnapDistance(
    int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
    switch (snapPreference) {
      case -1:
        return boxStart - viewStart;
      case 1:
        return boxEnd - viewEnd;
      case 0:
        var startDiff = boxStart - viewStart;
        if (startDiff > 0) {
          return startDiff;
        }
        var endDiff = boxEnd - viewEnd;
        if (endDiff < 0) {
          return endDiff;
        }
        return 0;
      default:
        IllegalStateHelper.illegalState("snap preference should be one of the"
          + " constants defined in SmoothScroller, starting with SNAP_");
        return 0;
    }
  }

  @Override
  public void onTargetFound(@Nullable View targetView, @NonNull ScrollAction state) {
    // Move the target view to its snap position with a decelerating scroll.

    var dx = getHorizontalSnapDistance(targetView, getHorizontalDirection());
    // A null pendingDirection gives direction 0 on both axes, so the minimal-move mode is used.
    var dy = getVerticalSnapDistance(targetView, getVerticalDirection());

    var distance = (int) Math.sqrt(dx * dx + dy * dy);
    var time = calculateTimeForDistance(distance);

    if (time > 0) {
      // The decelerating scroll takes about three times the linear duration.
      var scaledTime = (int) Math.ceil((double) time / 0.3356);

      // The distances are how far the view must move, and the scroll moves content the opposite
      // way, hence the negation. A zero distance gives time 0, and then the action is left
      // untouched.
      state.dx = -dx;
      state.dy = -dy;
      state.duration = scaledTime;
      state.interpolator = decelerateInterpolator;

      state.hasTarget = true;
    }
  }

  @SuppressWarnings("SameParameterValue")
  public int getHorizontalSnapDistance(@Nullable View view, int direction) {
    var layoutManager = this.layoutManager;

    // An axis the layout manager cannot scroll contributes 0 to the distance.
    if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
      return 0;
    }

    ViewGroup.MarginLayoutParams lp = (androidx.recyclerview.widget.i0) view.getLayoutParams();
    // The view's edges include its margins, and the box is the layout manager's area inside its
    // padding.
    return computeSnapDistance(
      layoutManager.getDecoratedLeft(view) - lp.leftMargin,
      layoutManager.getDecoratedRight(view) + lp.rightMargin,
      layoutManager.getPaddingLeft(),
      layoutManager.getWidth() - layoutManager.getPaddingRight(),
      direction);
  }

  @SuppressWarnings("SameParameterValue")
  public int getVerticalSnapDistance(@Nullable View view, int direction) {
    var layoutManager = this.layoutManager;

    if (layoutManager == null || !layoutManager.canScrollVertically()) {
      return 0;
    }

    ViewGroup.MarginLayoutParams lp = (androidx.recyclerview.widget.i0) view.getLayoutParams();
    return computeSnapDistance(
      layoutManager.getDecoratedTop(view) - lp.topMargin,
      layoutManager.getDecoratedBottom(view) + lp.bottomMargin,
      layoutManager.getPaddingTop(),
      layoutManager.getHeight() - layoutManager.getPaddingBottom(),
      direction);
  }

  public float calculateSpeedPerPixel(@NonNull DisplayMetrics displayMetrics) {
    // Milliseconds per pixel: 25 ms per inch divided by pixels per inch. For example, at 480 dpi
    // this is about 0.052, so 1000 px takes ceil(52.08) = 53 ms.
    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
  }

  public int calculateTimeForDistance(int dx) {
    var absDx = Math.abs(dx);

    // The speed is calculated once and then reused.
    if (!speedCalculated) {
      speedFactor = calculateSpeedPerPixel(displayMetrics);
      speedCalculated = true;
    }
    return (int) Math.ceil((float) absDx * speedFactor);
  }

  public int getHorizontalDirection() {
    // Only the sign of the pending direction matters; a missing direction or a zero component
    // gives 0.
    if (pendingDirection == null || pendingDirection.x == 0f) {
      return 0;
    }
    return pendingDirection.x > 0f ? 1 : -1;
  }

  public int getVerticalDirection() {
    if (pendingDirection == null || pendingDirection.y == 0f) {
      return 0;
    }
    return pendingDirection.y > 0f ? 1 : -1;
  }
}
