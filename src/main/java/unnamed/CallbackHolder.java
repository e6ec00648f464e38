/*
 * Holds a CompletableDeferred so its holder can later complete or await it.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class CallbackHolder {
    public final CompletableDeferred callback;

    public CallbackHolder(CompletableDeferred callback) {
        this.callback = callback;
    }
}
