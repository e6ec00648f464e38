/*
 * Holds two static values built once at class load: a LazyValue and a default Request.
 */
package unnamed;

public abstract class SharedScopes {
    public static final LazyValue lazyDispatcher = x98.b(ConfigureAction.INSTANCE);
    public static final Request defaultScope;

    static {
        defaultScope = CollectionsHelper.create(ge0.d, ScopeAction.INSTANCE);
    }
}
