/*
 * Zero-argument function that sets pending on the owner state's flags and, when that state has a
 * session, sets the session active, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ClearFlagsAction extends Lambda implements Function0 {
   final ClearFlagsOwner owner;

   public ClearFlagsAction(ClearFlagsOwner owner) {
      super(0);
      this.owner = owner;
   }

   public final void clearFlags() {
      this.owner.state.flags.pending = true;
      PlaybackSession session = this.owner.state.session;
      if (session != null) {
         session.active = true;
      }

   }

   @Override
   public Object invoke() {
      this.clearFlags();
      return Unit.INSTANCE;
   }
}
