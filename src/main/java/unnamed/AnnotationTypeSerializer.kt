package unnamed

import com.syvinor.uwcore.ktx.database.entities.AnnotationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Reads and writes an AnnotationType: value and label, both required; the id is not written.
 */
object AnnotationTypeSerializer : KSerializer<Any?> by RecordSerializer<AnnotationType>(
    "com.syvinor.uwcore.ktx.database.entities.AnnotationType",
    listOf(
        RecordField("value", String.serializer(), false) { it.value },
        RecordField("label", String.serializer(), false) { it.label }
    ),
    build = { v -> AnnotationType(value = v[0] as String, label = v[1] as String) }
), ItemFormat
