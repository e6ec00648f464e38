/*
 * Exception that carries a Status; its message is the status code, a colon and a space, then the
 * status message.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    protected final Status mStatus;

    public StatusException(Status status) {
        super(describe(status));
        this.mStatus = status;
    }

    public Status getStatus() {
        return this.mStatus;
    }

    public int getStatusCode() {
        return this.mStatus.a;
    }

    @Deprecated
    public String getStatusMessage() {
        return this.mStatus.b;
    }

    private static String describe(Status status) {
        int statusCode = status.a;
        String statusMessage = status.b;
        // A null message becomes empty, so code 8 with no message gives "8: ".
        if (statusMessage == null)
            statusMessage = "";
        int l = String.valueOf(statusCode).length();
        int m = String.valueOf(statusMessage).length();
        // The capacity 2 + l + m leaves exactly enough room for the two-character separator.
        return new StringBuilder(2 + l + m).append(statusCode).append(": ").append(statusMessage).toString();
    }
}
