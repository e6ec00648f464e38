/*
 * Holds an activity start until launch is called, then starts the stored intent for a result with
 * the stored request code from the host. The mode decides how the host is cast, and a null intent
 * makes launch do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class DeferredActivityStart extends DeferredStart {
    public final int mode;
    public final Intent intent;
    public final Object host;
    public final int requestCode;

    /**
     * host must be an Activity when mode is 0 and a Fragment for any other mode, or launch throws
     * ClassCastException.
     */
    public DeferredActivityStart(Intent intent, Object host, int requestCode, int mode) {
        super();
        this.mode = mode;
        this.intent = intent;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public final void launch() {
        int mode = this.mode;
        int requestCode = this.requestCode;
        Object host = this.host;
        Intent intent = this.intent;
        // Mode 0 starts from an Activity host, any other mode from a Fragment host
        switch (mode) {
            case 0:
                if (intent != null) {
                    ((Activity) host).startActivityForResult(intent, requestCode);
                }
                return;
            default:
                if (intent != null) {
                    ((Fragment) host).startActivityForResult(intent, requestCode);
                }
                return;
        }
    }
}
