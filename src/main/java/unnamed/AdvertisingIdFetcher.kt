/*
 * Suspend function object that fetches the device's advertising ID info through the ads identifier
 * client; any exception is logged and turned into a null result.
 */
package unnamed

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope

class AdvertisingIdFetcher(private val context: Context) : suspend (CoroutineScope) -> AdvertisingIdClient.Info? {
    override suspend fun invoke(coroutine: CoroutineScope): AdvertisingIdClient.Info? =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            UWCoreLogger.log("Caught getHuaweiAdvertisingInfoObject exception: $e")
            null
        }
}
