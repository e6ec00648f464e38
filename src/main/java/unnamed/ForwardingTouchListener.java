/*
 * Hands a drag that begins on a source view over to a popup. When the pointer leaves the view's
 * bounds plus touch slop, the popup is shown, and later events are moved into the popup's
 * coordinates and passed to its view. onTouch drives all of this and keeps forwarding,
 * activePointerId and two delayed runnables as state across calls. Subclasses supply the popup
 * through getPopup.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Reused buffer for getLocationOnScreen, filled first with the source's location and then the
     * popup view's, so no array is allocated per event.
     */
    public final int[] tmpLocation = new int[2];
    public final float touchSlop;
    public final View source;
    public final int tapTimeout;
    public final int longPressTimeout;
    public int activePointerId;
    public ForwardingRunnable disallowInterceptRunnable;
    public ForwardingRunnable triggerLongPressRunnable;
    public boolean forwarding;

    public ForwardingTouchListener(View source) {
        this.source = source;
        source.setLongClickable(true);
        source.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(source.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts: with a tap timeout of 100 ms and a long
        // press of 500 ms, this is (100 + 500) / 2 = 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    /**
     * Removes both delayed runnables so neither fires after the gesture ends or after forwarding
     * has begun; each stays null until the first ACTION_DOWN creates it.
     */
    public final void cancelPendingRunnables() {
        if (triggerLongPressRunnable != null) {
            this.source.removeCallbacks(triggerLongPressRunnable);
        }
        if (disallowInterceptRunnable != null) {
            this.source.removeCallbacks(disallowInterceptRunnable);
        }
    }

    public abstract PopupController getPopup();

    public boolean onForwardingStarted() {
        PopupController popup = getPopup();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    /**
     * Callers negate this value, so returning true yields a false result and ends forwarding.
     */
    public boolean onForwardingStopped() {
        PopupController popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // Previous state, kept so that the event which ends forwarding is still reported as
        // consumed by the return below.
        boolean isForwarding = forwarding;

        if (isForwarding) {
            PopupController popup = getPopup();
            if (popup == null || !popup.isShowing()) {
                result = !onForwardingStopped();
            } else {
                PopupView popupView = popup.getPopupView();
                if (popupView == null || !popupView.isShown()) {
                    result = !onForwardingStopped();
                } else {
                    MotionEvent copyEvent = MotionEvent.obtainNoHistory(event);
                    int[] location = this.tmpLocation;
                    this.source.getLocationOnScreen(location);
                    // Adding the source's screen position and subtracting the popup's turns
                    // source-local coordinates into popup-local ones: a touch at (10, 10) in a
                    // source at (100, 50), with the popup at (20, 300), becomes (90, -240).
                    copyEvent.offsetLocation(location[0], location[1]);
                    popupView.getLocationOnScreen(location);
                    copyEvent.offsetLocation(-location[0], -location[1]);

                    boolean handled = popupView.onForwardedEvent(copyEvent, activePointerId);
                    copyEvent.recycle();
                    int actionMasked = event.getActionMasked();
                    // Forwarding ends when the popup does not handle the event or the gesture
                    // finishes (1 is ACTION_UP, 3 is ACTION_CANCEL).
                    if (!handled || actionMasked == 1 || actionMasked == 3) {
                        result = !onForwardingStopped();
                    } else {
                        result = true;
                    }
                }
            }
        } else {
            if (source.isEnabled()) {
                int actionMasked = event.getActionMasked();
                switch (actionMasked) {
                    case MotionEvent.ACTION_MOVE:
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        if (pointerIndex >= 0) {
                            float x = event.getX(pointerIndex);
                            float y = event.getY(pointerIndex);
                            float slop = touchSlop;
                            // Forwarding starts only once the pointer leaves the view grown by
                            // touchSlop on every side: with width 200 and slop 8, an x below -8 or
                            // at 208 and above qualifies.
                            if (x < -slop || y < -slop ||
                                    x >= this.source.getRight() - this.source.getLeft() + slop ||
                                    y >= this.source.getBottom() - this.source.getTop() + slop) {
                                cancelPendingRunnables();
                                // Keeps ancestors from intercepting the rest of the stream once it
                                // belongs to the popup.
                                source.getParent().requestDisallowInterceptTouchEvent(true);
                                result = onForwardingStarted();
                            }
                        }
                        break;

                    case MotionEvent.ACTION_DOWN:
                        activePointerId = event.getPointerId(0);
                        if (disallowInterceptRunnable == null) {
                            disallowInterceptRunnable = new ForwardingRunnable(this, 0);
                        }
                        source.postDelayed(disallowInterceptRunnable, tapTimeout);
                        if (triggerLongPressRunnable == null) {
                            triggerLongPressRunnable = new ForwardingRunnable(this, 1);
                        }
                        source.postDelayed(triggerLongPressRunnable, longPressTimeout);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        cancelPendingRunnables();
                        break;
                }
            }
            if (result) {
                // Forwarding started: cancel the source view's own touch handling.
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                source.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        forwarding = result;
        return result || isForwarding;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Resets gesture state so a reattached view starts fresh; activePointerId stays invalid
        // until the next ACTION_DOWN.
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (disallowInterceptRunnable != null) {
            source.removeCallbacks(disallowInterceptRunnable);
        }
    }
}
