/*
 * Getter function for a LazyProperty: each call resolves the property's lazily held getter and
 * passes the receiver on to it.
 */
package unnamed;

public final class LazyPropertyGetter extends CallableBase implements GetterFunction {

    public final LazyProperty lazy;

    public LazyPropertyGetter(LazyProperty lazy) {
        super();

        this.lazy = lazy;
    }

    @Override
    public final Object invoke(Object thisRef) {
        // The lazy value must be a LazyPropertyGetter, or the cast throws ClassCastException.
        return ((LazyPropertyGetter) lazy.getter.getValue()).call(thisRef);
    }

    @Override
    public final PropertyRef getProperty() {
        return lazy;
    }
}
