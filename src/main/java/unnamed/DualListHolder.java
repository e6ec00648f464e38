/*
 * AppContext created with the value 19 that owns two separate StateList instances, made fresh for
 * each holder.
 */
package unnamed;

public final class DualListHolder extends AppContext {

   public final StateList first;
   public final StateList second;

   public DualListHolder() {
      super(19);
      this.first = new StateList();
      this.second = new StateList();
   }
}
