/*
 * Reflectable function object for ClassId.getOuterClassId. Its name, owner class and JVM signature
 * describe that member, and invoke casts its argument to ClassId and returns that id's outer class
 * id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OuterClassIdFunction extends FunctionReference implements Function1 {
    public static final OuterClassIdFunction INSTANCE = new OuterClassIdFunction();

    public OuterClassIdFunction() {
        super(1);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.factory.getOrCreateKotlinClass(ClassId.class);
    }

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    public final ClassId invoke(ClassId classId) {
        return classId.getOuterClassId();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((ClassId) o);
    }
}
