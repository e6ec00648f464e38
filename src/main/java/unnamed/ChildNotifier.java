/*
 * Walks the owner group's children set recursively, descending only into children whose owner
 * differs from this notifier's owner; it takes no other action for each child.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ChildNotifier {
    public final NotifierGroup owner;

    public ChildNotifier(NotifierGroup owner) {
        this.owner = owner;
    }

    public final void notifyChildren() {
        for (ChildNotifier child : (CopyOnWriteArraySet<ChildNotifier>) this.owner.children) {
            if (child.owner != this.owner) {
                child.notifyChildren();
            }
        }
    }
}
