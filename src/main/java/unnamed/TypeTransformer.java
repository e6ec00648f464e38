/*
 * Declares two transforms over a TypeContext, transformSubtype and transformFlexible. Each takes a
 * check context and an attribute set and returns an untyped result.
 */
package unnamed;

public interface TypeTransformer extends TypeSystemMarker
{
    Object transformSubtype(TypeCheckContext context, TypeAttributeSet attributes,
                            TypeContext transform);

    Object transformFlexible(
            TypeCheckContext context, TypeAttributeSet attributes, TypeContext transform);

}
