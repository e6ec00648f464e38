package com.syvinor.objects

import androidx.annotation.Keep
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UWNewsItem(
    private val post: Body,
    private val metadata: Metadata
): java.io.Serializable {

    @Serializable
    @Keep
    data class Body(
        val id: Int,
        val title: String,
        val content: String,
        val excerpt: String?,
        val date: @Contextual Date?
    ): java.io.Serializable

    @Serializable
    @Keep
    data class Metadata(
        val image: String,
        val thumbnail: String,
        val excerpt: String?,
        private val embeddedMedia: String,
        val otherEmbed: String?,
        val youtubeEmbed: String?
    ): java.io.Serializable {
        /**
         * Matched case-insensitively, so any value other than "none" means an embed.
         */
        internal val hasEmbed get() = !embeddedMedia.lowercase().equals("none")
    }

    val id get() = post.id
    val title get() = post.title
    val content get() = post.content
    /**
     * Metadata's excerpt wins over the post's; an empty excerpt counts as missing, so callers get
     * null or non-empty text.
     */
    val excerpt get() = if (metadata.excerpt.isNullOrEmpty()) { if (post.excerpt.isNullOrEmpty()) null else post.excerpt } else { metadata.excerpt }
    val date get() = post.date
    val hasEmbed get() = metadata.hasEmbed
    val image get() = metadata.image
    val thumbnail get() = metadata.thumbnail
    val otherEmbed get() = metadata.otherEmbed
    val youtubeEmbed get() = metadata.youtubeEmbed
}
