package unnamed

/**
 * The DAO type UWDatabase hands out for syncing galleries; GalleryImageSyncerImpl is it.
 */
interface GalleryDao
