/*
 * Suspension state for SuspendRunner.runSuspend. Resuming stores the result, sets the sign bit of
 * label while keeping its low bits, and calls runSuspend again on the owning runner with this
 * object.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final SuspendRunner this$0;

   public SuspendInvokeContinuation(SuspendRunner runner, Continuation<? super SuspendInvokeContinuation> continuation) {
      super((Continuation) continuation);
      this.this$0 = runner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runSuspend(null, this);
   }
}
