package unnamed

import com.syvinor.uwcore.ktx.database.entities.Annotation
import com.syvinor.uwcore.ktx.objects.UWAppContent
import kotlinx.serialization.json.Json

/**
 * The sitemap DAO as its annotation loaders extend it.
 */
abstract class SitemapAnnotationUpdater : SitemapDao() {
    /**
     * Stores the sitemap's annotations, with their groups and types, in place of those stored
     * before; a null sitemap is ignored.
     */
    suspend fun syncAnnotations(sitemap: UWAppContent.Sitemap?) {
        val annotations = sitemap?.annotations ?: return
        replaceRows(db, "annotationGroups", "INSERT OR REPLACE INTO `annotationGroups` (`id`,`value`,`sort`,`label`) VALUES (?,?,?,?)",
            annotations.mapNotNull { it.group }.distinct().map { arrayOf(it.id, it.value, it.sort, it.label) })
        replaceRows(db, "annotationTypes", "INSERT OR REPLACE INTO `annotationTypes` (`id`,`value`,`label`) VALUES (?,?,?)",
            annotations.mapNotNull { it.type }.distinct().map { arrayOf(it.id, it.value, it.label) })
        replaceRows(db, "annotations",
            "INSERT OR REPLACE INTO `annotations` (`id`,`coordinate`,`title`,`image`,`content`,`menuImage`,`icon`,`facebook`,`twitter`,`instagram`,`website`,`groupId`,`typeId`,`stageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            annotations.map {
                arrayOf(it.id, Json.encodeToString(Annotation.Coordinate.serializer(), it.coordinate), it.title, it.image, it.content, it.menuImage,
                    it.icon, it.facebook, it.twitter, it.instagram, it.website, it.group?.id, it.type?.id, it.stageId)
            })
    }
}
