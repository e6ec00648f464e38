/*
 * Runs one of three deferred actions, chosen by kind, which each constructor fixes. Kind 0 applies
 * a typeface and style to a text view, kind 1 passes a view and arg to the bottom sheet behavior's
 * x with false, and kind 2 hands a latch, arg and task to LatchedExecutor.execute.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.concurrent.CountDownLatch;

public final class TypedRunnable implements Runnable {

    public final int kind;

    /**
     * What target and payload hold depends on kind: for kind 1 the behavior is in payload and the
     * view in target.
     */
    public final Object target;

    public final int arg;

    public final Object payload;

    public TypedRunnable(TextView textView, Typeface typeface, int i) {
        this.kind = 0;
        this.target = textView;
        this.payload = typeface;
        this.arg = i;
    }

    public TypedRunnable(LatchedExecutor executor, CountDownLatch countDownLatch, int i, LatchedTask task) {
        this.kind = 2;
        this.target = countDownLatch;
        this.arg = i;
        this.payload = task;
    }

    public TypedRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.kind = 1;
        this.payload = bottomSheetBehavior;
        this.target = view;
        this.arg = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        int i2 = this.arg;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((TextView) obj2).setTypeface((Typeface) obj, i2);
                return;
            case 1:
                ((BottomSheetBehavior) obj).x((View) obj2, i2, false);
                return;
            // Kind 2 and any other value land here.
            default:
                LatchedExecutor.execute((CountDownLatch) obj2, i2, (LatchedTask) obj);
                return;
        }
    }
}
