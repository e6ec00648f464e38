/*
 * Holds one news item as a post body plus a metadata block, and exposes their fields through flat
 * read-only getters so callers never reach into the two nested parts. Each of the three classes
 * has a companion write routine that encodes its properties in element-index order. Each also has
 * a positional constructor that takes a seen-field mask ahead of the values. Writing the outer
 * item hands elements 0 and 1 to the Body and Metadata serializers.
 */
package com.syvinor.objects

import androidx.annotation.Keep
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import unnamed.LazyOwner
import unnamed.SerializerAdapter
import unnamed.StringSerializer
import unnamed.checkSeen
import unnamed.serializerOf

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
    ): java.io.Serializable {
        /**
         * Positional constructor for decoding: the mask 31 has its five low bits set, one per Body
         * element, and checkSeen's result becomes the id. A null title or content throws
         * NullPointerException through the !!.
         */
        constructor(seen: Int, id: Int, title: String?, content: String?, excerpt: String?, date: Date?, marker: Any?) :
            this(checkSeen(seen, 31, BodySerializer.INSTANCE.descriptor, id), title!!, content!!, excerpt, date)

        companion object {
            // Slot 4 lines up with the date element and is the only slot with a serializer here.
            // It is a contextual one, so a non-null date needs a Date serializer registered in the
            // serializers module in use.
            @JvmField
            val `$childSerializers`: Array<LazyOwner?> =
                arrayOf(null, null, null, null, LazyOwner { SerializerAdapter(ContextualSerializer(Date::class)) })

            @JvmStatic
            fun `write$Self$app`(self: Body, output: CompositeEncoder, descriptor: SerialDescriptor) {
                // Indices 0 to 4 must match the descriptor's element order; shifting one side
                // alone mixes up fields.
                output.encodeIntElement(descriptor, 0, self.id)
                output.encodeStringElement(descriptor, 1, self.title)
                output.encodeStringElement(descriptor, 2, self.content)
                // Nullable elements go through the nullable path, so a null excerpt or date is
                // written as null instead of failing.
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, self.excerpt)
                output.encodeNullableSerializableElement(descriptor, 4, serializerOf(`$childSerializers`[4]), self.date)
            }
        }
    }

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
         * Any casing of none, such as None or NONE, means no embed; every other value counts as an
         * embed.
         */
        internal val hasEmbed get() = !embeddedMedia.lowercase().equals("none")

        /**
         * Mask 63 covers the six Metadata elements; image, thumbnail and embeddedMedia are
         * asserted non-null, while the three optional strings pass through as given.
         */
        constructor(seen: Int, image: String?, thumbnail: String?, excerpt: String?, embeddedMedia: String?,
                    otherEmbed: String?, youtubeEmbed: String?, marker: Any?) :
            this(checkSeen(seen, 63, MetadataSerializer.INSTANCE.descriptor, image)!!, thumbnail!!, excerpt, embeddedMedia!!,
                otherEmbed, youtubeEmbed)

        companion object {
            @JvmStatic
            fun `write$Self$app`(self: Metadata, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeStringElement(descriptor, 0, self.image)
                output.encodeStringElement(descriptor, 1, self.thumbnail)
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, self.excerpt)
                output.encodeStringElement(descriptor, 3, self.embeddedMedia)
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, self.otherEmbed)
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, self.youtubeEmbed)
            }
        }
    }

    val id get() = post.id
    val title get() = post.title
    val content get() = post.content
    /**
     * A non-empty metadata excerpt wins; otherwise a non-empty post excerpt is used, and null
     * comes back when both are null or empty. For example, metadata "" with post "Intro" gives
     * "Intro".
     */
    val excerpt get() = if (metadata.excerpt.isNullOrEmpty()) { if (post.excerpt.isNullOrEmpty()) null else post.excerpt } else { metadata.excerpt }
    val date get() = post.date
    val hasEmbed get() = metadata.hasEmbed
    val image get() = metadata.image
    val thumbnail get() = metadata.thumbnail
    val otherEmbed get() = metadata.otherEmbed
    val youtubeEmbed get() = metadata.youtubeEmbed

    /**
     * Mask 3 covers the two elements, post and metadata; either value missing throws through the
     * !!.
     */
    constructor(seen: Int, post: Body?, metadata: Metadata?, marker: Any?) :
        this(checkSeen(seen, 3, NewsItemSerializer.INSTANCE.descriptor, post)!!, metadata!!)

    // What the serialization plugin would generate; NewsItemSerializer reads and writes through it
    @Suppress("UNCHECKED_CAST")
    companion object {
        // Callers get the shared NewsItemSerializer instance rather than a new serializer per
        // call.
        fun serializer(): KSerializer<UWNewsItem> = NewsItemSerializer.INSTANCE as KSerializer<UWNewsItem>

        @JvmStatic
        fun `write$Self$app`(self: UWNewsItem, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Body and Metadata are written as nested elements 0 and 1 by their own serializers,
            // not flattened into this level.
            output.encodeSerializableElement(descriptor, 0, BodySerializer.INSTANCE, self.post)
            output.encodeSerializableElement(descriptor, 1, MetadataSerializer.INSTANCE, self.metadata)
        }
    }
}
