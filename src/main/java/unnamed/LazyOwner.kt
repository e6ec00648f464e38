package unnamed

/**
 * A child serializer built on first use, as the readable files hold them.
 */
class LazyOwner(initializer: () -> Any?) : Lazy<Any?> by lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
