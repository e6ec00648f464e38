/*
 * A Guava ImmutableList whose size, emptiness, membership and partial-view checks all go to the
 * collection returned by delegateCollection(). Serialization goes through SerializedForm instead
 * of the object itself. writeReplace stores the delegate collection. On reading, readResolve
 * rebuilds the value as that collection's asList() view.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public abstract class DelegatedImmutableCollection<E> extends ImmutableList<E> {

    public static class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0;
        final ImmutableCollection<?> collection;

        public SerializedForm(ImmutableCollection<?> collection) {
            this.collection = collection;
        }

        /**
         * On deserialization, returns the delegate's list view rather than a
         * DelegatedImmutableCollection subclass.
         */
        public Object readResolve() {
            return collection.asList();
        }
    }

    // Instances are written as SerializedForm, so direct deserialization is rejected.
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public Object writeReplace() {
        return new SerializedForm(delegateCollection());
    }

    /**
     * Backs every forwarded query. Subclasses must return a collection whose contents match this
     * list's elements.
     */
    public abstract ImmutableCollection<E> delegateCollection();

    @Override
    public boolean contains(Object object) {
        return delegateCollection().contains(object);
    }

    @Override
    public boolean isEmpty() {
        return delegateCollection().isEmpty();
    }

    @Override
    public boolean isPartialView() {
        return delegateCollection().isPartialView();
    }

    @Override
    public int size() {
        return delegateCollection().size();
    }
}
