/*
 * Property evaluator built with the shared ANCHOR_TYPE whose getKind reports ANCHOR. The optional
 * callback runs on the new node before anchorKind is assigned, so getKind returns null inside it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AnchorNode extends PropertyEvaluator {
    public final PropertyType anchorKind;

    public AnchorNode(ArrayKey arrayKey, Function1 function1) {
        super(ANCHOR_TYPE, arrayKey);
        if (function1 != null) {
            function1.invoke(this);
        }
        this.anchorKind = PropertyType.ANCHOR;
    }

    @Override
    public final PropertyType getKind() {
        return this.anchorKind;
    }

    public static final AnchorType ANCHOR_TYPE = new AnchorType(4);
}
