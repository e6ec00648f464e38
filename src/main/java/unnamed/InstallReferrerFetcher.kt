/*
 * Suspends until a listener completes a deferred with referrer details, then returns the result
 * cast to up3. Cancellation propagates, while any other exception is logged and yields null.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

public class InstallReferrerFetcher(private val context: Context) {
    suspend fun fetch(): up3? {
        try {
            val deferred = q35.a()
            // A null application context throws here, but the generic catch below turns it into a
            // logged null result.
            val applicationContext = context.applicationContext
                ?: throw IllegalArgumentException("Please provide a valid Context.")
            val client = a87(applicationContext, 1)
            // The listener completes the deferred once the referrer details arrive
            client.n(oj9(deferred, 23, client, false))
            return deferred.k() as up3
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            qc0.f("Caught getGooglePlayStoreReferrerDetails exception: $e")
        }
        return null
    }
}
