/*
 * A stream whose collection is handed to a transform function together with the upstream stream,
 * the collector and the suspension frame, returning whatever the transform returns.
 */
package unnamed;

public final class TransformedFlow implements ValueStream {
   public final ErrorHandlerFunction transform;
   public final ValueStream upstream;

   public TransformedFlow(ErrorHandlerFunction transform, ValueStream upstream) {
      this.transform = transform;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(EventRequest collector, SuspendFrame frame) {
      return this.transform.invoke(this.upstream, collector, frame);
   }
}
