/*
 * Queues a pending request on the ApiManager's handler as message 4, wrapped in a callback and a
 * ResultMessage stamped with the state's current sequence value. The request is returned at once,
 * before the handler runs.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Posts pending requests to the manager's handler.
 */
public final class PendingResultDispatcher {
    public static final Set retainedSet = Collections.newSetFromMap(new WeakHashMap<>());
    public final ApiManager manager;

    public PendingResultDispatcher(ApiManager manager) {
        this.manager = manager;
    }

    public final PendingRequest enqueueResult(PendingRequest pendingResult) {
        // The flag is only ever raised here: it stays true if already set, and otherwise takes
        // BasePendingResult.j, whose unboxing fails if it holds null.
        pendingResult.flag = pendingResult.flag || (Boolean) BasePendingResult.j.get();

        ApiManager sendResult = manager;
        ManagerState managerState = sendResult.state;
        managerState.getClass();
        PendingResultCallback pendingResultCallback = new PendingResultCallback(pendingResult);
        ResultMessage resultMessage = new ResultMessage(pendingResultCallback, managerState.sequence.get(), sendResult);
        Handler handler = managerState.handler;
        handler.sendMessage(handler.obtainMessage(4, resultMessage));

        return pendingResult;
    }
}
