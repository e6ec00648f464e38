/*
 * Loads the app's event list from a backend, keeps it in observable value wrappers and manages the
 * user's saved event selection in app preferences. Construction launches a background coroutine
 * that fetches events and then restores scheduled entries, and startSync runs the fetch again
 * before notifying its caller. Fetched events are reduced to app-visible ones, grouped by type in
 * a fixed order and sorted by code, and on a fresh start the saved active entry becomes the
 * current event. The selection is one JSON list of compact events under a single preferences key:
 * loadSelectedEvents reads it, while saveSelectedEvents and selectEvent rewrite it. The class also
 * produces a persistent instance id and posts location stamps that carry device details.
 */
package unnamed

import com.syvinor.uwcore.requests.UWURLRequestMethod

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import com.eclipsesource.json.Json
import com.syvinor.R
import com.syvinor.uwcore.ktx.objects.UWAppEvent
import com.syvinor.uwcore.providers.UWContextProvider

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException as RequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.net.SocketException
import java.nio.channels.UnresolvedAddressException
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.coroutines.CoroutineContext
import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

/**
 * Each read of coroutineContext builds a new SupervisorJob, so every launch from this scope runs
 * on the IO dispatcher under its own job, and one failing launch does not cancel another.
 */
class UserEventRepository : CoroutineScope, AppEventHolder() {

    val allEventsState = ValueWrapper<List<UWAppEvent>>()
    /**
     * allEvents is the same wrapper object as allEventsState, exposed as a plain field for Java
     * callers.
     */
    @JvmField
    val allEvents: ValueWrapper<List<UWAppEvent>> = allEventsState
    val loadingState = ValueWrapper<Boolean>()
    /**
     * loading is the same wrapper as loadingState; fetchEvents clears it, and startSync and
     * sendLocationStamp set it.
     */
    val loading: ValueWrapper<Boolean> = loadingState
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    companion object {
        // Assigned from outside this class and null until then; getInstance fails with an error
        // while it is null.
        @JvmField
        var instance: UserEventRepository? = null

        /** The repository as the line-up parent reads the app's current event from it; null before the app made it. */
        @JvmStatic
        val preferences: UserEventRepository? get() = instance

        /** The repository the application made; it must exist. */
        @JvmStatic
        fun getInstance(): UserEventRepository =
            instance ?: error("Make sure to call UWPreferencesManager.create from your custom application")

        // Produces "versionName (versionCode)", for example "1.2 (34)"; from Android P the long
        // version code is used, and any failure gives "0 (0)".
        @JvmStatic
        fun getAppVersion(): String {
            val context = UWContextProvider.context
            return try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String.format(
                        Locale.US, "%s (%d)",
                        packageInfo.versionName, packageInfo.longVersionCode
                    )
                } else {
                    String.format(
                        Locale.US, "%s (%d)",
                        packageInfo.versionName, packageInfo.versionCode
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "0 (0)"
            }
        }

        // Manufacturer and model are joined by one space.
        @JvmStatic
        fun getDeviceModel(): String = Build.MANUFACTURER + " " + Build.MODEL

        // Codename, release and incremental build are joined by single spaces.
        @JvmStatic
        fun getOsVersion(): String = Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE + " " +
                Build.VERSION.INCREMENTAL

        // The whole list is encoded as JSON and overwrites whatever was stored under the key, so
        // callers must pass the full selection, not only changes.
        @JvmStatic
        fun saveSelectedEvents(events: ArrayList<UWAppEvent.Compact>) {
            val encodedEvents = EventJsonCodec.json.encodeToString(
                ListSerializer(UWAppEvent.Compact.serializer()),
                events
            )

            val appPreferences = PreferencesEditorHolder.getInstance()
            appPreferences.putString("UWUserSelectedEventsKtx", encodedEvents)
            appPreferences.save()
        }
    }

    /**
     * The initializer runs once, on the first read of value.
     */
    val lazyHelper = lazy(DeviceInitializer(5))

    /**
     * Cache for getInstanceId; it stays null until a token has been read or stored.
     */
    @JvmField
    var cachedInstanceId: String? = null

    /**
     * The fetch runs before the restore, both on the IO dispatcher and off the constructor's
     * thread.
     */
    init {
        launch {
            fetchEvents()
            restoreEntries()
        }
    }

    /**
     * Every failure is turned into a NetworkError and caught by the outer handlers, which log it
     * and clear the loading flag, so callers never receive an exception from here.
     */
    suspend fun fetchEvents() {
        try {
            val endpoint = EventsEndpoint()
            val request = NetworkRequest(endpoint)
            val events: List<UWAppEvent> = try {
                val authentication = endpoint.authentication()
                val clientProvider = NetworkModule.provider
                // Endpoints that need authentication get a copy of the shared client configured by
                // the request; the rest use the shared client unchanged.
                val client = if (authentication != null) {
                    clientProvider.get().client.config { request.configure(this) }
                } else {
                    clientProvider.get().client
                }
                NetworkRequest::class.simpleName
                endpoint.url().toString()
                val response = client.get(endpoint.url().toString()) {
                    contentType(ContentType.Application.Json)
                }
                try {
                    request::class.simpleName
                    // The session keeps the events as the backend lists them, for the first launch's list.
                    AppSession.getInstance().setEvents(Json.parse(response.bodyAsText()).asArray())
                } catch (e: Exception) {
                    // Failures while reading the raw body text are ignored.
                }
                // The same response is then deserialized into typed events, which drive the
                // filtering below.
                response.body<List<UWAppEvent>>()
            } catch (e: NetworkError) {
                // A NetworkError passes through unchanged; other exceptions are mapped to
                // HostUnreachable, Timeout or Unknown.
                throw e
            } catch (e: UnresolvedAddressException) {
                throw NetworkError.HostUnreachable
            } catch (e: RequestTimeoutException) {
                throw NetworkError.Timeout
            } catch (e: SocketException) {
                throw NetworkError.Unknown(e)
            } catch (e: Exception) {
                throw NetworkError.Unknown(e)
            }

            val visibleEvents = events.filter { it.visibility.app }
            // Each type group is sorted by code on its own, for example rtu codes "R2", "R1"
            // become "R1", "R2".
            val ultraEvents = visibleEvents.filter { it.typeKey == "ultra" }.sortedBy { it.code }
            val rtuEvents = visibleEvents.filter { it.typeKey == "rtu" }.sortedBy { it.code }
            val beachEvents = visibleEvents.filter { it.typeKey == "beach" }.sortedBy { it.code }
            val resistanceEvents =
                visibleEvents.filter { it.typeKey == "resistance" }.sortedBy { it.code }
            // Final order is ultra, resistance, beach, rtu; events of any other type key are left
            // out of allEvents.
            allEventsState.value = ultraEvents + resistanceEvents + beachEvents + rtuEvents
            // On a fresh start the saved active entry becomes the current event.
            if (currentEvent.value == null) {
                // Null when nothing is stored or no stored entry is active.
                val active = PreferencesEditorHolder.getInstance().getString("UWUserSelectedEventsKtx", null)?.let { stored ->
                    EventJsonCodec.json.decodeFromString(ListSerializer(UWAppEvent.Compact.serializer()), stored)
                        .firstOrNull { it.isActive }
                }
                // postValue is used because this runs on an IO thread; when no visible event
                // matches the stored code, the current event stays null.
                visibleEvents.firstOrNull { it.code == active?.code }?.let { currentEvent.postValue(it) }
            }
            // The loading flag is cleared on the main thread, after a fetch succeeds or fails.
            Handler(Looper.getMainLooper()).post { loadingState.value = false }
        } catch (e: NetworkError.Unknown) {
            // Unknown carries the wrapped cause, so that cause's trace is printed; HostUnreachable
            // and Timeout fall to the next handler.
            e.exception.printStackTrace()
            Handler(Looper.getMainLooper()).post { loadingState.value = false }
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post { loadingState.value = false }
        }
    }

    suspend fun restoreEntries() {
        // Each scheduled set is handled twice, first with true and then with false.
        val entries = EntryHelper.scheduledSets()
        for (entry in entries) {
            EntryHelper.handle(UWContextProvider.context, entry, true)
            EntryHelper.handle(UWContextProvider.context, entry, false)
        }
    }

    fun findEventByCode(code: String): UWAppEvent? {
        // Returns null both while the list has not been loaded and when no event has the code.
        return allEvents.value?.firstOrNull { event -> event.code == code }
    }

    /**
     * Returns the cached token, else the one stored in the shared preferences file named by a
     * string resource, else a newly generated one.
     */
    fun getInstanceId(): String? {
        val value = cachedInstanceId
        if (value != null) {
            return value
        }
        val context = UWContextProvider.context
        val keyStoreAlias = context.getString(R.string.keystore_alias)
        val keystoreToken = context.getString(R.string.keystore_token)
        var deviceToken =
            context.getSharedPreferences(keyStoreAlias, Context.MODE_PRIVATE).getString(keystoreToken, null)

        if (deviceToken == null) {
            val timeStamp = DateFormat.getDateTimeInstance(
                DateFormat.FULL,
                DateFormat.FULL,
                Locale.US
            ).format(Date())
            val uid = UUID.randomUUID().toString()
            // The token is a hash of a random UUID, a full US-format timestamp and the suffix
            // "_android".
            val generatedToken = HashHelper.hash(String.format("%s_%s_android", uid, timeStamp))
            // commit writes synchronously; if it fails, the token is dropped, null is returned and
            // the next call tries again.
            if (context.getSharedPreferences(keyStoreAlias, Context.MODE_PRIVATE).edit()
                    .putString(keystoreToken, generatedToken).commit()
            ) {
                deviceToken = generatedToken
            }
        }
        cachedInstanceId = deviceToken
        return deviceToken
    }

    /**
     * Returns an empty list when nothing is stored; with closeAfter true, active entries are
     * dropped first.
     */
    fun loadSelectedEvents(closeAfter: Boolean): List<UWAppEvent> {
        val storedEvents = PreferencesEditorHolder.getInstance().getString("UWUserSelectedEventsKtx", null)
            ?: return emptyList()
        var compactEvents = EventJsonCodec.json.decodeFromString(
            ListSerializer(UWAppEvent.Compact.serializer()),
            storedEvents
        )
        if (closeAfter) {
            compactEvents = compactEvents.filter { !it.isActive }
        }
        // Stored entries whose code is not in allEvents, or all entries while allEvents is null,
        // are left out of the result.
        return compactEvents.mapNotNull { compactEvent ->
            allEvents.value?.firstOrNull { event -> compactEvent.code == event.code }
        }
    }

    /**
     * The flag is set on the caller's thread; fetchEvents clears it, and onSyncFinished then runs
     * on an IO thread whether the fetch succeeded or not.
     */
    fun startSync(settings: SyncSettings) {
        loadingState.value = true
        launch {
            fetchEvents()
            settings.onSyncFinished()
        }
    }

    fun sendLocationStamp(
        locationData: LocationData,
        callback: (Boolean, ErrorResult?) -> Unit,
    ) {
        val requestLocation = locationData.latLng
        // Falls back to "Android device" when the system setting is missing.
        val untitledAndroidDevice = Settings.System.getString(
            UWContextProvider.context.contentResolver,
            "device_name"
        ) ?: "Android device"
        val deviceModel = getDeviceModel()
        val osVersion = getOsVersion()
        val appVersion = getAppVersion()
        // LinkedHashMap keeps the insertion order of the parameters. A stamp that could not be
        // sent is kept with them, to be sent later.
        val parametersMap: MutableMap<String, String> = LinkedHashMap<String, String>().apply {
            put("lat", requestLocation.latitude.toString())
            put("long", requestLocation.longitude.toString())
            put("name", untitledAndroidDevice)
            put("system", osVersion)
            put("model", deviceModel)
            put("appVersion", appVersion)
            put("locale", Locale.getDefault().displayName)
        }

        loadingState.value = true
        val passport = PassportClient.getInstance()
        val httpMethod = UWURLRequestMethod.POST
        // The completion receives this repository and the parameter map along with the caller's
        // callback.
        val completion = ObjectCallbacks(this, 10, parametersMap, callback)
        val location = PassportClient.buildUrl("/stamp")
        val context = passport.contextRef.get()

        val event = UWUrlRequest(
            location,
            parametersMap,
            httpMethod,
            { success, response, error -> completion.onResult(success, response, error) },
            false
        )
        // Without an access token the request is built but never started; the completion reports
        // missingTokenError instead.
        if (passport.accessToken() == null) {
            completion.onResult(false, null, passport.missingTokenError)
            return
        }
        // The header value is "passport_token " followed by the token.
        event.setAuthorization(AuthType.CUSTOM, "passport_token " + passport.accessToken())
        event.ensureHeaders()
        event.startRequest()
    }

    /**
     * If eventAtIndex is not yet saved, the stored list is rebuilt to include it and, when its code
     * is in allEvents, the method calls itself. The second pass then takes the update branch below.
     */
    fun selectEvent(event: UWAppEvent?, eventAtIndex: UWAppEvent): SelectionResult {
        val loadedEvents = loadSelectedEvents(false)
        // With no saved selection the call fails and nothing is written.
        if (loadedEvents.isEmpty()) {
            return SelectionResult(false, emptyList<UWAppEvent.Compact>())
        }
        if (loadedEvents.none { it.code == eventAtIndex.code }) {
            val closedEvents = loadSelectedEvents(true).toMutableList()
            // contains compares whole UWAppEvent objects, not codes.
            if (!closedEvents.contains(eventAtIndex)) closedEvents.add(eventAtIndex)

            // Only the entry equal to the current event is marked active; the current event is
            // then appended once more as an active entry.
            val eventsMap = closedEvents.map { closedEvent ->
                UWAppEvent.Compact(closedEvent, closedEvent == currentEvent.value)
            }
            val selectedEventsCompact = ArrayList(eventsMap)

            currentEvent.value?.let { selectedEventsCompact.add(UWAppEvent.Compact(it, true)) }

            saveSelectedEvents(selectedEventsCompact)
            // If the event still cannot be loaded, for example because its code is not in
            // allEvents, failure is returned and no second pass runs.
            if (loadSelectedEvents(false).none { it.code == eventAtIndex.code }) {
                return SelectionResult(false, emptyList<UWAppEvent.Compact>())
            }
            return selectEvent(event, eventAtIndex)
        }
        val newEvents = event?.let { UWAppEvent.Compact(it, false) }
        val compactNewEvent = UWAppEvent.Compact(eventAtIndex, true)
        // The key is known to hold a value here, because loadedEvents was not empty.
        val activeEventCodes = PreferencesEditorHolder.getInstance().getString("UWUserSelectedEventsKtx", null)!!
        val selectedEventsCompact = ArrayList(
            EventJsonCodec.json.decodeFromString(
                ListSerializer(UWAppEvent.Compact.serializer()),
                activeEventCodes
            )
        )

        // This index is never -1 here, since loadedEvents, which holds this code, comes from the
        // same stored list.
        val existingMainEventIndex = selectedEventsCompact.indexOfFirst { compact ->
            compact.code == compactNewEvent.code
        }
        val newSecondaryEventIndex = selectedEventsCompact.indexOfFirst { compact ->
            compact.code == newEvents?.code
        }

        // The stored entry for eventAtIndex is replaced by an active copy; other entries keep
        // their flags.
        selectedEventsCompact[existingMainEventIndex] = compactNewEvent

        if (newSecondaryEventIndex != -1) {
            // When a secondary event is given and saved, its entry becomes an inactive copy.
            selectedEventsCompact[newSecondaryEventIndex] = newEvents!!
        }

        try {
            // The current event is updated and the selection announced before saving; if a later
            // step throws, failure is returned although the earlier steps have taken effect.
            updateCurrentEvent(eventAtIndex)
            EventSelectionNotifier.instance.notifySelected(eventAtIndex)
            saveSelectedEvents(selectedEventsCompact)

            // The result lists every saved entry except the newly selected one.
            val formattedEvents = selectedEventsCompact.filter { compact: UWAppEvent.Compact ->
                compact.code != compactNewEvent.code
            }
            return SelectionResult(true, formattedEvents)
        } catch (e: Exception) {
            return SelectionResult(false, emptyList<UWAppEvent.Compact>())
        }
    }
}
