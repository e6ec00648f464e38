/*
 * Predicate over nodes that reports whether BuiltinSpecialMap.signatureMap contains the key q35.l
 * computes from the descriptor captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BuiltinKeyPredicate extends Lambda implements Function1 {
    final kd7 $functionDescriptor;

    public BuiltinKeyPredicate(kd7 functionDescriptor) {
        super(1);
        this.$functionDescriptor = functionDescriptor;
    }

    /**
     * The node is ignored, so every call on one instance checks the same key.
     */
    public final Boolean invoke(EditableCollectionNode node) {
        return BuiltinSpecialMap.signatureMap.containsKey(q35.l(this.$functionDescriptor));
    }

    @Override
    public Object invoke(Object node) {
        return invoke((EditableCollectionNode) node);
    }
}
