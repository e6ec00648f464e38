package unnamed

/**
 * A child serializer built on first use, as the obfuscated files hold them.
 */
class uh4(initializer: () -> Any?) : Lazy<Any?> by lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
