package unnamed;

import com.android.volley.VolleyError;
import com.eclipsesource.json.JsonValue;

/** Waits on its own monitor for a request's answer: received and result are set, or the error. */
public final class SyncRequestWaiter {
    public boolean received;
    public JsonValue result;
    public VolleyError error;

    public synchronized void onError(VolleyError error) {
        this.error = error;
        this.received = true;
        notifyAll();
    }

    /** Waits at most millis for the answer: the result, or null after an error or a timeout. */
    public synchronized JsonValue await(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long left = millis;
        while (!this.received && left > 0) {
            wait(left);
            left = end - System.currentTimeMillis();
        }
        return this.result;
    }
}
