/*
 * Unregisters camera animators from a CameraManager. Each animator gets a CancelAnimatorTask
 * posted to the animator thread, and then all of them are removed from the manager's animator
 * collection on the calling thread.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.animation.ValueAnimator;

import com.mapbox.maps.MapboxLogger;
import com.mapbox.maps.threading.AnimationThreadController;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;

public final class UnregisterCameraAnimators extends Lambda implements Function0 {
    final ValueAnimator[] $cameraAnimators;
    final boolean $cancelAnimators;
    final CameraManager this$0;

    public UnregisterCameraAnimators(ValueAnimator[] animators, CameraManager cameraManager, boolean cancelAnimators) {
        super(0);
        this.$cameraAnimators = animators;
        this.this$0 = cameraManager;
        this.$cancelAnimators = cancelAnimators;
    }

    @Override
    public Object invoke() {
        unregister();
        return Unit.INSTANCE;
    }

    public final void unregister() {
        ValueAnimator[] valueAnimatorArr = this.$cameraAnimators;
        CameraManager cameraManager = this.this$0;
        boolean z = this.$cancelAnimators;
        // The first element that is not a CameraAnimator logs a warning and returns. Tasks for
        // earlier elements are already posted, but nothing is removed from the manager.
        for (ValueAnimator animator : valueAnimatorArr) {
            if (animator instanceof CameraAnimator) {
                AnimationThreadController.INSTANCE.postOnAnimatorThread(new CancelAnimatorTask(z, animator));
            } else {
                MapboxLogger.logW("Mbgl-CameraManager", "All animators must be CameraAnimator's to be unregistered!");
                return;
            }
        }
        // Reaching this point means the loop above found every element to be a CameraAnimator, so
        // each cast below succeeds.
        AbstractCollection destination$iv$iv = cameraManager.animators;
        ValueAnimator[] valueAnimatorArr2 = this.$cameraAnimators;
        Collection collection = new ArrayList(valueAnimatorArr2.length);
        for (ValueAnimator it : valueAnimatorArr2) {
            collection.add((CameraAnimator) it);
        }
        destination$iv$iv.removeAll(collection);
    }
}
