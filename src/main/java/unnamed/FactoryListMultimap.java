/*
 * A multimap whose per-key collections are Lists obtained from a ValueProvider, with the factory
 * and backing map serialized by hand. writeObject writes the factory and then the map, and
 * readObject reads them back in the same order, so the two methods must stay in step.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FactoryListMultimap extends u2 {
    private static final long serialVersionUID = 0;
    /**
     * The factory is transient because writeObject writes it explicitly.
     */
    transient ValueProvider factory;

    public FactoryListMultimap(Map<Object, Collection<Object>> map, ValueProvider factory) {
        super(map);
        // getClass() throws NullPointerException on a null factory, so construction fails before
        // anything is stored.
        factory.getClass();
        this.factory = factory;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        Object factoryObject = objectInputStream.readObject();
        Objects.requireNonNull(factoryObject);
        this.factory = (ValueProvider) factoryObject;
        Object mapObject = objectInputStream.readObject();
        Objects.requireNonNull(mapObject);
        setMap((Map) mapObject);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.factory);
        objectOutputStream.writeObject(backingMap());
    }

    @Override
    public Map<Object, Collection<Object>> createAsMap() {
        return createMaybeNavigableAsMap();
    }

    @Override
    public List<Object> createCollection() {
        // Every new key gets a fresh collection from the factory, cast to List.
        return (List) this.factory.get();
    }

    @Override
    public Set<Object> createKeySet() {
        return createMaybeNavigableKeySet();
    }
}
