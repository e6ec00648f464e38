package unnamed

/**
 * The previous line-ups' screen, as the other version's line-up parent opens it: this version's.
 */
typealias PreviousLineupFragment = com.syvinor.fragments.worldwide.lineup.UWPreviousLineupFragment
