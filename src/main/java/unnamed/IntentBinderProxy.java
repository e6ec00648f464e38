/*
 * Final subclass passing binder, string and int unchanged to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class IntentBinderProxy extends BaseBinderProxy {
  public IntentBinderProxy(IBinder iBinder, String str, int i) {
    super(iBinder, str, i);
  }
}
