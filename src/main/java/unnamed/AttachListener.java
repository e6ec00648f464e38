/*
 * Declares how AttachObserver instances are added to and removed from an implementer.
 */
package unnamed;

public interface AttachListener {
    void addListener(AttachObserver attachObserver);

    void removeListener(AttachObserver attachObserver);
}
