package unnamed

import kotlinx.serialization.encoding.CompositeDecoder

/**
 * kotlinx.serialization's CompositeDecoder under the name some readable files give it.
 */
interface StructureDecoder : CompositeDecoder
