/*
 * A one-argument predicate that keeps nodes whose id is a key in the held node map, read at each
 * call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SemanticsNodeFilter extends Lambda implements Function1 {
   final NodeIdMap currentSemanticsNodes;

   public SemanticsNodeFilter(NodeIdMap nodes) {
      super(1);
      this.currentSemanticsNodes = nodes;
   }

   public final Boolean invoke(ItemView node) {
      return this.currentSemanticsNodes.containsKey(node.id);
   }

   /**
    * Untyped entry point. Any argument that is not an ItemView raises ClassCastException.
    */
   @Override
   public Object invoke(Object object) {
      return invoke((ItemView) object);
   }
}
