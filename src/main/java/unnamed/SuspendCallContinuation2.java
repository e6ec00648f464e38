/*
 * Suspension state for SuspendOperations.execute. Resuming stores the result, sets the sign bit of
 * label while keeping its low bits, and calls execute again with this object.
 */
package unnamed;

public final class SuspendCallContinuation2 extends ContinuationImpl {
   int I$0;
   Object L$0;
   int label;
   Object result;

   public SuspendCallContinuation2(Continuation<? super SuspendCallContinuation2> continuation) {
      super((Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendOperations.execute(null, 0, this);
   }
}
