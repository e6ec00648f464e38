package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.function.Predicate;

/**
 * Filters a view binding class's methods: 4 keeps its static inflate methods, 5 the
 * inflate(LayoutInflater, ViewGroup, boolean) one and 6 the inflate(LayoutInflater) one.
 */
public final class MethodFilter implements Predicate<Method> {
    public final int kind;

    public MethodFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Method method) {
        switch (this.kind) {
            case 4:
                return Modifier.isStatic(method.getModifiers()) && method.getName().equals("inflate");
            case 5:
                return Arrays.equals(method.getParameterTypes(), new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
            case 6:
                return Arrays.equals(method.getParameterTypes(), new Class[]{LayoutInflater.class});
            default:
                return false;
        }
    }
}
