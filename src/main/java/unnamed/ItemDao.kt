package unnamed

import com.syvinor.uwcore.ktx.database.UWDatabase

/**
 * The SponsorDao of the app database.
 */
class ItemDao(val database: UWDatabase) : SponsorDao()
