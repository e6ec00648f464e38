/*
 * Turns raw touch events on a photo view into pans and flings for the PhotoViewController reached
 * through the listener's owner. onTouchEvent follows one active pointer through down, move,
 * pointer-up, up and cancel events, records its last position, and keeps a VelocityTracker alive
 * from down until up or cancel. Moves beyond the touch slop translate the controller's matrix and
 * decide whether the parent view may intercept. An up with enough speed starts a FlingRunnable
 * bounded by the displayed image rectangle. While the scale detector reports a gesture in
 * progress, panning is held back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.chrisbanes.photoview.PhotoView;

public final class ImageTouchHandler {

    /**
     * Its owner is cast to PhotoViewController on every drag and fling, so it must hold the
     * controller this handler serves, or those casts throw.
     */
    public final ObjectPool listener;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Compared against VelocityTracker speeds computed over 1000 ms, so both are in pixels per
     * second.
     */
    public final float minimumFlingVelocity;
    /**
     * Distance in pixels a pointer must move from its last recorded position before a move counts
     * as a drag.
     */
    public final float touchSlop;
    public VelocityTracker velocityTracker;
    /**
     * Reset on each down; once a move sets it, it stays true until the next down, and the fling on
     * up depends on it.
     */
    public boolean dragging;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * -1 while no pointer is tracked.
     */
    public int activePointerId = -1;
    /**
     * Resolved against one event at the end of onTouchEvent and read by the next call; when it is
     * invalid for that event, getX/getY throw and the catch blocks fall back to the first pointer.
     */
    public int activePointerIndex = 0;

    public ImageTouchHandler(Context context, ObjectPool listener) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.minimumFlingVelocity = vc.getScaledMinimumFlingVelocity();
        this.touchSlop = vc.getScaledTouchSlop();
        this.listener = listener;
        // Only its isInProgress state is read here, to hold back panning and the parent hand-off
        // during a scale gesture.
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    public final void onTouchEvent(MotionEvent event) {
        float x;
        float y;
        float x2;
        float y2;
        // Masking with 255 drops the pointer-index bits, leaving codes 0 down, 1 up, 2 move, 3
        // cancel and 6 pointer up.
        int action = event.getAction() & 255;
        ObjectPool objectPool = this.listener;
        int i = 0;

        switch (action) {
            case 0:
                this.activePointerId = event.getPointerId(0);
                // A fresh tracker per gesture; up and cancel recycle and clear it, so the later
                // cases null-check it.
                VelocityTracker obtain = VelocityTracker.obtain();
                this.velocityTracker = obtain;
                if (obtain != null) {
                    obtain.addMovement(event);
                }
                try {
                    x2 = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    x2 = event.getX();
                }
                this.lastTouchX = x2;
                try {
                    y2 = event.getY(this.activePointerIndex);
                } catch (Exception e2) {
                    y2 = event.getY();
                }
                this.lastTouchY = y2;
                this.dragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                if (this.dragging && this.velocityTracker != null) {
                    try {
                        x = event.getX(this.activePointerIndex);
                    } catch (Exception e3) {
                        x = event.getX();
                    }
                    this.lastTouchX = x;
                    try {
                        y = event.getY(this.activePointerIndex);
                    } catch (Exception e4) {
                        y = event.getY();
                    }
                    this.lastTouchY = y;
                    this.velocityTracker.addMovement(event);
                    // Units of 1000 give pixels per second; the faster axis alone decides, e.g.
                    // velocities (-300, 2500) against a minimum of 50 start a fling.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minimumFlingVelocity) {
                        PhotoViewController photoViewController = (PhotoViewController) objectPool.owner;
                        PhotoView photoViewImageView = photoViewController.imageView;
                        FlingRunnable flingRunnable = new FlingRunnable(photoViewController, photoViewImageView.getContext());
                        photoViewController.flingRunnable = flingRunnable;
                        int viewWidth = photoViewImageView.getWidth() - photoViewImageView.getPaddingLeft()
                            - photoViewImageView.getPaddingRight();
                        int viewHeight = photoViewImageView.getHeight() - photoViewImageView.getPaddingTop()
                            - photoViewImageView.getPaddingBottom();
                        // Negated because the scroller moves the scroll offset, which is minus the
                        // image's left/top edge and so runs opposite to the finger.
                        int velocityX = (int) (-xVelocity);
                        int velocityY = (int) (-yVelocity);
                        photoViewController.cancelFling();
                        // The display rect is the drawable's intrinsic bounds mapped through the
                        // current draw matrix; with no drawable it stays null and no scroller
                        // bounds are set, but the runnable is still posted.
                        Matrix matrixC = photoViewController.getDrawMatrix();
                        RectF rectF = photoViewController.displayRect;
                        Drawable drawable = photoViewImageView.getDrawable();
                        if (drawable != null) {
                            rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            matrixC.mapRect(rectF);
                        } else {
                            rectF = null;
                        }
                        if (rectF != null) {
                            // Example: view width 1000 and an image mapped to left -200, width
                            // 1500 give startX 200 and a range of 0..500; an image no wider than
                            // the view pins minX and maxX to startX, so only the other axis moves.
                            int startX = Math.round(-rectF.left);
                            int minX;
                            int maxX;
                            if (viewWidth < rectF.width()) {
                                maxX = Math.round(rectF.width() - viewWidth);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = startX;
                            }
                            int startY = Math.round(-rectF.top);
                            int minY;
                            int maxY;
                            if (viewHeight < rectF.height()) {
                                maxY = Math.round(rectF.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = startY;
                            }
                            flingRunnable.currX = startX;
                            flingRunnable.currY = startY;
                            // No fling starts when the start already equals the maximum on both
                            // axes; currX/currY are seeded either way.
                            if (startX != maxX || startY != maxY) {
                                flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        photoViewImageView.post(photoViewController.flingRunnable);
                    }
                }
                // Recycled on every up, fling or not, so the next down must obtain a new tracker.
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e5) {
                    x = event.getX();
                }
                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e6) {
                    y = event.getY();
                }
                // lastTouch advances only while dragging, so below the slop the offset is measured
                // from the down point and small moves add up; e.g. slop 8 and offset (6, 6) give
                // about 8.49, which starts the drag.
                float f = x - this.lastTouchX;
                float f2 = y - this.lastTouchY;
                if (!this.dragging) {
                    this.dragging = Math.sqrt((double) ((f2 * f2) + (f * f))) >= ((double) this.touchSlop);
                }
                if (this.dragging) {
                    PhotoViewController photoViewController2 = (PhotoViewController) objectPool.owner;
                    ImageTouchHandler touchHandler = photoViewController2.touchHandler;
                    if (!touchHandler.scaleDetector.isInProgress()) {
                        // The raw step goes onto the controller's translation matrix, and
                        // applyMatrix then updates the view.
                        photoViewController2.translationMatrix.postTranslate(f, f2);
                        photoViewController2.applyMatrix();
                        ViewParent parent = photoViewController2.imageView.getParent();
                        // If any of the three guards fails, the parent is told not to intercept;
                        // if all pass, interception is released only for the edge moves tested
                        // next, and left unchanged otherwise.
                        if (photoViewController2.allowParentIntercept && !touchHandler.scaleDetector.isInProgress()
                            && !photoViewController2.blockParentIntercept) {
                            // Edge value 2 releases on any step; 0 needs a rightward step of at
                            // least one pixel and 1 a leftward one, with the vertical value read
                            // the same way for downward and upward steps.
                            int horizontalEdge = photoViewController2.horizontalScrollEdge;
                            int verticalEdge = photoViewController2.verticalScrollEdge;
                            // let the parent take over once the image is dragged past an edge
                            if (horizontalEdge == 2 || (horizontalEdge == 0 && f >= 1.0f) || (horizontalEdge == 1 && f <= -1.0f)
                                || (verticalEdge == 0 && f2 >= 1.0f) || (verticalEdge == 1 && f2 <= -1.0f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastTouchX = x;
                    this.lastTouchY = y;
                    VelocityTracker velocityTracker2 = this.velocityTracker;
                    if (velocityTracker2 != null) {
                        // The tracker receives moves only after dragging has begun.
                        velocityTracker2.addMovement(event);
                        break;
                    }
                }
                break;
            case 3:
                // Cancel drops the tracker without any fling.
                this.activePointerId = -1;
                VelocityTracker velocityTracker3 = this.velocityTracker;
                if (velocityTracker3 != null) {
                    velocityTracker3.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 6:
                // Bits 8-15 of the action hold the index of the pointer going up.
                int action2 = (event.getAction() & 65280) >> 8;
                if (event.getPointerId(action2) == this.activePointerId) {
                    // When the active pointer lifts, tracking moves to index 1 if index 0 left,
                    // else to index 0, and that pointer's position becomes the last touch so the
                    // next move does not jump.
                    int i7 = action2 == 0 ? 1 : 0;
                    this.activePointerId = event.getPointerId(i7);
                    this.lastTouchX = event.getX(i7);
                    this.lastTouchY = event.getY(i7);
                    break;
                }
                break;
        }
        // Pointer id 0 stands in when none is tracked; findPointerIndex gives -1 if the id is
        // absent from this event.
        int i8 = this.activePointerId;
        if (i8 != -1) {
            i = i8;
        }
        this.activePointerIndex = event.findPointerIndex(i);
    }
}
