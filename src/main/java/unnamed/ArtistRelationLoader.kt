package unnamed

import com.syvinor.uwcore.ktx.database.UWDatabase

/**
 * The PerformanceDao of the app database.
 */
class ArtistRelationLoader(val database: UWDatabase) : PerformanceDao()
