package unnamed

import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.util.Log
import com.syvinor.uwcore.ktx.objects.EventDayFormatted
import com.syvinor.uwcore.ktx.objects.UWAppContent
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import java.net.SocketException
import java.nio.channels.UnresolvedAddressException
import java.util.Locale
import kotlin.reflect.typeOf

@OptIn(InternalUwCoreApi::class)
class ContentSyncer {
    val importFlag = ValueWrapper(false)

    /**
     * Steps run one after another, so an exception in any step skips all later ones.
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
        // Skips the event while another import is running.
        if (importFlag.value() == true) return

        val currentLanguage = Locale.getDefault().country.lowercase()

        // Tries the lowercased country of the default locale, then "en"; if neither matches,
        // nothing is fetched or synced.
        val language = event.appData.languages.firstOrNull { it.code == currentLanguage }
            ?: event.appData.languages.firstOrNull { it.code == "en" }
            ?: return


        val uri = Uri.parse(language.url)

        // Set before the try so the finally always clears it, even when fetching or syncing
        // throws, and later events are not blocked for good.
        importFlag.set(true)

        try {
            val apiClient = EventApiClient { uri }

            val appContent = try {
                val externalConfig = apiClient.api().fetch()
                // A non-null fetch result gets a fresh registry that merges the defaults before
                // the client configures it, while the default headers and cache flag are kept.
                val config = if (externalConfig != null) {

                    val defaultConfig = AppConfig.settings.config().request()
                    Request(
                        defaultConfig.headers,
                        TypeRegistry().also {
                            it.mergeFrom(defaultConfig.registry)
                            apiClient.configure(it)
                        },
                        defaultConfig.useCache
                    )
                } else {
                    AppConfig.settings.config().request()
                }

                Log.d(EventApiClient::class.simpleName, (apiClient.api()).url().toString())
                val url = apiClient.api().url().toString().parseUrl()
                val requestBuilder = RequestBuilder()
                requestBuilder.url.takeFrom(url)
                requestBuilder.method = RequestMethod.Get
                requestBuilder.contentType(ContentTypes.Json)
                val response = EventCallRunner(requestBuilder, config).execute()

                // Failures while logging the response body are ignored
                try {
                    Log.d(apiClient::class.simpleName, response.withContext().toString())
                } catch (e: Exception) {
                }

                val call = response.call
                // If typeOf fails, the body is read using only the class.
                val kotlinType = try {
                    typeOf<UWAppContent>()
                } catch (e: Throwable) {
                    null
                }
                call.receive(BodyType(UWAppContent::class, kotlinType)) as UWAppContent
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
            importFlag.set(false)
        }
    }
}
