/*
 * Callback with a single method that receives a CallbackResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(CallbackResult result);
}
