/*
 * Base class for property references whose delegate and getter come from the reflected object.
 * getDelegate and getGetter forward to getReflected cast to pa4, computeReflected obtains that
 * object from ClassReferenceFactory.a, and invoke forwards to the subclass's get.
 */
package unnamed;

public abstract class PropertyReferenceBase extends wd6 implements pa4 {
    public PropertyReferenceBase() {
    }

    public PropertyReferenceBase(Object receiver) {
        super(receiver);
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object getDelegate() {
        // Throws ClassCastException if the reflected object is not a pa4.
        return ((pa4) getReflected()).getDelegate();
    }

    @Override
    public oa4 getGetter() {
        return ((pa4) getReflected()).getGetter();
    }

    @Override
    public h74 computeReflected() {
        return ClassReferenceFactory.a.f(this);
    }

    public abstract Object get();

    @Override
    public Object invoke() {
        return get();
    }
}
