/*
 * Forwards a received Status to s11.R together with a target picked by which constructor was used.
 * The aq9 constructor forwards the holder's field a, and the iv7 constructor forwards the task
 * source itself.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends ij3 {

    public final int kind;

    public final Object mCallback;

    public StatusResultCallback(iv7 taskSource) {
        this.kind = 1;

        this.mCallback = taskSource;
    }

    public StatusResultCallback(aq9 holder) {

        this.kind = 0;
        mCallback = holder;
    }

    @Override
    public final void O(Status status) {

        int i = kind;

        Object obj = mCallback;
        // Only kinds 0 and 1 are ever set, so the default branch serves the iv7 form.
        switch (i) {
            case 0:
                s11.R(status, null, ((aq9) obj).a);
                break;
            default:
                s11.R(status, null, (iv7) obj);
                break;
        }

    }

}
