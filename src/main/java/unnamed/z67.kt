package unnamed

/**
 * kotlinx.serialization's SerialDescriptor under the obfuscated files' name.
 */
interface z67 : kotlinx.serialization.descriptors.SerialDescriptor
