/*
 * Keeps insertion-ordered maps of factories, providers and aliases keyed by descriptor keys, along
 * with caching and binding flags that start as true and a dirty flag that starts as false.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TypeRegistry {

    public boolean cacheEnabled;
    public boolean autoBind;
    public boolean dirty;

    public final LinkedHashMap factories;
    public final LinkedHashMap providers;
    public final LinkedHashMap aliases;

    public ProviderFunction defaultProvider;

    public TypeRegistry() {
        this.factories = new LinkedHashMap();
        this.providers = new LinkedHashMap();
        this.aliases = new LinkedHashMap();
        this.defaultProvider = new DispatchFunction(0);
        this.cacheEnabled = true;
        this.autoBind = true;
    }

    public final void register(Descriptor contextual, ProviderFunction factory) {

        ProviderFunction prevFactory = (ProviderFunction) this.providers.get(contextual.getKey());

        // The new factory is chained after whatever was registered under the key, which is null on
        // the first call.
        ProviderFunction function1 = new ChainedProvider(prevFactory, factory, 0);
        this.providers.put(contextual.getKey(), function1);

        // Only the first descriptor seen for a key gets a ProviderFactory; later registrations
        // keep that one.
        if (!this.factories.containsKey(contextual.getKey())) {
            this.factories.put(contextual.getKey(), new ProviderFactory(contextual, 17));
        }
    }

    public final void copyFrom(TypeRegistry registry) {
        this.cacheEnabled = registry.cacheEnabled;
        this.autoBind = registry.autoBind;
        this.dirty = registry.dirty;
        // Entries from the other registry replace same-key ones here; defaultProvider is not
        // copied.
        this.factories.putAll(registry.factories);
        this.providers.putAll(registry.providers);
        this.aliases.putAll(registry.aliases);
    }
}
