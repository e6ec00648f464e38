package unnamed

/**
 * kotlinx.serialization's SerialDescriptor under the readable files' name.
 */
interface SerialDescriptor : kotlinx.serialization.descriptors.SerialDescriptor
