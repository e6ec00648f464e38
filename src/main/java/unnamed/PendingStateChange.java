/*
 * An abstract pending change bound to a fragment host, a request code and arguments. Subclasses
 * supply canExecute and execute, and execute takes a NavigationEvent.
 */
package unnamed;

import android.os.Bundle;

public abstract class PendingStateChange {

  public final FragmentHost host;
  public final Bundle arguments;
  public Boolean enabled;
  public final FragmentHost currentHost;
  public final int requestCode;
  public boolean flag;

  public PendingStateChange(final FragmentHost host, final int requestCode, final Bundle arguments) {
    this.host = host;
    // currentHost starts equal to host, enabled starts as TRUE and flag starts as false.
    this.currentHost = host;
    this.enabled = Boolean.TRUE;
    this.flag = false;
    this.requestCode = requestCode;
    this.arguments = arguments;
  }

  public abstract boolean canExecute();

  public abstract void execute(NavigationEvent event);
}
