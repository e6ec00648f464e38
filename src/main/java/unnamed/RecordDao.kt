package unnamed

import com.syvinor.uwcore.ktx.database.UWDatabase

/**
 * The ArtistDao of the app database.
 */
class RecordDao(val database: UWDatabase) : ArtistDao()
