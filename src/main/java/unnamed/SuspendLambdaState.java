/*
 * Continuation that holds the progress of one StateMachineOwner run: a label, the last result and
 * two saved slots.
 */
package unnamed;

public final class SuspendLambdaState extends ContinuationImpl {

    int label;
    Object result;

    Object savedState0;
    Object savedState1;

    final StateMachineOwner owner;

    public SuspendLambdaState(StateMachineOwner owner, Continuation<? super SuspendLambdaState> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping the lower bits. The run re-enters with null
        // arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return StateMachineOwner.runStateMachine(owner, null, null, this);
    }
}
