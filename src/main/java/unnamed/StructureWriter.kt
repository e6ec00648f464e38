package unnamed

import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The structure a JsonWriter begins: the format's CompositeEncoder under every name the files use.
 */
class StructureWriter(val composite: CompositeEncoder) : CompositeEncoder by composite, CompositeWriter, StructureEncoder, u51
