/*
 * Continuation that holds the progress of one SuspendOwner run: a label, the last result and three
 * saved slots.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {

    int label;
    Object result;

    Object savedState0;
    Object savedState1;
    Object savedState2;

    final SuspendOwner owner;

    public SuspendStateMachine(SuspendOwner owner, Continuation<? super SuspendStateMachine> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping the lower bits. The step re-enters with a null
        // argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return SuspendOwner.runStep(owner, null, this);
    }
}
