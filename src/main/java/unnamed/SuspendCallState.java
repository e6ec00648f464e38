/*
 * Continuation frame for a suspending call into DispatchersIo.execute: invokeSuspend saves the
 * resumed result, sets the sign bit of label and calls execute again with this frame.
 */
package unnamed;

public final class SuspendCallState extends pd1 {
   Object spilledFirst;
   Object spilledSecond;
   boolean spilledFlag;
   int label;
   Object result;

   public SuspendCallState(md1<? super SuspendCallState> continuation) {
      super((md1) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DispatchersIo.execute(null, null, false, this);
   }
}
