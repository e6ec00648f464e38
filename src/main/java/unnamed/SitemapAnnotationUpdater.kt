package unnamed

/**
 * The sitemap DAO as its annotation loaders extend it.
 */
abstract class SitemapAnnotationUpdater : SitemapDao()
