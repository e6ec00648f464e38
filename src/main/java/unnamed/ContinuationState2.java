/*
 * Keeps the spilled int, two objects, label and result of a call suspended inside
 * DispatchersIo.resume.
 */
package unnamed;

public final class ContinuationState2 extends SuspendFrame {
   int intSpill;
   Object objSpill0;
   Object objSpill1;
   int label;
   Object result;

   public ContinuationState2(ResumeCallback<? super ContinuationState2> completion) {
      super((ResumeCallback) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label while keeping its lower bits, then re-enters resume with this
      // frame.
      this.label |= Integer.MIN_VALUE;
      return DispatchersIo.resume(null, 0, this);
   }
}
