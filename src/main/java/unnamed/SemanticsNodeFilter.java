package unnamed;

public final class SemanticsNodeFilter extends LambdaBase implements UnaryFunction {
   final NodeIdMap currentSemanticsNodes;

   public SemanticsNodeFilter(NodeIdMap nodes) {
      super(1);
      this.currentSemanticsNodes = nodes;
   }

   public final Boolean invoke(ItemView node) {
      return this.currentSemanticsNodes.containsKey(node.id);
   }

   @Override
   public Object invoke(Object object) {
      return invoke((ItemView) object);
   }
}
