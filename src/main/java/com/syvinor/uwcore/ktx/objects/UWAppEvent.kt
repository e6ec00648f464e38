/*
 * Models an event record and its nested parts as serializable data classes, and spells out by hand
 * how each class is written and rebuilt. On write, each companion's write$Self emits every
 * property in a fixed element-index order. On read, a secondary constructor takes a `seen` bit set
 * plus one argument per property and rebuilds the instance. The element indices in write$Self, the
 * bits tested in each constructor and the slots of each `$childSerializers` array all line up, so
 * reordering a property means changing all three together. UWAppEvent, EventDate, Compact and
 * AppData override equals and hashCode to compare only a chosen subset of fields. Compact is a
 * reduced view built from a full event plus an active flag.
 */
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
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import unnamed.LazyOwner
import unnamed.ListSerializer
import unnamed.SerializerAdapter
import unnamed.checkSeen
import unnamed.serializerOf
import unnamed.LazySerializer

/**
 * Element indices run 0 to 25 in declaration order, title through links. Only zohoDesk (24) and
 * links (25) have defaults, so those two are the only properties whose presence the deserializing
 * constructor tests bit by bit.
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
     * Equality ignores title, shortTitle, type, group, url, privacy, terms, brandId, app, web,
     * ticketLink, contact, keywords, setTimesUpdate, locations, media, passport and visibility.
     * Two events that differ only in those fields compare equal, and collections will treat them
     * as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        // A null argument or any non-UWAppEvent fails the safe cast and returns false before any
        // field is read.
        val event = other as? UWAppEvent ?: return false
        // appData and date are compared with their own overridden equals, so this check inherits
        // their narrower field sets too.
        return code == event.code &&
            typeKey == event.typeKey &&
            activeYear == event.activeYear &&
            requiresActivation == event.requiresActivation &&
            appData == event.appData &&
            date == event.date &&
            zohoDesk == event.zohoDesk &&
            links == event.links
    }

    /**
     * Mixes exactly the eight fields that equals compares, which keeps equal events at equal hash
     * codes. A field added to equals must be added here as well.
     */
    override fun hashCode(): Int {
        var result = typeKey.hashCode()
        // activeYear is an Int, so it is added directly without hashCode(). For example, typeKey
        // hash 10 and activeYear 2 give 31*10+2 = 312 at this step.
        result = 31 * result + activeYear
        result = 31 * result + requiresActivation.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + appData.hashCode()
        result = 31 * result + date.hashCode()
        // A null zohoDesk or links contributes 0, so an absent value and an object whose hash is 0
        // mix in the same way.
        result = 31 * result + (zohoDesk?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }

    /**
     * Deserialization entry point. Bit n of `seen` marks element n as read. The mask 0xFFFFFF sets
     * bits 0 to 23, the 24 elements without defaults, and is passed to checkSeen together with
     * this serializer's descriptor. Each `!!` throws NullPointerException if a non-null property
     * arrived as null. Bits 24 and 25 are tested here instead: if seen is exactly 0xFFFFFF,
     * zohoDesk and links become null whatever values were passed. `marker` is never read.
     */
    constructor(
        seen: Int, title: String?, shortTitle: String?, type: String?, typeKey: String?, group: String?, url: String?,
        privacy: String?, terms: String?, brandId: String?, activeYear: Int, requiresActivation: Boolean, app: Boolean,
        web: Boolean, code: String?, ticketLink: String?, contact: String?, keywords: List<Keyword>?, setTimesUpdate: Date?,
        date: EventDate?, locations: List<Location>?, media: Media?, passport: Passport?, appData: AppData?,
        visibility: Visibility?, zohoDesk: ZohoDesk?, links: List<Link>?, marker: Any?
    ) : this(
        checkSeen(seen, 0xFFFFFF, UWAppEventSerializer.instance.a(), title)!!, shortTitle!!, type!!, typeKey!!, group, url,
        privacy, terms, brandId, activeYear, requiresActivation, app, web, code!!, ticketLink, contact, keywords!!,
        setTimesUpdate, date!!, locations!!, media!!, passport!!, appData!!, visibility!!,
        if (seen and 0x1000000 == 0) null else zohoDesk, if (seen and 0x2000000 == 0) null else links
    )

    // What the serialization plugin would generate; UWAppEventSerializer reads and writes through it
    @Suppress("UNCHECKED_CAST")
    companion object {
        // One slot per element, 26 in all, indexed exactly like write$Self. Null slots belong to
        // elements written with a fixed serializer or a primitive encoder. Filled slots hold the
        // serializer that serializerOf unwraps: index 16 keywords, 17 setTimesUpdate, 19
        // locations, 25 links.
        @JvmField
        val `$childSerializers`: Array<LazySerializer?> = arrayOf(
            null, null, null, null, LazySerializer { NullableStringSerializer }, LazySerializer { NullableStringSerializer },
            LazySerializer { NullableStringSerializer }, LazySerializer { NullableStringSerializer }, LazySerializer { NullableStringSerializer },
            null, null, null, null, null, LazySerializer { NullableStringSerializer }, LazySerializer { NullableStringSerializer },
            LazySerializer { ListSerializer(KeywordSerializer.INSTANCE, 0) }, LazySerializer { SerializerAdapter(ContextualSerializer(Date::class)) },
            null, LazySerializer { ListSerializer(LocationSerializer.INSTANCE, 0) }, null, null, null, null, null,
            LazySerializer { ListSerializer(LinkSerializer.INSTANCE, 0) }
        )

        // Returns the shared serializer instance behind an unchecked cast to the typed
        // KSerializer.
        fun serializer(): KSerializer<UWAppEvent> = UWAppEventSerializer.instance as KSerializer<UWAppEvent>

        // Writes all 26 elements in index order. Every element is always written except 24 and 25,
        // which are skipped when null unless the format asks for defaults.
        @JvmStatic
        fun `write$Self$uwcore_ktx`(self: UWAppEvent, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Reads the array once into a local so the four lookups below share it.
            val children = `$childSerializers`
            output.encodeStringElement(descriptor, 0, self.title)
            output.encodeStringElement(descriptor, 1, self.shortTitle)
            output.encodeStringElement(descriptor, 2, self.type)
            output.encodeStringElement(descriptor, 3, self.typeKey)
            output.encodeNullableSerializableElement(descriptor, 4, NullableStringSerializer, self.group)
            output.encodeNullableSerializableElement(descriptor, 5, NullableStringSerializer, self.url)
            output.encodeNullableSerializableElement(descriptor, 6, NullableStringSerializer, self.privacy)
            output.encodeNullableSerializableElement(descriptor, 7, NullableStringSerializer, self.terms)
            output.encodeNullableSerializableElement(descriptor, 8, NullableStringSerializer, self.brandId)
            output.encodeIntElement(descriptor, 9, self.activeYear)
            output.encodeBooleanElement(descriptor, 10, self.requiresActivation)
            output.encodeBooleanElement(descriptor, 11, self.app)
            output.encodeBooleanElement(descriptor, 12, self.web)
            output.encodeStringElement(descriptor, 13, self.code)
            output.encodeNullableSerializableElement(descriptor, 14, NullableStringSerializer, self.ticketLink)
            output.encodeNullableSerializableElement(descriptor, 15, NullableStringSerializer, self.contact)
            output.encodeSerializableElement(descriptor, 16, serializerOf(children[16]), self.keywords)
            // setTimesUpdate goes through a contextual Date serializer, so the format's
            // serializers module must register one for Date.
            output.encodeNullableSerializableElement(descriptor, 17, serializerOf(children[17]), self.setTimesUpdate)
            // date is written whole, so its private localTimeZone and localDays are serialized,
            // not the derived days or timeZone.
            output.encodeSerializableElement(descriptor, 18, EventDateSerializer.INSTANCE, self.date)
            output.encodeSerializableElement(descriptor, 19, serializerOf(children[19]), self.locations)
            output.encodeSerializableElement(descriptor, 20, MediaSerializer.INSTANCE, self.media)
            output.encodeSerializableElement(descriptor, 21, PassportSerializer.INSTANCE, self.passport)
            output.encodeSerializableElement(descriptor, 22, AppDataSerializer.instance, self.appData)
            output.encodeSerializableElement(descriptor, 23, VisibilitySerializer.INSTANCE, self.visibility)
            // shouldEncodeElementDefault is true when the format encodes defaults. Otherwise a
            // null zohoDesk is omitted, and on read its bit 24 stays clear, so the constructor
            // restores null.
            if (output.shouldEncodeElementDefault(descriptor, 24) || self.zohoDesk != null) {
                output.encodeNullableSerializableElement(descriptor, 24, ZohoDeskSerializer.INSTANCE, self.zohoDesk)
            }
            // Same rule as zohoDesk, for element 25. An omitted links list reads back as null.
            if (output.shouldEncodeElementDefault(descriptor, 25) || self.links != null) {
                output.encodeNullableSerializableElement(descriptor, 25, serializerOf(children[25]), self.links)
            }
        }
    }

    /**
     * Serializes the raw time zone, label and day list, then derives formatted days and a
     * java.util.TimeZone at construction.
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
         * Built once from localDays and the raw time zone, and never serialized. A null localDays
         * yields an empty list, so null and an empty list produce the same days.
         */
        @Transient
        val days: List<EventDayFormatted> = localDays?.map { day -> EventDayFormatted(day, localTimeZone) } ?: listOf()

        /**
         * TimeZone.getTimeZone returns GMT for an ID it does not recognize, so an unknown name
         * silently becomes GMT rather than failing.
         */
        @Transient
        val timeZone: TimeZone = TimeZone.getTimeZone(localTimeZone.name)

        /**
         * Compares only the derived days and timeZone. label is ignored, and two raw zones that
         * resolve to the same TimeZone compare equal.
         */
        override fun equals(other: Any?): Boolean {
            // Null or a non-EventDate returns false.
            val date = other as? EventDate ?: return false
            return days == date.days && timeZone == date.timeZone
        }

        /**
         * Built from the same two derived fields as equals, 31*days.hashCode() +
         * timeZone.hashCode().
         */
        override fun hashCode(): Int {
            var result = days.hashCode()
            result = 31 * result + timeZone.hashCode()
            return result
        }

        /**
         * Mask 7 sets bits 0 to 2, all three elements, because none has a default. Only
         * localTimeZone gets `!!`. label and localDays are nullable and pass through as read.
         */
        constructor(seen: Int, localTimeZone: EventTimeZone?, label: String?, localDays: List<EventDay>?, marker: Any?) :
            this(checkSeen(seen, 7, EventDateSerializer.INSTANCE.a(), localTimeZone)!!, label, localDays)

        companion object {
            // Only slot 1, label, is filled. Elements 0 and 2 are written with fixed serializers
            // in write$Self.
            @JvmField
            val `$childSerializers`: Array<LazySerializer?> = arrayOf(null, LazySerializer { NullableStringSerializer }, null)

            // Writes the private raw fields in index order. A null localDays is written through
            // EventDayListSerializer's nullable path.
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: EventDate, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeSerializableElement(descriptor, 0, EventTimeZoneSerializer.INSTANCE, self.localTimeZone)
                output.encodeNullableSerializableElement(descriptor, 1, NullableStringSerializer, self.label)
                output.encodeNullableSerializableElement(descriptor, 2, EventDayListSerializer, self.localDays)
            }
        }
    }

    /**
     * All three fields are nullable strings with no defaults.
     */
    @Serializable
    @Keep
    data class EventDay(
       val date: String?,
       val startTime: String?,
       val endTime: String?,
    ) {
        /**
         * Mask 7 covers all three elements. No `!!` is applied because every field is nullable, so
         * checkSeen's result for date is used as is.
         */
        constructor(seen: Int, date: String?, startTime: String?, endTime: String?, marker: Any?) :
            this(checkSeen(seen, 7, EventDaySerializer.INSTANCE.a(), date), startTime, endTime)

        companion object {
            // Writes the three nullable strings, in order, with the serializer found at
            // unnamed.uo7.a.
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: EventDay, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeNullableSerializableElement(descriptor, 0, unnamed.uo7.a, self.date)
                output.encodeNullableSerializableElement(descriptor, 1, unnamed.uo7.a, self.startTime)
                output.encodeNullableSerializableElement(descriptor, 2, unnamed.uo7.a, self.endTime)
            }
        }
    }

    /**
     * name is the ID that EventDate passes to TimeZone.getTimeZone. offset is carried along but
     * not used by that lookup.
     */
    @Serializable
    @Keep
    data class EventTimeZone(
        val name: String,
        val offset: String
    ) {
        /**
         * Mask 3 covers name and offset, and each gets `!!`, so a null for either throws.
         */
        constructor(seen: Int, name: String?, offset: String?, marker: Any?) :
            this(checkSeen(seen, 3, EventTimeZoneSerializer.INSTANCE.a(), name)!!, offset!!)

        companion object {
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: EventTimeZone, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeStringElement(descriptor, 0, self.name)
                output.encodeStringElement(descriptor, 1, self.offset)
            }
        }
    }

    /**
     * Wraps a single non-null string, element 0.
     */
    @Serializable
    @Keep
    data class Keyword(
        val keyword: String
    ) {
        /**
         * Mask 1 covers the only element. A null keyword fails at `!!`.
         */
        constructor(seen: Int, keyword: String?, marker: Any?) :
            this(checkSeen(seen, 1, KeywordSerializer.INSTANCE.a(), keyword)!!)

        companion object {
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Keyword, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeStringElement(descriptor, 0, self.keyword)
            }
        }
    }

    /**
     * title, url and target have no defaults. startDate and endDate default to null, and their
     * presence is tracked by bits 3 and 4.
     */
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
    ) {
        /**
         * Mask 7 covers title, url and target. `seen and 8` tests bit 3 and `seen and 16` tests
         * bit 4. With seen = 7, both dates become null even if values were passed, and with seen =
         * 31 both are kept.
         */
        constructor(seen: Int, title: String?, url: String?, target: String?, startDate: Date?, endDate: Date?, marker: Any?) :
            this(checkSeen(seen, 7, LinkSerializer.INSTANCE.descriptor, title)!!, url!!, target,
                if (seen and 8 == 0) null else startDate, if (seen and 16 == 0) null else endDate)

        companion object {
            // Slots 2 to 4 match target, startDate and endDate. The two Date slots use contextual
            // lookup, so a Date serializer must be registered in the format's module.
            @JvmField
            val `$childSerializers`: Array<LazyOwner?> = arrayOf(null, null, LazyOwner { NullableStringSerializer },
                LazyOwner { SerializerAdapter(ContextualSerializer(Date::class)) }, LazyOwner { SerializerAdapter(ContextualSerializer(Date::class)) })

            // title and url are always written. target is written even when null.
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Link, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeStringElement(descriptor, 0, self.title)
                output.encodeStringElement(descriptor, 1, self.url)
                output.encodeNullableSerializableElement(descriptor, 2, NullableStringSerializer, self.target)
                // Skips a null startDate unless the format encodes defaults. The reader then sees
                // bit 3 clear and restores null.
                if (output.shouldEncodeElementDefault(descriptor, 3) || self.startDate != null) {
                    output.encodeNullableSerializableElement(descriptor, 3, serializerOf(`$childSerializers`[3]), self.startDate)
                }
                // Same rule for endDate at element 4 and bit 3's partner, bit 4.
                if (output.shouldEncodeElementDefault(descriptor, 4) || self.endDate != null) {
                    output.encodeNullableSerializableElement(descriptor, 4, serializerOf(`$childSerializers`[4]), self.endDate)
                }
            }
        }
    }

    /**
     * Reduced, serializable view of an event: its identity fields plus whether it is active.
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
         * Copies code, title and typeKey from the full event and takes the active flag from the
         * caller.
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
         * Identity is code and typeKey only. Title and isActive are ignored, so
         * Compact("A","t","k",true) equals Compact("A","x","k",false). Note that compareTo, unlike
         * equals, also checks isActive.
         */
        override fun equals(other: Any?): Boolean {
            // Null or a non-Compact returns false.
            val compact = other as? Compact ?: return false
            return code == compact.code && typeKey == compact.typeKey
        }

        /**
         * Uses the same two fields as equals, so toggling isActive or changing title keeps the
         * hash, and the set slot, unchanged.
         */
        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + typeKey.hashCode()
            return result
        }

        /**
         * Mask 15 sets bits 0 to 3, all four elements. The three strings get `!!`, and isActive is
         * a primitive.
         */
        constructor(seen: Int, code: String?, title: String?, typeKey: String?, isActive: Boolean, marker: Any?) :
            this(checkSeen(seen, 15, CompactSerializer.INSTANCE.a(), code)!!, title!!, typeKey!!, isActive)

        @Suppress("UNCHECKED_CAST")
        companion object {
            // Returns the shared CompactSerializer instance behind an unchecked cast.
            fun serializer(): KSerializer<Compact> = CompactSerializer.INSTANCE as KSerializer<Compact>

            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Compact, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeStringElement(descriptor, 0, self.code)
                output.encodeStringElement(descriptor, 1, self.title)
                output.encodeStringElement(descriptor, 2, self.typeKey)
                output.encodeBooleanElement(descriptor, 3, self.isActive)
            }
        }
    }

    /**
     * Five required strings at elements 0 to 4.
     */
    @Serializable
    @Keep
    data class Location(
        val title: String,
        val dates: String,
        val venue: String,
        val city: String,
        val country: String
    ) {
        /**
         * Mask 31 sets bits 0 to 4, all five elements, and each string gets `!!`, so any null
         * throws.
         */
        constructor(seen: Int, title: String?, dates: String?, venue: String?, city: String?, country: String?, marker: Any?) :
            this(checkSeen(seen, 31, LocationSerializer.INSTANCE.descriptor, title)!!, dates!!, venue!!, city!!, country!!)

        companion object {
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Location, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeStringElement(descriptor, 0, self.title)
                output.encodeStringElement(descriptor, 1, self.dates)
                output.encodeStringElement(descriptor, 2, self.venue)
                output.encodeStringElement(descriptor, 3, self.city)
                output.encodeStringElement(descriptor, 4, self.country)
            }
        }
    }

    /**
     * Nine elements with no defaults. registrationTypes, locationName and locationLabel are
     * nullable, and the rest are required.
     */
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
         * Mask 511 sets bits 0 to 8, all nine elements. Only the four non-null strings get `!!`.
         * The nullable list and the two nullable strings pass through.
         */
        constructor(
            seen: Int, registrationTitle: String?, registerStatus: String?, registrationCode: String?, registrationNotice: Int,
            registrationTypes: List<RegistrationType>?, subscriptionCode: String?, enableSubscription: Boolean,
            locationName: String?, locationLabel: String?, marker: Any?
        ) : this(
            checkSeen(seen, 511, PassportSerializer.INSTANCE.descriptor, registrationTitle)!!, registerStatus!!, registrationCode!!,
            registrationNotice, registrationTypes, subscriptionCode!!, enableSubscription, locationName, locationLabel
        )

        companion object {
            // Nine slots matching the element indices, with only 7 and 8 filled. write$Self below
            // names NullableStringSerializer directly rather than reading these slots.
            @JvmField
            val `$childSerializers`: Array<LazyOwner?> = arrayOf(null, null, null, null, null, null, null,
                LazyOwner { NullableStringSerializer }, LazyOwner { NullableStringSerializer })

            // Writes all nine elements in index order, nulls included.
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Passport, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeStringElement(descriptor, 0, self.registrationTitle)
                output.encodeStringElement(descriptor, 1, self.registerStatus)
                output.encodeStringElement(descriptor, 2, self.registrationCode)
                output.encodeIntElement(descriptor, 3, self.registrationNotice)
                // The nullable registrationTypes list is written through
                // RegistrationTypeListSerializer.INSTANCE, matching the field's annotation.
                output.encodeNullableSerializableElement(descriptor, 4, RegistrationTypeListSerializer.INSTANCE, self.registrationTypes)
                output.encodeStringElement(descriptor, 5, self.subscriptionCode)
                output.encodeBooleanElement(descriptor, 6, self.enableSubscription)
                output.encodeNullableSerializableElement(descriptor, 7, NullableStringSerializer, self.locationName)
                output.encodeNullableSerializableElement(descriptor, 8, NullableStringSerializer, self.locationLabel)
            }
        }

        /**
         * Groups registration types under a locale string.
         */
        @Serializable
        @Keep
        data class RegistrationType(
            val locale: String,
            val types: List<Type>
        ) {
            /**
             * Mask 3 covers locale and types, and both get `!!`.
             */
            constructor(seen: Int, locale: String?, types: List<Type>?, marker: Any?) :
                this(checkSeen(seen, 3, RegistrationTypeSerializer.instance.a(), locale)!!, types!!)

            @Suppress("UNCHECKED_CAST")
            companion object {
                // Slot 1 holds the list serializer for the nested Type entries. Slot 0 is null
                // because locale is a plain string.
                @JvmField
                val `$childSerializers`: Array<LazySerializer?> = arrayOf(null, LazySerializer { ListSerializer(RegistrationTypeTypeSerializer.instance, 0) })

                // Returns the shared RegistrationTypeSerializer instance behind an unchecked cast.
                fun serializer(): KSerializer<RegistrationType> = RegistrationTypeSerializer.instance as KSerializer<RegistrationType>

                @JvmStatic
                fun `write$Self$uwcore_ktx`(self: RegistrationType, output: CompositeEncoder, descriptor: SerialDescriptor) {
                    output.encodeStringElement(descriptor, 0, self.locale)
                    // The list is taken from slot 1 via serializerOf, so it must stay at that
                    // index.
                    output.encodeSerializableElement(descriptor, 1, serializerOf(`$childSerializers`[1]), self.types)
                }
            }

            /**
             * Three required strings.
             */
            @Serializable
            @Keep
            data class Type(
                val type: String,
                val code: String,
                val info: String
            ) {
                /**
                 * Mask 7 covers type, code and info, and each gets `!!`.
                 */
                constructor(seen: Int, type: String?, code: String?, info: String?, marker: Any?) :
                    this(checkSeen(seen, 7, RegistrationTypeTypeSerializer.instance.a(), type)!!, code!!, info!!)

                companion object {
                    @JvmStatic
                    fun `write$Self$uwcore_ktx`(self: Type, output: CompositeEncoder, descriptor: SerialDescriptor) {
                        output.encodeStringElement(descriptor, 0, self.type)
                        output.encodeStringElement(descriptor, 1, self.code)
                        output.encodeStringElement(descriptor, 2, self.info)
                    }
                }
            }
        }
    }

    /**
     * Six nullable image strings, none with a default.
     */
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
    ) {
        /**
         * Mask 63 sets bits 0 to 5, all six elements. No `!!` is applied because every field is
         * nullable.
         */
        constructor(seen: Int, flag: String?, logo: String?, whiteLogo: String?, appLogo: String?, conceptArt: String?,
                    background: String?, marker: Any?) :
            this(checkSeen(seen, 63, MediaSerializer.INSTANCE.descriptor, flag), logo, whiteLogo, appLogo, conceptArt, background)

        companion object {
            // Six identical slots, one per element, each holding the nullable string serializer.
            @JvmField
            val `$childSerializers`: Array<LazyOwner?> = Array(6) { LazyOwner { NullableStringSerializer } }

            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Media, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeNullableSerializableElement(descriptor, 0, NullableStringSerializer, self.flag)
                output.encodeNullableSerializableElement(descriptor, 1, NullableStringSerializer, self.logo)
                output.encodeNullableSerializableElement(descriptor, 2, NullableStringSerializer, self.whiteLogo)
                output.encodeNullableSerializableElement(descriptor, 3, NullableStringSerializer, self.appLogo)
                output.encodeNullableSerializableElement(descriptor, 4, NullableStringSerializer, self.conceptArt)
                output.encodeNullableSerializableElement(descriptor, 5, NullableStringSerializer, self.background)
            }
        }
    }

    /**
     * hidesAllLineup, artistsStatus and status are mutable and defaulted, at elements 1, 2 and 12.
     * The other eleven elements have no default.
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

        /**
         * Compares only artistsStatus, status and appleMusic. Colors, logos, languages, background
         * and hidesAllLineup are ignored.
         */
        override fun equals(other: Any?): Boolean {
            val data = other as? AppData ?: return false
            return artistsStatus == data.artistsStatus && status == data.status && appleMusic == data.appleMusic
        }

        /**
         * Hashes the equals fields. artistsStatus and status are vars, so changing them on an
         * instance already stored as a hash key moves it to a different bucket.
         */
        override fun hashCode(): Int {
            var result = appleMusic.hashCode()
            result = 31 * result + artistsStatus.hashCode()
            result = 31 * result + status.hashCode()
            return result
        }

        /**
         * 0x2FF9 is binary 10 1111 1111 1001. Bits 1, 2 and 12 are clear, exactly the three
         * defaulted elements, and are tested here instead. A clear bit restores the default:
         * false, UWEventArtistStatus.List or UWEventAppStatus.Offseason. A set bit 2 or 12 with a
         * null value throws at `!!`.
         */
        constructor(
            seen: Int, appleMusic: Boolean, hidesAllLineup: Boolean, artistsStatus: UWEventArtistStatus?, artistsStatusLabel: String?,
            avatar: String?, background: Background?, color1: String?, color2: String?, color3: String?, logo: String?,
            header: String?, languages: List<Language>?, status: UWEventAppStatus?, statusLabel: String?, marker: Any?
        ) : this(
            checkSeen(seen, 0x2FF9, AppDataSerializer.instance.a(), appleMusic),
            if (seen and 2 == 0) false else hidesAllLineup,
            if (seen and 4 == 0) UWEventArtistStatus.List else artistsStatus!!,
            artistsStatusLabel, avatar, background!!, color1, color2, color3, logo, header, languages!!,
            if (seen and 0x1000 == 0) UWEventAppStatus.Offseason else status!!,
            statusLabel
        )

        companion object {
            // Fourteen slots by element index. The enum slots 2 and 12 and the list slot 11 are
            // read by write$Self through serializerOf. Slots 0 and 5 are null.
            @JvmField
            val `$childSerializers`: Array<LazySerializer?> = arrayOf(
                null, null, LazySerializer { SerializerAdapter(UWEventArtistStatus.serializer()) }, LazySerializer { NullableStringSerializer },
                LazySerializer { NullableStringSerializer }, null, LazySerializer { NullableStringSerializer }, LazySerializer { NullableStringSerializer },
                LazySerializer { NullableStringSerializer }, LazySerializer { NullableStringSerializer }, LazySerializer { NullableStringSerializer },
                LazySerializer { ListSerializer(LanguageSerializer.INSTANCE, 0) }, LazySerializer { SerializerAdapter(UWEventAppStatus.serializer()) },
                LazySerializer { NullableStringSerializer }
            )

            // Writes elements 0 to 13 in order. Elements 1, 2 and 12 are skipped when they hold
            // their default, unless the format encodes defaults.
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: AppData, output: CompositeEncoder, descriptor: SerialDescriptor) {
                val children = `$childSerializers`
                output.encodeBooleanElement(descriptor, 0, self.appleMusic)
                // false is the default, so only a true hidesAllLineup is written by default. A
                // missing bit 1 reads back as false.
                if (output.shouldEncodeElementDefault(descriptor, 1) || self.hidesAllLineup) {
                    output.encodeBooleanElement(descriptor, 1, self.hidesAllLineup)
                }
                // An artistsStatus of List is omitted by default, and the constructor restores
                // List when bit 2 is clear.
                if (output.shouldEncodeElementDefault(descriptor, 2) || self.artistsStatus != UWEventArtistStatus.List) {
                    output.encodeSerializableElement(descriptor, 2, serializerOf(children[2]), self.artistsStatus)
                }
                output.encodeNullableSerializableElement(descriptor, 3, NullableStringSerializer, self.artistsStatusLabel)
                output.encodeNullableSerializableElement(descriptor, 4, NullableStringSerializer, self.avatar)
                output.encodeSerializableElement(descriptor, 5, BackgroundSerializer.instance, self.background)
                output.encodeNullableSerializableElement(descriptor, 6, NullableStringSerializer, self.color1)
                output.encodeNullableSerializableElement(descriptor, 7, NullableStringSerializer, self.color2)
                output.encodeNullableSerializableElement(descriptor, 8, NullableStringSerializer, self.color3)
                output.encodeNullableSerializableElement(descriptor, 9, NullableStringSerializer, self.logo)
                output.encodeNullableSerializableElement(descriptor, 10, NullableStringSerializer, self.header)
                output.encodeSerializableElement(descriptor, 11, serializerOf(children[11]), self.languages)
                // An Offseason status is omitted by default, and the constructor restores it when
                // bit 12 is clear.
                if (output.shouldEncodeElementDefault(descriptor, 12) || self.status != UWEventAppStatus.Offseason) {
                    output.encodeSerializableElement(descriptor, 12, serializerOf(children[12]), self.status)
                }
                output.encodeNullableSerializableElement(descriptor, 13, NullableStringSerializer, self.statusLabel)
            }
        }

        /**
         * Three nullable image strings.
         */
        @Serializable
        @Keep
        data class Background(
            @Serializable(with = NullableStringSerializer::class)
            val regular: String?,
            @Serializable(with = NullableStringSerializer::class)
            val highres: String?,
            @Serializable(with = NullableStringSerializer::class)
            val android: String?,
        ) {
            /**
             * Mask 7 covers all three elements, all nullable, so no `!!` is applied.
             */
            constructor(seen: Int, regular: String?, highres: String?, android: String?, marker: Any?) :
                this(checkSeen(seen, 7, BackgroundSerializer.instance.a(), regular), highres, android)

            companion object {
                @JvmField
                val `$childSerializers`: Array<LazySerializer?> = Array(3) { LazySerializer { NullableStringSerializer } }

                @JvmStatic
                fun `write$Self$uwcore_ktx`(self: Background, output: CompositeEncoder, descriptor: SerialDescriptor) {
                    output.encodeNullableSerializableElement(descriptor, 0, NullableStringSerializer, self.regular)
                    output.encodeNullableSerializableElement(descriptor, 1, NullableStringSerializer, self.highres)
                    output.encodeNullableSerializableElement(descriptor, 2, NullableStringSerializer, self.android)
                }
            }
        }

        /**
         * Three required strings describing one language entry.
         */
        @Serializable
        @Keep
        data class Language(
            val code: String,
            val label: String,
            val url: String
        ) {
            /**
             * Mask 7 covers code, label and url, and each gets `!!`.
             */
            constructor(seen: Int, code: String?, label: String?, url: String?, marker: Any?) :
                this(checkSeen(seen, 7, LanguageSerializer.INSTANCE.a(), code)!!, label!!, url!!)

            companion object {
                @JvmStatic
                fun `write$Self$uwcore_ktx`(self: Language, output: CompositeEncoder, descriptor: SerialDescriptor) {
                    output.encodeStringElement(descriptor, 0, self.code)
                    output.encodeStringElement(descriptor, 1, self.label)
                    output.encodeStringElement(descriptor, 2, self.url)
                }
            }
        }
    }

    /**
     * Seven required booleans at elements 0 to 6.
     */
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
    ) {
        /**
         * Mask 127 sets bits 0 to 6, one per boolean. Primitives need no null check.
         */
        constructor(seen: Int, updates: Boolean, events: Boolean, overlay: Boolean, homeEvent: Boolean, points: Boolean,
                    app: Boolean, news: Boolean, marker: Any?) :
            this(checkSeen(seen, 127, VisibilitySerializer.INSTANCE.a(), updates), events, overlay, homeEvent, points, app, news)

        companion object {
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: Visibility, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeBooleanElement(descriptor, 0, self.updates)
                output.encodeBooleanElement(descriptor, 1, self.events)
                output.encodeBooleanElement(descriptor, 2, self.overlay)
                output.encodeBooleanElement(descriptor, 3, self.homeEvent)
                output.encodeBooleanElement(descriptor, 4, self.points)
                output.encodeBooleanElement(descriptor, 5, self.app)
                output.encodeBooleanElement(descriptor, 6, self.news)
            }
        }
    }

    /**
     * Holds a Mobile block and exposes its three strings as read-only properties.
     */
    @Serializable
    @Keep
    data class ZohoDesk(
        internal val mobile: Mobile
    ) {
        /**
         * These getters read from mobile on each access and are not serialized separately. Only
         * mobile is element 0.
         */
        val dataCenter: String
            get() = mobile.dataCenter
        val organizationId: String
            get() = mobile.organizationId
        val applicationId: String
            get() = mobile.applicationId

        /**
         * Mask 1 covers mobile, which gets `!!`.
         */
        constructor(seen: Int, mobile: Mobile?, marker: Any?) : this(checkSeen(seen, 1, ZohoDeskSerializer.INSTANCE.a(), mobile)!!)

        companion object {
            @JvmStatic
            fun `write$Self$uwcore_ktx`(self: ZohoDesk, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeSerializableElement(descriptor, 0, MobileSerializer.INSTANCE, self.mobile)
            }
        }

        /**
         * Declaration order, and so element order, is organizationId, applicationId, dataCenter,
         * which differs from the order of ZohoDesk's getters.
         */
        @Serializable
        @Keep
        data class Mobile(
            val organizationId: String,
            val applicationId: String,
            val dataCenter: String
        ) {
            /**
             * Mask 7 covers all three strings, each with `!!`. Arguments must follow declaration
             * order, not the getter order in ZohoDesk.
             */
            constructor(seen: Int, organizationId: String?, applicationId: String?, dataCenter: String?, marker: Any?) :
                this(checkSeen(seen, 7, MobileSerializer.INSTANCE.a(), organizationId)!!, applicationId!!, dataCenter!!)

            companion object {
                @JvmStatic
                fun `write$Self$uwcore_ktx`(self: Mobile, output: CompositeEncoder, descriptor: SerialDescriptor) {
                    output.encodeStringElement(descriptor, 0, self.organizationId)
                    output.encodeStringElement(descriptor, 1, self.applicationId)
                    output.encodeStringElement(descriptor, 2, self.dataCenter)
                }
            }
        }
    }
}
