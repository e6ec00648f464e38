@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hands value on when every required element (the bits of required) was read; otherwise throws
 * MissingFieldException naming the missing ones.
 */
fun <T> checkSeen(seen: Int, required: Int, descriptor: SerialDescriptor, value: T): T {
    if (seen and required != required) throwMissingFieldException(seen, required, descriptor)
    return value
}

/**
 * The serializer a lazy child-serializer slot holds.
 */
@Suppress("UNCHECKED_CAST")
fun serializerOf(slot: Lazy<Any?>?): kotlinx.serialization.KSerializer<Any?> = slot!!.value as kotlinx.serialization.KSerializer<Any?>
