/*
 * Records one service binding result. It adds itself to the owner's bindings list while holding
 * that list's lock, maps the error name to an ErrorCode and keeps the binder token.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinding {
    public final ServiceBrokerCallback owner;
    public final ErrorCode error;
    public final IBinder token;

    public Boolean connected = true;

    public ServiceBinding(final ServiceBrokerCallback owner, final String error, final IBinder token) {
        this.owner = owner;
        synchronized(owner.bindings) {
            this.owner.bindings.add(this);
        }
        ErrorCode code;
        // A null or unrecognized name becomes UNKNOWN_ERROR rather than throwing.
        try {
            code = ErrorCode.valueOf(error);
        } catch (IllegalArgumentException | NullPointerException ex) {
            code = ErrorCode.UNKNOWN_ERROR;
        }
        this.error = code;
        this.token = token;
    }
}
