package unnamed

import com.syvinor.uwcore.ktx.database.entities.Annotation
import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup
import com.syvinor.uwcore.ktx.database.entities.AnnotationType

/**
 * A map annotation with its type and group, each null when the annotation names none.
 */
data class AnnotationWithGroup(val annotation: Annotation, val type: AnnotationType?, val group: AnnotationGroup?) : BoundItem
