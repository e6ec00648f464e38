package unnamed

suspend fun updateVersion(
    newData: ObjectHolder,
    dataStore: tl1,
    version: IntHolder
) {
    try {
        newData.element = dataStore.i()
        // A result that is not a Number throws ClassCastException, which the ff1 handler does not
        // catch.
        version.element = (dataStore.g().a() as Number).toInt()
    } catch (e: ff1) {
        // reading failed: write the current data and take the version from that write
        version.element = (dataStore.j(newData.element, true) as Number).toInt()
    }
}
