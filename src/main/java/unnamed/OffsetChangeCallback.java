/*
 * Receives a layout together with its new vertical offset on each change.
 */
package unnamed;

public interface OffsetChangeCallback {

    void onEvent(ro layout, int verticalOffset);

}
