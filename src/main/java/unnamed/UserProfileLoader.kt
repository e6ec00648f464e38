package unnamed

internal class UserProfileLoader(private val repository: UserRepository) {
    /**
     * Every call throws, and no profile is returned.
     */
    suspend fun load(): UserProfile {
        // The username property is read before it has been initialized
        throw UninitializedPropertyAccessException("lateinit property username has not been initialized")
    }
}
