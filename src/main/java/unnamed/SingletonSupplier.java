/*
 * Each instance keeps one EnumEntriesFactoryValue inside a MarkerHolder, and INSTANCE is shared;
 * get casts the holder's value back to that type.
 */
package unnamed;

public final class SingletonSupplier implements ValueProvider {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final MarkerHolder holder;

    public SingletonSupplier() {
        EnumEntriesFactoryValue singleton = new EnumEntriesFactoryValue();
        holder = new MarkerHolder(singleton);
    }

    @Override
    public final Object get() {
        EnumEntriesFactoryValue singleton = (EnumEntriesFactoryValue) holder.get();
        return singleton;
    }
}
