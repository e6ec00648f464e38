/*
 * Holds a resource reference that disposal clears once: dispose swaps it to null atomically and
 * reports through DisposeHelper, and a null reference means disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference implements DisposableItem {
   private static final long serialVersionUID = 5718521705281392066L;

   public AtomicDisposable(Resource initialResource) {
      super(initialResource);
   }

   @Override
   public void dispose() {
      if (this.get() != null) {
         // getAndSet lets only one of several racing callers see the non-null value, so onDispose
         // runs once.
         Object resource = this.getAndSet(null);
         if (resource != null) {
            DisposeHelper.onDispose();
         }
      }

   }

   @Override
   public boolean isDisposed() {
      return this.get() == null;
   }
}
