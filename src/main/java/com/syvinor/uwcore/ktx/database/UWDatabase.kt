/*
 * Declares the abstract Room database on top of UWRoomDatabase with nine abstract DAO accessors,
 * which UWDatabase_Impl overrides with lazily built instances; the declared return type, not the
 * method name, fixes which DAO each accessor returns.
 */
package com.syvinor.uwcore.ktx.database

import com.syvinor.uwcore.ktx.room.UWRoomDatabase
import unnamed.ArtistDao
import unnamed.DaySyncer
import unnamed.GalleryDao
import unnamed.LivesetDao
import unnamed.PerformanceDao
import unnamed.PreviousLineupDao
import unnamed.SitemapDao
import unnamed.SponsorDao
import unnamed.StageDao

abstract class UWDatabase: UWRoomDatabase() {

    abstract fun dayDao(): ArtistDao
    abstract fun stageDao(): DaySyncer
    abstract fun performanceDao(): GalleryDao
    abstract fun artistDao(): LivesetDao
    abstract fun favoriteDao(): PerformanceDao
    abstract fun galleryDao(): PreviousLineupDao
    abstract fun lineupDao(): SitemapDao
    abstract fun annotationDao(): SponsorDao
    abstract fun sitemapDao(): StageDao

}
