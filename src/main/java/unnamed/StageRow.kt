package unnamed

import com.syvinor.uwcore.ktx.database.entities.Stage

/**
 * A stage row of the line-up's filter sheet: the stage and whether the line-up shows it.
 */
class StageRow(@JvmField val stage: Stage, @JvmField var checked: Boolean)
