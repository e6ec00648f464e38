/*
 * Adds a fixed dispatcher to a scope node: the client, config and holder go to ScopeNode, and
 * getDispatcher returns the stored dispatcher.
 */
package unnamed;

public final class ScopedDispatcher extends ScopeNode {
   public final DispatchTarget dispatcher;

   public ScopedDispatcher(DispatchTarget dispatcher, StringResolver client, ScopeConfig config, SharedHolder holder) {
      super(client, config, holder);
      this.dispatcher = dispatcher;
   }

   @Override
   public final DispatchTarget getDispatcher() {
      return this.dispatcher;
   }
}
