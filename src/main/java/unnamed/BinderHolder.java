/*
 * Returns whatever IBinder was last stored in the public binder field, which is null until set.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements ServiceInterface {
   public IBinder binder;

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
