/*
 * Declares a call that can be executed or cancelled, can report an IOException for an active call
 * and can expose its route.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall {
    void cancel();

    void execute();

    void notifyFailure(ActiveCall call, IOException ioexc);

    Route request();
}
