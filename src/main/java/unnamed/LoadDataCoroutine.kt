package unnamed

suspend fun loadData(
    repository: UserEventRepository,
) {
    // Suspends until the repository call returns; any exception reaches the caller.
    repository.fetchAndGroupEvents()
}
