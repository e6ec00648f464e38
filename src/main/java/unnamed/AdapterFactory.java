/*
 * Chooses a ud1 for a reflective Type and returns null when no case matches. Method a matches any
 * class assignable to bs6. Method b matches hu6, choosing by whether an io7 annotation is present,
 * then Void, then Unit while optionalTypesEnabled is set.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class AdapterFactory extends td1 {
    public boolean optionalTypesEnabled;

    @Override
    public final ud1 a(Type type) {
        Class clazz = HitTestSourceHelper.G(type);
        if (bs6.class.isAssignableFrom(clazz)) {
            return MultiUtility.instanceThree;
        }
        return null;
    }

    @Override
    public final ud1 b(Type type, Annotation[] annotations, PrefsHolder prefsHolder) {
        if (type == hu6.class) {
            // Any io7 annotation in the array picks ek6.p; without one, hu6 falls back to za3.d.
            for (Annotation annotation : annotations) {
                if (io7.class.isInstance(annotation)) {
                    return ek6.p;
                }
            }
            return za3.d;
        } else if (type == Void.class) {
            return l82.e;
        } else {
            // A NoClassDefFoundError turns optionalTypesEnabled off for good, so later calls skip
            // the Unit check entirely.
            if (this.optionalTypesEnabled) {
                try {
                    if (type == Unit.class) {
                        return ge0.f;
                    }
                } catch (NoClassDefFoundError unused) {
                    this.optionalTypesEnabled = false;
                }
            }
            return null;
        }
    }
}
