/*
 * Adapts one API method call to the runner's callback points. Status and exception notifications
 * set a failed result on the call. A result notification records the call in a tracker and
 * attaches a listener. runTask runs the call against the connection's client. An
 * IllegalStateException from setting a failed result is swallowed in both notification methods.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class PendingResultCallback extends ApiCallRunner {
    public final ApiMethodCall pendingResult;

    public PendingResultCallback(ApiMethodCall pendingResult) {
        super(1);
        this.pendingResult = pendingResult;
    }

    @Override
    public final void notifyStatus(Status status) {
        try {
            this.pendingResult.setFailedResult(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void notifyException(Exception e) {
        String simpleName = e.getClass().getSimpleName();
        String localizedMessage = e.getLocalizedMessage();
        // The capacity counts a null message as the four characters of null, matching
        // String.valueOf.
        StringBuilder sb = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        // The exception becomes a Status with code 10 whose message starts with the exception's
        // simple class name and a colon.
        Status status = new Status(10, StringBuilders.concat(sb, simpleName, ": ", localizedMessage), null, null);
        try {
            this.pendingResult.setFailedResult(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void notifyResult(ResultTracker tracker, boolean completed) {
        Boolean bool = completed;
        Map map = (Map) tracker.results;
        BasePendingResult call = this.pendingResult;
        // The entry with the completed flag goes into the tracker's results map before the
        // TrackedResultListener is attached to the call.
        map.put(call, bool);
        call.a(new TrackedResultListener(tracker, call));
    }

    @Override
    public final void runTask(ClientConnection connection) throws DeadObjectException {
        try {
            ApiMethodCall call = this.pendingResult;
            ApiClient client = connection.client;
            try {
                call.run(client);
            } catch (DeadObjectException e) {
                call.setFailedResult(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e) {
                call.setFailedResult(new Status(8, e.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e2) {
            // Runtime exceptions from running the call or from setting its failed result are
            // reported through notifyException as status 10.
            notifyException(e2);
        }
    }
}
