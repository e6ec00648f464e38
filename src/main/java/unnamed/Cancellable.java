/*
 * Something whose work can be stopped through a single cancel call.
 */
package unnamed;

public interface Cancellable {
    void cancel();
}
