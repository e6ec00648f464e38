package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A request's error listener: hands the error to the waiter, or else to the handler. */
public final class DispatchListener implements Response.ErrorListener {
    public final int kind;
    public RequestCallback handler;
    public SyncRequestWaiter waiter;

    public DispatchListener(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.waiter != null) {
            this.waiter.onError(error);
        } else if (this.handler != null) {
            this.handler.onResult(false, null, new PassportError(String.valueOf(error.getMessage())));
        }
    }
}
