/*
 * Keeps TypeConverterEntry items, each tied to a source (model) class and a target (data) class,
 * and builds loaders from the entries whose types are assignable from the requested classes. A
 * converter's build receives this registry and may call back into it. The handling set marks
 * entries being built, so a nested call skips them instead of recursing forever. Every method is
 * synchronized, and since Java locks are reentrant those nested calls do not deadlock.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderRegistry {
    public static final LoaderFactory DEFAULT_BUCKET = new LoaderFactory(26);
    public static final EmptyLoader EMPTY_MODEL_LOADER = new EmptyLoader(2);
    public final LoaderFactory bucketPool;
    /**
     * Entries whose build is in progress; they are added just before converter.build and removed
     * just after.
     */
    public final HashSet handling;
    public final ObjectPool listPool;
    public final ArrayList entries;

    public ModelLoaderRegistry(ObjectPool pool) {
        LoaderFactory bucketPool = DEFAULT_BUCKET;
        this.entries = new ArrayList();
        this.handling = new HashSet();
        this.listPool = pool;
        this.bucketPool = bucketPool;
    }

    /**
     * Several matches give a CompositeLoader and one match gives that loader. No match gives
     * EMPTY_MODEL_LOADER if some entry was skipped because it was being built, and throws
     * NoModelLoaderAvailableException otherwise.
     */
    public final synchronized Loader buildModelLoader(Class modelClass, Class dataClass) {
        try {
            ArrayList loaders = new ArrayList();
            Iterator it = this.entries.iterator();
            boolean exclude = false;
            while (it.hasNext()) {
                TypeConverterEntry entry = (TypeConverterEntry) it.next();
                if (!this.handling.contains(entry)) {
                    boolean match = entry.sourceType.isAssignableFrom(modelClass) && entry.targetType.isAssignableFrom(dataClass);
                    if (match) {
                        this.handling.add(entry);
                        loaders.add(entry.converter.build(this));
                        this.handling.remove(entry);
                    }
                } else {
                    // Set for any entry being built, even one whose types would not match.
                    exclude = true;
                }
            }
            if (loaders.size() > 1) {
                LoaderFactory factory = this.bucketPool;
                ObjectPool listPool = this.listPool;
                factory.getClass();
                return new CompositeLoader(loaders, 2, listPool);
            } else if (loaders.size() == 1) {
                return (Loader) loaders.get(0);
            } else {
                if (exclude) {
                    return EMPTY_MODEL_LOADER;
                }
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable th) {
            // Clearing the set after a failure keeps entries marked by nested builds from being
            // skipped on later calls.
            this.handling.clear();
            throw th;
        }
    }

    /**
     * Matches on the model class alone and returns an empty list rather than throwing when nothing
     * matches.
     */
    public final synchronized ArrayList buildModelLoaders(Class modelClass) {
        try {
            ArrayList loaders = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TypeConverterEntry entry = (TypeConverterEntry) it.next();
                if (!this.handling.contains(entry)) {
                    boolean match = entry.sourceType.isAssignableFrom(modelClass);
                    if (match) {
                        this.handling.add(entry);
                        loaders.add(entry.converter.build(this));
                        this.handling.remove(entry);
                    }
                }
            }
            return loaders;
        } catch (Throwable th) {
            this.handling.clear();
            throw th;
        }
    }

    public final synchronized ArrayList getModelLoaderTypes(Class modelClass) {
        ArrayList<Class> types;
        types = new ArrayList<>();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TypeConverterEntry entry = (TypeConverterEntry) it.next();
            // Lists distinct target types in entry order without building any loader.
            if (!types.contains(entry.targetType) && entry.sourceType.isAssignableFrom(modelClass)) {
                types.add(entry.targetType);
            }
        }
        return types;
    }

    public final synchronized ArrayList removeModelLoaders(Class modelClass, Class dataClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TypeConverterEntry entry = (TypeConverterEntry) it.next();
            boolean match = entry.sourceType.isAssignableFrom(modelClass) && entry.targetType.isAssignableFrom(dataClass);
            if (match) {
                // Removing through the iterator lets the list shrink during the loop; the
                // converters of the removed entries are returned.
                it.remove();
                arrayList.add(entry.converter);
            }
        }
        return arrayList;
    }
}
