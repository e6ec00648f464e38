/*
 * Downloads the app content JSON for an event's language and writes it into the database through a
 * fixed series of syncers and DAOs. handleEvent chooses the language, sets importFlag, fetches and
 * decodes the content, then calls syncContent and clears the flag again in its finally block.
 * Download errors are turned into ApiException subtypes. Any ApiException or SQLite constraint
 * failure then leaves as ContentSyncException.ImportFailed. While importFlag is true, a further
 * handleEvent call returns at once.
 */
package unnamed

import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.util.Log
import com.syvinor.uwcore.ktx.objects.EventDayFormatted
import com.syvinor.uwcore.ktx.objects.UWAppContent
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.SocketException
import java.nio.channels.UnresolvedAddressException
import java.util.Locale
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

@OptIn(InternalUwCoreApi::class)
class ContentSyncer {
    /**
     * Set to true only for the duration of a handleEvent import; handleEvent checks it first and
     * returns without fetching while it is true.
     */
    val importFlag = ValueWrapper(false)

    /**
     * Runs each sync in turn and awaits it before the next; an exception from one stops all that
     * follow, so the parts before it stay written.
     */
    suspend fun syncContent(content: UWAppContent, days: List<EventDayFormatted>) {

        AppDatabaseHolder.instance().daySyncer.syncDays(days)

        AppDatabaseHolder.instance().artistDao.syncArtists(
            content.artists,
        )

        AppDatabaseHolder.instance().stageDao.syncStages(
            content.stages,
        )


        AppDatabaseHolder.instance().scheduleSync.syncPerformances(
            content.performances,
        )
        AppDatabaseHolder.instance().livesetDao.syncLivesets(
            content.livesets,
        )

        AppDatabaseHolder.instance().galleryImageSyncer.syncGalleryImages(
            content.galleries,
        )
        // Either lineups or previous may be null, in which case null is passed on to
        // syncPreviousLineups.
        AppDatabaseHolder.instance().previousLineupDao.syncPreviousLineups(
            content.lineups?.previous?.data,
        )

        AppDatabaseHolder.instance().sitemapAnnotationUpdater.syncAnnotations(
            content.sitemap,
        )
        AppDatabaseHolder.instance().sponsorDao.syncSponsors(
            content.sponsors,
        )

    }

    /**
     * Handles an event, fetching the content and syncing the content to the database
     */
    @OptIn(InternalUwCoreApi::class)
    suspend fun handleEvent(event: UWAppEvent) {
        if (importFlag.value() == true) return

        val currentLanguage = Locale.getDefault().language.lowercase()

        // Tries the lowercased language of the default locale, then "en"; if neither matches,
        // nothing is fetched or synced.
        val language = event.appData.languages.firstOrNull { it.code == currentLanguage }
            ?: event.appData.languages.firstOrNull { it.code == "en" }
            ?: return


        val uri = Uri.parse(language.url)

        // Set only after a language is found, so the early return above never leaves the flag
        // stuck at true.
        importFlag.set(true)

        try {
            // Maps the failure to an ApiException: existing ones pass through, an unresolved host
            // becomes a timeout, a server exception becomes unauthorized, and anything else
            // becomes a network exception wrapping the cause.
            val appContent = try {
                // The content is public: read with the app's HTTP client, as the events are.
                Log.d(ContentSyncer::class.simpleName, uri.toString())
                val response = NetworkModule.provider.get().client.get(uri.toString()) {
                    contentType(ContentType.Application.Json)
                }
                contentJson.decodeFromString(UWAppContent.serializer(), response.bodyAsText())
            } catch (e: ApiException) {
                throw e
            } catch (e: UnresolvedAddressException) {
                throw ApiException.ApiTimeoutException
            } catch (e: ApiServerException) {
                throw ApiException.ApiUnauthorizedException
            } catch (e: SocketException) {
                throw ApiException.ApiNetworkException(e)
            } catch (e: Exception) {
                throw ApiException.ApiNetworkException(e)
            }


            // Uses the event's own day list, not one taken from the downloaded content.
            syncContent(
                appContent,
                event.date.days,
            )
        } catch (e: ApiException.ApiNetworkException) {
            throw ContentSyncException.ImportFailed
        } catch (e: ApiException) {
            throw ContentSyncException.ImportFailed
        } catch (e: SQLiteConstraintException) {
            throw ContentSyncException.ImportFailed
        } finally {
            // Runs on success, early failure and rethrow alike, so a failed import does not block
            // later events.
            importFlag.set(false)
        }
    }

    companion object {
        /** The content's JSON: keys the app doesn't read are skipped, set times are ContentDateSerializer's. */
        val contentJson = Json {
            ignoreUnknownKeys = true
            @Suppress("UNCHECKED_CAST")
            serializersModule = SerializersModule { contextual(Date::class, ContentDateSerializer as KSerializer<Date>) }
        }
    }
}
