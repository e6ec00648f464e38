package com.syvinor.uwcore.ktx.objects

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class UWEventArtistStatus {
    /**
     * Serialized as the string codes "1" to "3", not constant names.
     */
    @SerialName("1")
    List,
    @SerialName("2")
    Stages,
    @SerialName("3")
    Times
}
