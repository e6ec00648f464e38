/*
 * Holds continuation state for a suspend call. invokeSuspend stores the incoming result, sets the
 * sign bit of label and re-enters DispatchersIo.runSuspending with this state.
 */
package unnamed;

public final class SuspendState extends SuspendBlockBase {
    Object first;
    Object second;
    int label;
    Object result;

    public SuspendState(Resumable<? super SuspendState> continuation) {
        super((Resumable) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DispatchersIo.runSuspending(null, null, this);
    }
}
