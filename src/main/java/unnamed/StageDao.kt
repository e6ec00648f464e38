package unnamed

import com.syvinor.uwcore.ktx.database.entities.Stage

/**
 * The app database's DAO type that UWDatabase hands out under this name; its queries live in the
 * implementation that DaoFactory builds.
 */
abstract class StageDao {
    /** Stores the content's stages in place of those stored before; a null list is ignored. */
    suspend fun syncStages(stages: List<Stage>?) {
        replaceRows((this as DayLoader).database, "stages",
            "INSERT OR REPLACE INTO `stages` (`id`,`content`,`image`,`name`,`sort`,`subtitle`,`year`) VALUES (?,?,?,?,?,?,?)",
            stages?.map { arrayOf(it.id, it.content, it.image, it.name, it.sort, it.subtitle, it.year) })
    }
}
