/*
 * A singleton one-argument function. It casts the ClassInfo to ReflectedMember2 and reports
 * whether that member's modifiers include static.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import java.lang.reflect.Modifier;

public final class StaticModifierPredicate extends Lambda implements Function1 {
    public static final StaticModifierPredicate INSTANCE = new StaticModifierPredicate();

    public StaticModifierPredicate() {
        super(1);
    }

    public final Boolean invoke(ClassInfo classInfo) {
        return Boolean.valueOf(Modifier.isStatic(((ReflectedMember2) classInfo).getMember().getModifiers()));
    }

    /**
     * Untyped entry point; the argument must be a ClassInfo and a ReflectedMember2, or a
     * ClassCastException is thrown.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((ClassInfo) o);
    }
}
