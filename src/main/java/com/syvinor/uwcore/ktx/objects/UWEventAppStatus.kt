package com.syvinor.uwcore.ktx.objects

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.CodedEnumSerializer

/**
 * The stage of the event's season the app shows, sent as the codes "1" to "10" (8 is after the
 * event); its tab menu follows from it.
 */
@Serializable
@Keep
enum class UWEventAppStatus {
    @SerialName("1")
    Offseason,
    @SerialName("2")
    Registration,
    @SerialName("3")
    Tickets,
    @SerialName("4")
    Lineup,
    @SerialName("5")
    Countdown,
    @SerialName("6")
    Event,
    @SerialName("7")
    EventSponsor,
    @SerialName("8")
    AfterEvent,
    @SerialName("9")
    CdSponsor,
    @SerialName("10")
    Travel;

    companion object {
        private val serializer by lazy {
            CodedEnumSerializer("com.syvinor.uwcore.ktx.objects.UWEventAppStatus", entries, listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"))
        }

        fun serializer(): KSerializer<UWEventAppStatus> = serializer
    }
}
