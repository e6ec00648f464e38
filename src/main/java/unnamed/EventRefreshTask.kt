package unnamed

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.syvinor.managers.deprecated.UWAppUpdateRequest
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import com.syvinor.uwcore.providers.UWContextProvider
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * Loads the events again and makes the fresh copy of the given event the current one, then stores
 * the event's content in the app database (ContentSyncer: the other version's line-up, map and
 * more; a failed sync keeps what was stored) and has the app update worker store it (line-up and
 * more) from its content link for the device's language (else the English one), with the passport
 * token. Updates run one after another under the name "UWAppUpdate".
 */
class EventRefreshTask(
    val repository: UserEventRepository,
    val event: UWAppEvent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.fetchEvents()
        val fresh = repository.findEventByCode(event.code)
        fresh?.let { repository.currentEvent.postValue(it) }
        try {
            ContentSyncer().handleEvent(fresh ?: event)
        } catch (e: ContentSyncException) {
        }
        val languages = (fresh ?: event).appData.languages
        val link = languages.firstOrNull { it.code == Locale.getDefault().language }
            ?: languages.firstOrNull { it.code == "en" }
            ?: return
        val input = Data.Builder()
            .putString("URL", link.url)
            .putString("ACCESS_TOKEN", PassportClient.getInstance().accessToken())
            .build()
        val request = OneTimeWorkRequest.Builder(UWAppUpdateRequest::class.java).setInputData(input).build()
        WorkManager.getInstance(UWContextProvider.context)
            .enqueueUniqueWork("UWAppUpdate", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
}
