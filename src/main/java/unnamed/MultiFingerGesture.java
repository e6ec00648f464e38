/*
 * Recognizes a quick tap made with more than one finger. Pointer-down and pointer-up events update
 * the pointer count and flags, and move events set moved once any pointer passes touchSlop. On the
 * final up event, when b holds, exactly two pointers were down and gestures.U.h is set, it passes
 * the camera animators to the camera plugin, calls gestures.k with a screen coordinate and returns
 * true. Every up event ends by resetting state through g.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.mapbox.maps.ScreenCoordinate;

import java.util.Iterator;
import java.util.List;

public final class MultiFingerGesture extends pe5 {

    /**
     * Taken at the last pointer-down; b requires more than 1, and the up handler acts only on
     * exactly 2.
     */
    public int pointerCount;
    public boolean moved;
    /**
     * Set on a pointer-up; a later pointer-down while it is set marks the gesture moved, so
     * lifting a finger and pressing again does not count as a tap.
     */
    public boolean secondPointerDown;

    public float touchSlop;

    public long timeThreshold;

    public MultiFingerGesture(Context context, com.mapbox.android.gestures.a gesturesManager) {
        super(context, gesturesManager);
    }

    @Override
    public final void g() {
        pointerCount = 0;
        moved = false;
        secondPointerDown = false;
    }

    @Override
    public final boolean a(MotionEvent motionEvent) {
        super.a(motionEvent);
        // These codes are the MotionEvent constants: 1 is ACTION_UP, 2 ACTION_MOVE, 5
        // ACTION_POINTER_DOWN and 6 ACTION_POINTER_UP.
        int actionMasked = motionEvent.getActionMasked();
        boolean z = false;

        if (actionMasked != 1) {
            if (actionMasked != 2) {
                if (actionMasked == 5) {
                    if (secondPointerDown) {
                        moved = true;
                    }
                    pointerCount = l.size();
                } else if (actionMasked == 6) {
                    secondPointerDown = true;
                }
            } else if (!moved) {
                // Once the field is set, later move events skip this scan; this local shadows the
                // field until it is copied back below.
                boolean moved = false;
                Iterator it = m.values().iterator();

                // a pointer that travelled past the touch slop in either axis marks the gesture as moved
                while (true) {
                    if (it.hasNext()) {

                        oe5 pointerInfo = (oe5) it.next();

                        moved = Math.abs(pointerInfo.c - pointerInfo.a) > touchSlop || Math.abs(pointerInfo.d - pointerInfo.b) > touchSlop;
                        if (moved) {
                            moved = true;
                            break;
                        }
                    } else {
                        moved = false;
                        break;
                    }
                }

                this.moved = moved;
            }

            // Events other than the final up are never consumed, and the state is kept for the
            // next event.
            return false;

        } else if (b(4)) {
            u43 listener = (u43) h;
            int i = pointerCount;

            k53 gestures = listener.a;
            // Example: two fingers placed and lifted without passing touchSlop give pointerCount 2
            // with moved false, so the branch runs when b and U.h hold. With three fingers, b can
            // pass but this branch is skipped and the method returns false.
            if (gestures.U.h && i == 2) {

                gm0 cameraPlugin = gestures.k;
                if (cameraPlugin == null) {
                    ut3.h0("cameraAnimationsPlugin");
                    throw null;
                }

                List cameraAnimators = KotlinCollections.R0(gestures.l);
                ((AnimatorOwner) cameraPlugin).a(cameraAnimators);

                ScreenCoordinate e = gestures.U.j;
                if (e != null) {
                    gestures.k(false, e);
                } else {
                    PointF pointF = n;
                    gestures.k(false, new ScreenCoordinate(pointF.x, pointF.y));
                }
                z = true;
            }
        }

        g();
        return z;
    }

    @Override
    public final boolean b(int i) {
        // The argument is ignored; the check always passes 4 to super.b, and the tap must end
        // while f is still below timeThreshold.
        return pointerCount > 1 && !moved && f < timeThreshold && super.b(4);
    }
}
