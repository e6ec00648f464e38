/*
 * Unchecked Android runtime exception whose only content is the message string handed to its
 * superclass.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class CallbackRuntimeException extends AndroidRuntimeException {

    public CallbackRuntimeException(String cause) {
        super(cause);
    }
}
