package unnamed

/**
 * A child serializer built on first use, as the obfuscated files hold them.
 */
class LazySerializer(initializer: () -> Any?) : Lazy<Any?> by lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
