package unnamed

import com.syvinor.uwcore.ktx.database.entities.Annotation
import com.syvinor.uwcore.ktx.database.entities.Sitemap
import com.syvinor.uwcore.ktx.objects.UWAppContent
import kotlinx.serialization.json.Json

/**
 * The sitemap DAO as its annotation loaders extend it.
 */
abstract class SitemapAnnotationUpdater : SitemapDao() {
    /**
     * Stores the sitemap (as the content's one sitemap, id 1) with its annotations, their groups
     * and types (numbered in their order of first use) and the annotations' links to it, in place
     * of those stored before; a null sitemap is ignored.
     */
    suspend fun syncAnnotations(sitemap: UWAppContent.Sitemap?) {
        val annotations = sitemap?.annotations ?: return
        val groups = annotations.mapNotNull { it.group }.distinct()
        val types = annotations.mapNotNull { it.type }.distinct()
        replaceRows(db, "sitemaps", "INSERT INTO `sitemaps` (`sitemapId`,`name`,`path`,`title`,`boundaries`,`priority`,`count`) VALUES (?,?,?,?,?,?,?)",
            listOf(arrayOf(1, sitemap.category, sitemap.styleUrl, sitemap.imageUrl, Json.encodeToString(Sitemap.Boundaries.serializer(), sitemap.boundaries),
                sitemap.maxZoomScale ?: 0, sitemap.minZoomScale ?: 0)))
        replaceRows(db, "annotationGroups", "INSERT OR REPLACE INTO `annotationGroups` (`id`,`value`,`sort`,`label`) VALUES (?,?,?,?)",
            groups.mapIndexed { i, it -> arrayOf(i + 1, it.value, it.sort, it.label) })
        replaceRows(db, "annotationTypes", "INSERT OR REPLACE INTO `annotationTypes` (`id`,`value`,`label`) VALUES (?,?,?)",
            types.mapIndexed { i, it -> arrayOf(i + 1, it.value, it.label) })
        replaceRows(db, "annotations",
            "INSERT OR REPLACE INTO `annotations` (`id`,`coordinate`,`title`,`image`,`content`,`menuImage`,`icon`,`facebook`,`twitter`,`instagram`,`website`,`groupId`,`typeId`,`stageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            annotations.map {
                arrayOf(it.id, Json.encodeToString(Annotation.Coordinate.serializer(), it.coordinate), it.title, it.image, it.content, it.menuImage,
                    it.icon, it.facebook, it.twitter, it.instagram, it.website, it.group?.let { g -> groups.indexOf(g) + 1 },
                    it.type?.let { t -> types.indexOf(t) + 1 }, it.stageId)
            })
        replaceRows(db, "annotationToSitemap", "INSERT OR REPLACE INTO `annotationToSitemap` (`annotationId`,`sitemapId`) VALUES (?,?)",
            annotations.map { arrayOf(it.id, 1) })
    }
}
