package unnamed

import com.syvinor.uwcore.ktx.database.UWDatabase

/**
 * The gallery syncer over the app database.
 */
class GalleryImageSyncerImpl(val database: UWDatabase) : GalleryImageSyncer(), GalleryDao
