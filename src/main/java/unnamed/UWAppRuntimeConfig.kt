package unnamed

/**
 * The app's current event, as the line-up list names its holder: the event repository.
 */
typealias UWAppRuntimeConfig = UserEventRepository
