/*
 * Composes a list of content lambdas, each inside its own reusable node, or skips the whole group
 * when the composer reports nothing to execute.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposableContents extends Lambda implements Function2 {
    final List<Function2> $contents;

    public ComposableContents(List<? extends Function2> list) {
        super(2);
        this.$contents = (List<Function2>) list;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        this.invoke((ComposeContext) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ComposeContext composer, int changed) {
        // Only the low two bits matter: changed = 6 (binary 110) gives 2, so changedInput is
        // false, while changed = 3 gives true.
        boolean changedInput = (changed & 3) != 2;
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, changedInput)) {
            List<Function2> contents = this.$contents;
            int size = contents.size();
            // one node is emitted for each content lambda
            for (int index = 0; index < size; index++) {
                Function2 function2 = contents.get(index);
                // The key hash is read from compositeKey on each iteration and folded from long to
                // int.
                int hashCode = Long.hashCode(composerImpl.compositeKey);
                NodeFactory factory = NodeOps.constructor;
                composerImpl.startReusableNode();
                // When inserting, a new node is built from the factory; otherwise the node already
                // at this position is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, hashCode, NodeOps.setCompositeKeyHash);
                // The lambda runs with changed 0 between node start and endNode, so what it emits
                // nests under this node.
                function2.invoke(composerImpl, 0);
                composerImpl.endNode(true);
            }
            return;
        }
        // Nothing is recomposed here; the composer jumps past the group.
        composerImpl.skipToGroupEnd();
    }
}
