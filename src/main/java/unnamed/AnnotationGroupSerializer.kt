package unnamed

import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Reads and writes an AnnotationGroup: value, sort and label, all required; the id is not written.
 */
object AnnotationGroupSerializer : KSerializer<Any?> by RecordSerializer<AnnotationGroup>(
    "com.syvinor.uwcore.ktx.database.entities.AnnotationGroup",
    listOf(
        RecordField("value", String.serializer(), false) { it.value },
        RecordField("sort", Int.serializer(), false) { it.sort },
        RecordField("label", String.serializer(), false) { it.label }
    ),
    build = { v -> AnnotationGroup(value = v[0] as String, sort = v[1] as Int, label = v[2] as String) }
), ItemFormat
