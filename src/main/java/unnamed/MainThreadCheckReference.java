/*
 * Function reference returning true only when called off the Android main thread, by asking the
 * main looper whether it runs on the current thread.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.os.Looper;

public final class MainThreadCheckReference extends FunctionReferenceBase implements Function0 {
    public MainThreadCheckReference(Object receiver) {
        super(0, receiver, ThreadChecker.class, "isNotMainThread", "isNotMainThread()Z", 0);
    }

    @Override
    public final Boolean invoke() {
        return !Looper.getMainLooper().isCurrentThread();
    }
}
