/*
 * Holds the resume state for StepExecutor.runStep: invokeSuspend records the result, sets the sign
 * bit of label to mark a resume, and re-enters runStep with 0 and this continuation.
 */
package unnamed;

public final class StepContinuation extends ContinuationImpl {

    final StepExecutor owner;
    int label;
    Object result;


    public StepContinuation(StepExecutor executor, Continuation<? super StepContinuation> continuation) {
        super((Continuation) continuation);

        this.owner = executor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.runStep(0, this);
    }
}
