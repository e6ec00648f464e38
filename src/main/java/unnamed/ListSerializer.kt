package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer as KListSerializer

/**
 * kotlinx.serialization's list serializer over the given element serializer. The obfuscated files
 * pass a kind after it; 0, the only one they pass, is a list.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ListSerializer(element: KSerializer<*>, kind: Int) :
    KSerializer<Any?> by (KListSerializer(element) as KSerializer<Any?>), ItemFormat
