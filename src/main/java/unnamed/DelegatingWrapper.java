/*
 * Abstract td7 that sends its queries to the td7 returned by getDelegate. A0 and p0 both go
 * through delegateFor, which wraps the current delegate again through wrapWith, so each subclass
 * decides how a new wrapper is built.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingWrapper extends td7 {

    public abstract td7 getDelegate();

    /**
     * Subclasses return a new wrapper around the given delegate; delegateFor builds its result
     * this way.
     */
    public abstract DelegatingWrapper wrapWith(td7 delegate);

    @Override
    public final List O() {
        return this.getDelegate().O();
    }

    @Override
   public final n75 Q() {
      return this.getDelegate().Q();
   }

   @Override
   public p68 Y() {
      return this.getDelegate().Y();
   }

   @Override
   public final w68 f0() {
      return this.getDelegate().f0();
   }

   @Override
   public gu8 A0(of4 newArguments) {
      return this.delegateFor(newArguments);
   }

   @Override
   public boolean o0() {
      return this.getDelegate().o0();
   }

   @Override
   public df4 p0(of4 newAttributes) {

      return this.delegateFor(newAttributes);
   }

    public td7 delegateFor(of4 argument) {
        td7 delegate = this.getDelegate();
        return this.wrapWith(delegate);
    }
}
