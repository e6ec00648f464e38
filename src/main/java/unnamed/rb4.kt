package unnamed

import kotlinx.serialization.KSerializer

/**
 * A serializer as the obfuscated files name it; kotlinx.serialization's KSerializer.
 */
interface rb4 : ItemFormat
