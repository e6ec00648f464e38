/*
 * Wraps a reflected Member with its return type and a list of parameter types, and exposes them
 * through MemberCaller. When a declaring class is given, it is treated as an extra leading
 * parameter, so callers pass the receiver as the first argument. checkInstance verifies such a
 * receiver against the member's own declaring class.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/** A MemberCaller backed by a reflected member. */
public abstract class ReflectedMember implements MemberCaller {


    public final Member member;
    public final Type returnType;
    public final List parameterTypes;
    public final Class declaringClass;

    public ReflectedMember(
            Member member,
            Type returnType,
            Class declaringClass,
            Type[] allParameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.declaringClass = declaringClass;

        List parameterTypes;

        // Prepends the declaring class, e.g. Foo with parameters (int, String) gives [Foo, int,
        // String]; if toListOrNull returns null, the plain parameter list is used instead.
        if (declaringClass != null) {
            ArgumentListBuilder collector = new ArgumentListBuilder(2);
            collector.add(declaringClass);
            collector.addAll(allParameterTypes);

            parameterTypes =
                    CollectionUtils2.toListOrNull(
                            (Type[]) collector.items.toArray(new Type[collector.items.size()]));

            if (parameterTypes == null) {
                parameterTypes = ArrayUtils.toList(allParameterTypes);
            }

        } else {
            parameterTypes = ArrayUtils.toList(allParameterTypes);
        }

        this.parameterTypes = parameterTypes;
    }

    public final void checkInstance(Object instance) {

        final Member m = member;
        // Passes only for a non-null instance of the declaring class taken from the Member, not
        // from the declaringClass field; anything else reaches the helper.
        if (instance != null && m.getDeclaringClass().isInstance(instance)) return;

        IllegalStateHelper.throwIllegalArgument(
                "An object member requires the object instance passed as the first argument.");
    }

    @Override
    public final List getParameterTypes() {
        return parameterTypes;
    }

    @Override
    public final Type getReturnType() {
        return returnType;
    }

    @Override
    public final Member getMember() {
        return member;
    }

    public void invokeWithArgs(Object[] args) {
        // Delegates the argument check to AppContext.checkArguments, passing this member.
        AppContext.checkArguments(this, args);
    }
}
