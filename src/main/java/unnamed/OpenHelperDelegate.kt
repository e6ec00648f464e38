/*
 * Describes the app database's schema to Room's open helper. createAllTables runs the CREATE
 * statements and stamps the identity hash, dropAllTables removes views and then tables, and
 * onValidateSchema checks each listed table on open. TABLES, VIEWS and CREATE_STATEMENTS describe
 * one schema in three lists. They must be changed together, along with VERSION and IDENTITY_HASH,
 * when a table or view is added or renamed. The same hash is passed as both the current and the
 * legacy identity.
 */
package unnamed

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomDatabase

/**
 * The app database's schema: the twenty-one tables that UWDatabase_Impl clears and tracks, and
 * the three views its relation queries read.
 */
class OpenHelperDelegate(private val database: RoomDatabase) :
    OpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * Statements run in list order, with tables before the views that select from them. IF NOT
     * EXISTS leaves any table already in the file untouched on a rerun.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (statement in CREATE_STATEMENTS) db.execSQL(statement)
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so a later create overwrites the
        // stored hash rather than adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Views are dropped before the tables they select from. Tables are dropped in reverse of
     * TABLES, so gallery_images goes before galleries, the table its foreign key references.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (view in VIEWS) db.execSQL("DROP VIEW IF EXISTS `$view`")
        for (table in TABLES.reversed()) db.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        // SQLite leaves foreign-key enforcement off by default for each connection; without this,
        // the ON DELETE CASCADE from galleries to gallery_images would not fire.
        db.execSQL("PRAGMA foreign_keys = ON")
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /**
     * Compares only table names with sqlite_master; columns and views are not checked.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // A table missing from the opened file means its schema is not this one.
        for (table in TABLES) {
            // The table name is a bound parameter, and use closes each cursor even when the early
            // return fires.
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf<Any?>(table)).use {
                // The first missing table ends the check and names the failure: a file without
                // scheduled fails with "scheduled is missing".
                if (!it.moveToFirst()) return RoomOpenHelper.ValidationResult(false, "$table is missing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        const val VERSION = 1
        /**
         * createAllTables writes this value into room_master_table.
         */
        const val IDENTITY_HASH = "uw-schema-1"

        /**
         * Order matters only to dropAllTables, which walks the list backwards. Each name needs a
         * CREATE TABLE in CREATE_STATEMENTS, or onValidateSchema fails on a newly created file.
         */
        val TABLES = listOf("days", "dayToStage", "dayToPerformance", "stages", "stageToDay",
            "stageToPerformance", "performances", "performanceToArtists", "artists", "livesets",
            "galleries", "gallery_images", "lineups", "sponsors", "favorites", "scheduled",
            "sitemaps", "annotations", "annotationTypes", "annotationGroups", "annotationToSitemap")

        /**
         * These are dropped but not validated; each one needs its CREATE VIEW in
         * CREATE_STATEMENTS.
         */
        val VIEWS = listOf("PerformanceWithArtists", "ArtistWithFavorite", "AnnotationWithGroupAndType")

        /**
         * Only gallery_images declares a foreign key: deleting a galleries row deletes its images
         * once onOpen has enabled enforcement. Link tables such as dayToStage reject duplicate
         * pairs through composite primary keys, but have no foreign keys.
         */
        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `days` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `startTime` INTEGER, `endTime` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `dayToStage` (`dayId` INTEGER NOT NULL, `stageId` INTEGER NOT NULL, PRIMARY KEY(`dayId`, `stageId`))",
            "CREATE TABLE IF NOT EXISTS `dayToPerformance` (`dayId` INTEGER NOT NULL, `performanceId` INTEGER NOT NULL, PRIMARY KEY(`dayId`, `performanceId`))",
            "CREATE TABLE IF NOT EXISTS `stages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `image` TEXT, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `subtitle` TEXT, `year` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `stageToDay` (`stageId` INTEGER NOT NULL, `dayId` INTEGER NOT NULL, PRIMARY KEY(`stageId`, `dayId`))",
            "CREATE TABLE IF NOT EXISTS `stageToPerformance` (`stageId` INTEGER NOT NULL, `performanceId` INTEGER NOT NULL, PRIMARY KEY(`stageId`, `performanceId`))",
            "CREATE TABLE IF NOT EXISTS `performances` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artistType` INTEGER NOT NULL, `content` TEXT, `endTime` INTEGER, `image` TEXT, `livesetName` TEXT, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `startTime` INTEGER, `youtubeId` TEXT, `dayId` INTEGER, `stageId` INTEGER, `date` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `performanceToArtists` (`performanceId` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, PRIMARY KEY(`performanceId`, `artistId`))",
            "CREATE TABLE IF NOT EXISTS `artists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appleMusic` TEXT, `facebook` TEXT, `image` TEXT, `instagram` TEXT, `logo` TEXT, `name` TEXT NOT NULL, `soundcloud` TEXT, `spotify` TEXT, `twitter` TEXT, `videoId` TEXT, `website` TEXT, `youtube` TEXT)",
            "CREATE TABLE IF NOT EXISTS `livesets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `date` INTEGER, `image` TEXT, `livesetName` TEXT, `sort` INTEGER NOT NULL, `stageId` INTEGER NOT NULL, `stageName` TEXT, `title` TEXT NOT NULL, `year` INTEGER NOT NULL, `youtubeId` TEXT)",
            "CREATE TABLE IF NOT EXISTS `galleries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `gallery_images` (`image` TEXT NOT NULL, `thumb` TEXT, `type` TEXT NOT NULL, `galleryId` INTEGER NOT NULL, PRIMARY KEY(`galleryId`, `type`, `image`), FOREIGN KEY(`galleryId`) REFERENCES `galleries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS `lineups` (`name` TEXT NOT NULL, `image` TEXT NOT NULL, `thumb` TEXT, PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `sponsors` (`name` TEXT NOT NULL, `content` TEXT, `image` TEXT, `logo` TEXT, `sort` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `scheduled` (`id` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `performanceId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `sitemaps` (`sitemapId` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT, `title` TEXT, `boundaries` TEXT, `priority` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`sitemapId`))",
            "CREATE TABLE IF NOT EXISTS `annotations` (`id` INTEGER NOT NULL, `coordinate` TEXT NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `content` TEXT, `menuImage` TEXT, `icon` TEXT, `facebook` TEXT, `twitter` TEXT, `instagram` TEXT, `website` TEXT, `groupId` INTEGER, `typeId` INTEGER, `stageId` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `annotationTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `label` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `annotationGroups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `sort` INTEGER NOT NULL, `label` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `annotationToSitemap` (`annotationId` INTEGER NOT NULL, `sitemapId` INTEGER NOT NULL, PRIMARY KEY(`annotationId`, `sitemapId`))",
            "CREATE VIEW IF NOT EXISTS `PerformanceWithArtists` AS SELECT `performances`.* FROM `performances`",
            "CREATE VIEW IF NOT EXISTS `ArtistWithFavorite` AS SELECT `artists`.* FROM `artists`",
            "CREATE VIEW IF NOT EXISTS `AnnotationWithGroupAndType` AS SELECT `annotations`.* FROM `annotations`"
        )
    }
}
