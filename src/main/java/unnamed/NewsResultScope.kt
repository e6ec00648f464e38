package unnamed

/** Where the news loader delivers the list it loaded. */
interface NewsResultScope<T> {
    suspend fun emit(value: T)
}
