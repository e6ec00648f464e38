package unnamed;

/**
 * Static SHARED_REGISTRY is initialized before any constructor runs, despite appearing later in
 * the source.
 */
public final class ServiceRegistry {
        public final ModuleSet registry;

        public ServiceRegistry() {
            // makes sure LibraryInit is loaded before the modules are collected
            int i = LibraryInit.state;
            // Module order is CoreModules.BASE first, then SHARED_REGISTRY.
            RegistryModule[] modules = {CoreModules.BASE, SHARED_REGISTRY};
            ModuleSet components = new ModuleSet(modules, 10);
            this.registry = components;
        }

		public static final SwitchingModule SHARED_REGISTRY = new SwitchingModule(21);

    }
