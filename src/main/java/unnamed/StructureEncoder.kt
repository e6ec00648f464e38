package unnamed

import kotlinx.serialization.encoding.CompositeEncoder

/**
 * kotlinx.serialization's CompositeEncoder under the name some readable files give it.
 */
interface StructureEncoder : CompositeEncoder
