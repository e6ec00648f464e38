/*
 * Opens the Room database UWDatabase on the first getInstance call and keeps one holder for the
 * process. The constructor fetches each DAO from the database once and stores it in a public final
 * field, so callers read fields and do not call the database's getters.
 */
package unnamed;

import androidx.room.Room;

import com.syvinor.uwcore.ktx.database.UWDatabase;
import com.syvinor.uwcore.providers.UWContextProvider;

/**
 * The app database, opened once on first use, with its DAOs under the names the sync jobs and
 * screens use.
 */
public final class AppDatabaseHolder {
    public static final String DATABASE_NAME = "uw_database.db";

    private static AppDatabaseHolder instance;

    public final UWDatabase database;
    public final ArtistDao artistDao;
    public final DaySyncer daySyncer;
    public final GalleryImageSyncer galleryImageSyncer;
    public final GalleryImageSyncer gallerySyncer;
    public final LivesetDao livesetDao;
    public final ScheduleSync scheduleSync;
    public final LineupRepository lineupRepository;
    public final PreviousLineupDao previousLineupDao;
    public final SitemapAnnotationUpdater sitemapAnnotationUpdater;
    public final SponsorDao sponsorDao;
    public final StageDao stageDao;

    public AppDatabaseHolder(UWDatabase database) {
        this.database = database;
        this.artistDao = database.dayDao();
        this.daySyncer = database.stageDao();
        // This cast, like those that fill lineupRepository and sitemapAnnotationUpdater, throws
        // ClassCastException when the returned DAO object is not also of the target type.
        this.galleryImageSyncer = (GalleryImageSyncer) database.performanceDao();
        // Same object as galleryImageSyncer under a second name; no second DAO is fetched.
        this.gallerySyncer = galleryImageSyncer;
        this.livesetDao = database.artistDao();
        this.scheduleSync = database.favoriteDao();
        this.lineupRepository = (LineupRepository) scheduleSync;
        this.previousLineupDao = database.galleryDao();
        this.sitemapAnnotationUpdater = (SitemapAnnotationUpdater) database.lineupDao();
        this.sponsorDao = database.annotationDao();
        this.stageDao = database.sitemapDao();
    }

    /**
     * synchronized stops two threads from each building a database. UWContextProvider.context must
     * be set before the first call, since it is dereferenced to get the application context.
     */
    public static synchronized AppDatabaseHolder getInstance() {
        if (instance == null) {
            instance = new AppDatabaseHolder(Room.databaseBuilder(UWContextProvider.context.getApplicationContext(), UWDatabase.class, DATABASE_NAME).build());
        }
        return instance;
    }

    public static AppDatabaseHolder instance() {
        return getInstance();
    }
}
