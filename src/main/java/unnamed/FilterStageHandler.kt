package unnamed

/**
 * The stage rows' handler of the line-up filter sheet: a switched stage is shown or hidden.
 */
class FilterStageHandler(@JvmField val fragment: LineupSheetFilterFragment)
