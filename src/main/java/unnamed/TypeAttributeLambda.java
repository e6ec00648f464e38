/*
 * A one-argument function object capturing a class declaration, a resolver, a type and attributes.
 * Applying it to an Argument hands the declaration to DescriptorChecker.checkRecursionAndPut when
 * one is present, and then yields null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TypeAttributeLambda extends Lambda implements Function1 {

    final TypeAttributes2 attr;
    final ClassDescriptor declaration;
    final InlineClassType type;
    final TypeAliasResolver resolver;

    public TypeAttributeLambda(ClassDescriptor declaration, TypeAliasResolver resolver, InlineClassType type, TypeAttributes2 attr) {
        super(1);
        this.declaration = declaration;
        this.resolver = resolver;
        this.type = type;
        this.attr = attr;
    }

    public final InlineClassType invoke(Argument argument) {
        ClassDescriptor classDescriptor = this.declaration;
        if (classDescriptor == null) {
            classDescriptor = null;
        }
        // With no declaration, nothing is checked or recorded.
        if (classDescriptor != null) {
            DescriptorChecker.checkRecursionAndPut(classDescriptor);
        }
        return null;
    }

    /**
     * Untyped entry point; a non-Argument input throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((Argument) o);
    }
}
