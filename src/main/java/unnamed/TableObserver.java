package unnamed;

import androidx.room.InvalidationTracker;

import java.util.Set;

import io.reactivex.FlowableEmitter;

/**
 * Emits an item each time one of the tables changes, while the emitter is not cancelled.
 */
public final class TableObserver extends InvalidationTracker.Observer {
    public final FlowableEmitter emitter;
    public final int kind;

    public TableObserver(String[] tables, FlowableEmitter emitter, int kind) {
        super(tables);
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        if (!emitter.isCancelled()) {
            emitter.onNext(MapCapacityKt.EMPTY);
        }
    }
}
