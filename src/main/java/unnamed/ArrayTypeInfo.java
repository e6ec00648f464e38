/*
 * Describes an array type, given either as a GenericArrayType or as an array Class, and picks an
 * adapter for its component type. A primitive component gets a PrimitiveTypeInfo, a nested array
 * recurses into another ArrayTypeInfo, a wildcard gets a WildcardTypeInfo, and anything else gets
 * a ClassifierTypeInfo. So int[][] yields an array adapter whose component adapter is primitive.
 * Annotations are always the empty list, and a non-array type goes to Failures.fail.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class ArrayTypeInfo extends JavaTypeInfo {
    public final JavaTypeInfo componentTypeAdapter;
    public final EmptyElementList annotations;
    public final Type genericType;
    
    public ArrayTypeInfo(Type type) {
        super();
        genericType = type;
        
        JavaTypeInfo adapter;
        if (type instanceof GenericArrayType) {
            // For a generic array such as List<String>[], the component is the parameterized
            // List<String>, which goes to the classifier branch.
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            
            if (componentType instanceof Class && ((Class) componentType).isPrimitive()) {
                adapter = new PrimitiveTypeInfo((Class) componentType);
            } else if ((componentType instanceof GenericArrayType) || 
                       (componentType instanceof Class && ((Class) componentType).isArray())) {
                adapter = new ArrayTypeInfo(componentType);
            } else if (componentType instanceof WildcardType) {
                adapter = new WildcardTypeInfo((WildcardType) componentType);
            } else {
                adapter = new ClassifierTypeInfo(componentType);
            }
        } else if (type instanceof Class && ((Class) type).isArray()) {
            // For a plain array Class, the component is another Class, which selects the
            // primitive, array or classifier branch.
            Class componentClass = ((Class) type).getComponentType();
            
            if (componentClass.isPrimitive()) {
                adapter = new PrimitiveTypeInfo(componentClass);
            } else if (((Object) componentClass instanceof GenericArrayType) || 
                       componentClass.isArray()) {
                adapter = new ArrayTypeInfo(componentClass);
            } else if ((Object) componentClass instanceof WildcardType) {
                adapter = new WildcardTypeInfo((WildcardType) (Object) componentClass);
            } else {
                adapter = new ClassifierTypeInfo(componentClass);
            }
        } else {
            // Reached for any Type that is neither a GenericArrayType nor an array Class.
            Failures.fail("Not an array type (", type.getClass(), "): ", type);
            throw null;
        }
        
        componentTypeAdapter = adapter;
        annotations = EmptyElementList.INSTANCE;
    }
    
    @Override
    public Collection getAnnotations() {
        return annotations;
    }
    
    @Override
    public Type getReflectType() {
        return genericType;
    }
}
