/*
 * Lists three artist display states written as the codes "1", "2" and "3", with a lazily built
 * coded serializer in the companion.
 */
package com.syvinor.uwcore.ktx.objects

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.CodedEnumSerializer

@Serializable
@Keep
enum class UWEventArtistStatus {
    @SerialName("1")
    List,
    @SerialName("2")
    Stages,
    @SerialName("3")
    Times;

    companion object {
        private val serializer by lazy {
            // The codes repeat the SerialName values in entries order, so adding or reordering
            // constants means updating this list too.
            CodedEnumSerializer("com.syvinor.uwcore.ktx.objects.UWEventArtistStatus", entries, listOf("1", "2", "3"))
        }

        fun serializer(): KSerializer<UWEventArtistStatus> = serializer
    }
}
