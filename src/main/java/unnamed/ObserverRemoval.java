/*
 * Unregisters one Room table observer when run, for use wherever RxJava expects an Action, such as
 * a disposal callback.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.functions.Action;

/**
 * Removes a table observer from the database's invalidation tracker.
 */
public final class ObserverRemoval implements Action {
    public final RoomDatabase db;
    public final InvalidationTracker.Observer observer;

    public ObserverRemoval(RoomDatabase db, InvalidationTracker.Observer observer) {
        this.db = db;
        this.observer = observer;
    }

    @Override
    public void run() {
        // After this, Room's tracker no longer notifies this observer of table changes.
        db.getInvalidationTracker().removeObserver(observer);
    }
}
