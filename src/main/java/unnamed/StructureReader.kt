package unnamed

import kotlinx.serialization.encoding.CompositeDecoder

/**
 * The structure a JsonReader begins: the format's CompositeDecoder under every name the files use.
 */
class StructureReader(val composite: CompositeDecoder) : CompositeDecoder by composite, CompositeReader, StructureDecoder, s51
