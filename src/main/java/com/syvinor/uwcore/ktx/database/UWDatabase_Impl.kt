/*
 * Implements UWDatabase by creating each of its nine DAOs lazily through DaoFactory with an index
 * from 0 to 8, then casting the result to the accessor's declared type. It also supplies the open
 * delegate and clears 21 tables in one call. It builds an invalidation tracker that links three
 * views to the tables they read, so observers of a view learn of writes to those tables. The type
 * converter, auto-migration spec and auto-migration hooks report only empty entries.
 */
package com.syvinor.uwcore.ktx.database

import kotlin.reflect.KClass
import unnamed.ArtistDao
import androidx.room.migration.AutoMigrationSpec
import unnamed.DaoFactory
import unnamed.DaySyncer
import unnamed.GalleryDao
import androidx.room.InvalidationTracker
import unnamed.LivesetDao
import androidx.room.migration.Migration
import unnamed.OpenDelegate
import unnamed.OpenHelperDelegate
import unnamed.PerformanceDao
import unnamed.PreviousLineupDao
import unnamed.SitemapDao
import unnamed.SponsorDao
import unnamed.StageDao

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION"
)
/**
 * The lazy fields below differ only by the index passed to DaoFactory, so each index must stay
 * paired with the cast in the matching accessor further down.
 */
class UWDatabase_Impl : UWDatabase() {
    // Each DAO is created lazily by the factory, selected by its index
    private val dayDaoLazy = lazy(DaoFactory(this, 0))

    private val stageDaoLazy = lazy(DaoFactory(this, 1))

    private val performanceDaoLazy = lazy(DaoFactory(this, 2))

    private val artistDaoLazy = lazy(DaoFactory(this, 3))

    private val favoriteDaoLazy = lazy(DaoFactory(this, 4))

    private val galleryDaoLazy = lazy(DaoFactory(this, 5))

    private val lineupDaoLazy = lazy(DaoFactory(this, 6))

    private val annotationDaoLazy = lazy(DaoFactory(this, 7))

    private val sitemapDaoLazy = lazy(DaoFactory(this, 8))

    /**
     * Builds a new OpenHelperDelegate bound to this database on every call; nothing is cached
     * here.
     */
    public override fun createOpenDelegate(): OpenDelegate {
        val _openDelegate: OpenDelegate = OpenHelperDelegate(this)
        return _openDelegate
    }

    /**
     * Empties all 21 tables in one performClear call with a leading true flag; the names match the
     * table list given to the invalidation tracker, so a new table has to be added to both.
     */
    override fun clearAllTables() {
        performClear(
            true,
            "days",
            "dayToStage",
            "dayToPerformance",
            "stages",
            "stageToDay",
            "stageToPerformance",
            "performances",
            "performanceToArtists",
            "artists",
            "livesets",
            "galleries",
            "gallery_images",
            "lineups",
            "sponsors",
            "favorites",
            "scheduled",
            "sitemaps",
            "annotations",
            "annotationTypes",
            "annotationGroups",
            "annotationToSitemap"
        )
    }

    /**
     * No shadow tables are registered, and each view name, stored in lowercase, maps to the tables
     * it reads; for example, a write to favorites marks artistwithfavorite as changed, and a write
     * to annotationGroups marks annotationwithgroupandtype.
     */
    public override fun createInvalidationTracker(): InvalidationTracker  {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        val _viewPerformanceWithArtists = mutableSetOf<String>()
        _viewPerformanceWithArtists.add("performances")
        _viewPerformanceWithArtists.add("days")
        _viewPerformanceWithArtists.add("stages")
        _viewPerformanceWithArtists.add("performanceToArtists")
        _viewPerformanceWithArtists.add("artists")
        _viewTables.put("performancewithartists", _viewPerformanceWithArtists)
        val _viewArtistWithFavoritePerformances = mutableSetOf<String>()
        _viewArtistWithFavoritePerformances.add("artists")
        _viewArtistWithFavoritePerformances.add("favorites")
        _viewTables.put("artistwithfavorite", _viewArtistWithFavoritePerformances)
        val _viewAnnotationWithGroupAndType = mutableSetOf<String>()
        _viewAnnotationWithGroupAndType.add("annotations")
        _viewAnnotationWithGroupAndType.add("annotationGroups")
        _viewAnnotationWithGroupAndType.add("annotationTypes")
        _viewTables.put("annotationwithgroupandtype", _viewAnnotationWithGroupAndType)
        // The trailing names are every table the tracker watches, the same 21 that clearAllTables
        // empties.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "days", "dayToStage", "dayToPerformance", "stages", "stageToDay", "stageToPerformance", "performances", "performanceToArtists", "artists", "livesets", "galleries", "gallery_images", "lineups", "sponsors", "favorites", "scheduled", "sitemaps", "annotations", "annotationTypes", "annotationGroups", "annotationToSitemap")
    }

    /**
     * The first call runs DaoFactory(this, 0) and casts its result to ArtistDao, and later calls
     * reuse that instance; Kotlin's default lazy is synchronized, so concurrent first calls still
     * build only one. A mismatched index and type would only show up here as a ClassCastException.
     */
    public override fun dayDao(): ArtistDao = dayDaoLazy.value as ArtistDao

    public override fun stageDao(): DaySyncer = stageDaoLazy.value as DaySyncer

    public override fun performanceDao(): GalleryDao = performanceDaoLazy.value as GalleryDao

    public override fun artistDao(): LivesetDao = artistDaoLazy.value as LivesetDao

    public override fun favoriteDao(): PerformanceDao = favoriteDaoLazy.value as PerformanceDao

    public override fun galleryDao(): PreviousLineupDao = galleryDaoLazy.value as PreviousLineupDao

    public override fun lineupDao(): SitemapDao = lineupDaoLazy.value as SitemapDao

    public override fun annotationDao(): SponsorDao = annotationDaoLazy.value as SponsorDao

    public override fun sitemapDao(): StageDao = sitemapDaoLazy.value as StageDao

    /**
     * Maps each of the nine DAO types to an empty list, declaring that none of them requires a
     * type converter.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(ArtistDao::class, emptyList())
        _typeConvertersMap.put(DaySyncer::class, emptyList())
        _typeConvertersMap.put(GalleryDao::class, emptyList())
        _typeConvertersMap.put(LivesetDao::class, emptyList())
        _typeConvertersMap.put(PerformanceDao::class, emptyList())
        _typeConvertersMap.put(PreviousLineupDao::class,
                emptyList())
        _typeConvertersMap.put(SitemapDao::class, emptyList())
        _typeConvertersMap.put(SponsorDao::class, emptyList())
        _typeConvertersMap.put(StageDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration spec classes are required, so the returned set is always empty.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Ignores the passed specs and always returns an empty list of auto-migrations.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec?>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }
}
