/*
 * Static access to the annotations attribute stored in a type's attribute array map. Class
 * initialization builds the reflected property descriptor and an ArrayMapAccessor keyed by the
 * registry id of TypeAttributesHolder, and getTypeAttributes reads through both.
 */
package unnamed;

public abstract class TypeAttributesDelegate {
    public static final ReflectedProperty[] descriptors;
    public static final ArrayMapAccessor attributesDelegate;

    static {
        ReflectionProvider factory = ReflectionAccess.FACTORY;
        DeclarationContainer container = factory.getPackage(TypeAttributesDelegate.class, "descriptors");
        // descriptors[0] is the property reference passed to every read in getTypeAttributes.
        descriptors = new ReflectedProperty[]{factory.createProperty(new PropertyRef(container, "annotationsAttribute", "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;"))};
        TypeRegistry registry = TypeHolder.REGISTRY;
        KClassHolder attributesClass = factory.getKClass(TypeAttributesHolder.class);
        // The accessor's slot id comes from the registry, so it is fixed once, at class load.
        attributesDelegate = new ArrayMapAccessor(attributesClass, registry.getId(attributesClass));
    }

    public static final TypeAnnotations getTypeAttributes(TypeHolder holder) {
        Object value = attributesDelegate.getValue(holder, descriptors[0]);
        TypeAttributesHolder typeAttributesHolder = (TypeAttributesHolder)value;
        TypeAnnotations typeAttributes = typeAttributesHolder != null ? typeAttributesHolder.attributes : null;
        // A missing holder, or a holder with null attributes, falls back to
        // TypeAttributeDefaults.EMPTY, so callers never receive null.
        return typeAttributes != null ? typeAttributes : TypeAttributeDefaults.EMPTY;
    }

}
