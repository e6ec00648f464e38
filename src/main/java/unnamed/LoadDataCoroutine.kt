package unnamed

suspend fun loadData(
    repository: UserEventRepository,
) {
    // Suspends until the repository call returns; the fetch catches its own failures.
    repository.fetchEvents()
}
