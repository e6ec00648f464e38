package com.syvinor.uwcore.ktx.objects

import androidx.annotation.Keep
import java.util.Date
import java.util.TimeZone
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.EventDayListSerializer
import unnamed.NullableStringSerializer
import unnamed.RegistrationTypeListSerializer

/**
 * Equality uses only code, typeKey, activeYear, requiresActivation, appData, date, zohoDesk and
 * links. Title, media, locations, passport and the other fields never affect equals.
 */
@Serializable
@Keep
data class UWAppEvent(
    val title: String,
    val shortTitle: String,
    internal val type: String,
    val typeKey: String,
    @Serializable(with = NullableStringSerializer::class)
    val group: String?,
    @Serializable(with = NullableStringSerializer::class)
    val url: String?,
    @Serializable(with = NullableStringSerializer::class)
    val privacy: String?,
    @Serializable(with = NullableStringSerializer::class)
    val terms: String?,
    @Serializable(with = NullableStringSerializer::class)
    val brandId: String?,
    val activeYear: Int,
    val requiresActivation: Boolean,
    val app: Boolean,
    val web: Boolean,
    val code: String,
    @Serializable(with = NullableStringSerializer::class)
    val ticketLink: String?,
    @Serializable(with = NullableStringSerializer::class)
    val contact: String?,
    val keywords: List<Keyword>,
    @Contextual
    val setTimesUpdate: Date?,

    val date: EventDate,

    val locations: List<Location>,
    val media: Media,
    val passport: Passport,
    val appData: AppData,
    val visibility: Visibility,
    val zohoDesk: ZohoDesk? = null,
    val links: List<Link>? = null
) : Comparable<UWAppEvent> {

    // Returns 1 when all compared fields match, otherwise 0
    override fun compareTo(other: UWAppEvent): Int  = if (
        this.code != other.code ||
        this.typeKey != other.typeKey ||
        this.activeYear != other.activeYear ||
        this.requiresActivation != other.requiresActivation ||
        this.appData != other.appData ||
        this.date != other.date ||
        this.zohoDesk != other.zohoDesk ||
        this.links != other.links
    ) 0 else 1

    /**
     * Two events that differ only in fields outside this list, such as title or media, compare
     * equal. Any non-UWAppEvent argument, including null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        val event = other as? UWAppEvent ?: return false
        return code == event.code &&
            typeKey == event.typeKey &&
            activeYear == event.activeYear &&
            requiresActivation == event.requiresActivation &&
            appData == event.appData &&
            date == event.date &&
            zohoDesk == event.zohoDesk &&
            links == event.links
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeKey.hashCode()
        result = 31 * result + activeYear
        result = 31 * result + requiresActivation.hashCode()
        result = 31 * result + app.hashCode()
        result = 31 * result + web.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + appData.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (zohoDesk?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }

    /**
     * Serialized through localTimeZone and localDays. Callers read the derived days and timeZone
     * properties instead.
     */
    @Serializable
    @Keep
    data class EventDate(
        private val localTimeZone: EventTimeZone,
        @Serializable(with = NullableStringSerializer::class)
        val label: String?,
        @Serializable(with = EventDayListSerializer::class)
        private val localDays: List<EventDay>?,
    ) {
        /**
         * Not serialized. It is built from localDays and localTimeZone when the instance is
         * created. A null localDays gives an empty list, so null and an empty day list compare
         * equal.
         */
        @Transient
        val days: List<EventDayFormatted> = localDays?.map { day -> EventDayFormatted(day, localTimeZone) } ?: listOf()

        /**
         * TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so every unknown
         * name resolves to the same zone. The offset string is not used here.
         */
        @Transient
        val timeZone: TimeZone = TimeZone.getTimeZone(localTimeZone.name)

        /**
         * Label is ignored. Two dates are equal when their formatted days and resolved time zones
         * match.
         */
        override fun equals(other: Any?): Boolean {
            val date = other as? EventDate ?: return false
            return days == date.days && timeZone == date.timeZone
        }

        override fun hashCode(): Int {
            var result = days.hashCode()
            result = 31 * result + timeZone.hashCode()
            return result
        }
    }

    @Serializable
    @Keep
    data class EventDay(
       val date: String?,
       val startTime: String?,
       val endTime: String?,
    )

    @Serializable
    @Keep
    data class EventTimeZone(
        val name: String,
        val offset: String
    )

    @Serializable
    @Keep
    data class Keyword(
        val keyword: String
    )

    @Serializable
    @Keep
    data class Link(
        val title: String,
        val url: String,
        @Serializable(with = NullableStringSerializer::class)
        val target: String?,
        @Contextual
        val startDate: Date? = null,
        @Contextual
        val endDate: Date? = null
    )

    /**
     * Lightweight summary of an event. It carries its own active flag, which does not come from
     * the event.
     */
    @Serializable
    @Keep
    data class Compact(
        val code: String,
        val title: String,
        val typeKey: String,
        val isActive: Boolean
    ) : Comparable<Compact> {
        /**
         * Copies code, title and typeKey from the event. The caller decides isActive.
         */
        constructor(activeEvent: UWAppEvent, active: Boolean) : this(
            code = activeEvent.code,
            title = activeEvent.title,
            typeKey = activeEvent.typeKey,
            isActive = active
        )

        // Returns 1 when all compared fields match, otherwise 0
        override fun compareTo(other: Compact): Int = if (
            this.code != other.code ||
            this.typeKey != other.typeKey ||
            this.isActive != other.isActive
        ) 0 else 1

        /**
         * Compares code and typeKey only. Compacts with different titles or isActive values are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            val compact = other as? Compact ?: return false
            return code == compact.code && typeKey == compact.typeKey
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + typeKey.hashCode()
            result = 31 * result + isActive.hashCode()
            return result
        }
    }

    @Serializable
    @Keep
    data class Location(
        val title: String,
        val dates: String,
        val venue: String,
        val city: String,
        val country: String
    )

    @Serializable
    @Keep
    data class Passport(
        val registrationTitle: String,
        val registerStatus: String,
        val registrationCode: String,
        val registrationNotice: Int,
        @Serializable(with = RegistrationTypeListSerializer::class)
        val registrationTypes: List<RegistrationType>?,
        val subscriptionCode: String,
        val enableSubscription: Boolean,
        @Serializable(with = NullableStringSerializer::class)
        val locationName: String?,
        @Serializable(with = NullableStringSerializer::class)
        val locationLabel: String?
    ) {
        /**
         * One entry per locale, each holding that locale's list of types.
         */
        @Serializable
        @Keep
        data class RegistrationType(
            val locale: String,
            val types: List<Type>
        ) {
            @Serializable
            @Keep
            data class Type(
                val type: String,
                val code: String,
                val info: String
            )
        }
    }

    @Serializable
    @Keep
    data class Media(
        @Serializable(with = NullableStringSerializer::class)
        val flag: String?,
        @Serializable(with = NullableStringSerializer::class)
        val logo: String?,
        @Serializable(with = NullableStringSerializer::class)
        val whiteLogo: String?,
        @Serializable(with = NullableStringSerializer::class)
        val appLogo: String?,
        @Serializable(with = NullableStringSerializer::class)
        val conceptArt: String?,
        @Serializable(with = NullableStringSerializer::class)
        val background: String?,
    )

    /**
     * hidesAllLineup, artistsStatus and status are mutable. Their defaults apply when the input
     * omits them. artistsStatus and status feed equals and hashCode, so changing them while the
     * instance is a key in a hash-based collection, or is held inside an event used as one, leaves
     * it in the wrong bucket.
     */
    @Serializable
    @Keep
    data class AppData(
        val appleMusic: Boolean,
        var hidesAllLineup: Boolean = false,
        var artistsStatus: UWEventArtistStatus = UWEventArtistStatus.List,
        @Serializable(with = NullableStringSerializer::class)
        val artistsStatusLabel: String?,
        @Serializable(with = NullableStringSerializer::class)
        val avatar: String?,
        val background: Background,
        @Serializable(with = NullableStringSerializer::class)
        val color1: String?,
        @Serializable(with = NullableStringSerializer::class)
        val color2: String?,
        @Serializable(with = NullableStringSerializer::class)
        val color3: String?,
        @Serializable(with = NullableStringSerializer::class)
        val logo: String?,
        @Serializable(with = NullableStringSerializer::class)
        val header: String?,
        val languages: List<Language>,
        var status: UWEventAppStatus = UWEventAppStatus.Offseason,
        @Serializable(with = NullableStringSerializer::class)
        val statusLabel: String?
    ) : Comparable<AppData> {
        // Returns 1 when all compared fields match, otherwise 0
        override fun compareTo(other: AppData): Int = if (
            this.artistsStatus != other.artistsStatus ||
            this.status != other.status ||
            this.appleMusic != other.appleMusic
        ) 0 else 1

        // Colours, logos, background, languages, labels and hidesAllLineup are ignored. Two
        // AppData values that differ only there are equal, and so are the events holding them.
        override fun equals(other: Any?): Boolean {
            val data = other as? AppData ?: return false
            return artistsStatus == data.artistsStatus && status == data.status && appleMusic == data.appleMusic
        }

        override fun hashCode(): Int {
            var result = appleMusic.hashCode()
            result = 31 * result + artistsStatus.hashCode()
            result = 31 * result + status.hashCode()
            return result
        }

        @Serializable
        @Keep
        data class Background(
            @Serializable(with = NullableStringSerializer::class)
            val regular: String?,
            @Serializable(with = NullableStringSerializer::class)
            val highres: String?,
            @Serializable(with = NullableStringSerializer::class)
            val android: String?,
        )

        @Serializable
        @Keep
        data class Language(
            val code: String,
            val label: String,
            val url: String
        )
    }

    @Serializable
    @Keep
    data class Visibility(
        val updates: Boolean,
        val events: Boolean,
        val overlay: Boolean,
        val homeEvent: Boolean,
        val points: Boolean,
        val app: Boolean,
        val news: Boolean
    )

    /**
     * The getters forward to the internal mobile block, so code outside the module reads the
     * settings without reaching Mobile.
     */
    @Serializable
    @Keep
    data class ZohoDesk(
        internal val mobile: Mobile
    ) {
        val dataCenter: String
            get() = mobile.dataCenter
        val organizationId: String
            get() = mobile.organizationId
        val applicationId: String
            get() = mobile.applicationId

        @Serializable
        @Keep
        data class Mobile(
            val organizationId: String,
            val applicationId: String,
            val dataCenter: String
        )
    }
}
