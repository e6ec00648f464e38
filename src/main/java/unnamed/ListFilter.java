/*
 * List wrapper whose resolve maps an intermediate node through transform. The transformed type is
 * returned unchanged, whichever of the error-type, qualified-name or unsigned-type checks it
 * passes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public class ListFilter extends ListWrapper {
    /**
     * Applied once per resolve call; its result must be a TypeContext or the cast fails.
     */
    public final Function1 transform;

    public ListFilter(List delegate, Function1 transform) {
        super(delegate);
        this.transform = transform;
    }

    @Override
    public final TypeContext resolve(IntermediateNode intermediateNode) {
        TypeContext graphNode = (TypeContext) this.transform.invoke(intermediateNode);
        if (!TypeChecks.isErrorType(graphNode)) {
            ClassifierRef constructor = graphNode.getConstructor().getDeclarationDescriptor();
            if (constructor != null && TypeChecks.fqNameOrNull(constructor) != null) {
                return graphNode;
            }
            if (TypeChecks.isConstructedFrom(graphNode, UnsignedKind.UBYTE.typeName()) || TypeChecks.isConstructedFrom(graphNode, UnsignedKind.USHORT.typeName()) || TypeChecks.isConstructedFrom(graphNode, UnsignedKind.UINT.typeName())) {
                return graphNode;
            }
            TypeChecks.isConstructedFrom(graphNode, UnsignedKind.ULONG.typeName());
            return graphNode;
        }
        return graphNode;
    }
}
