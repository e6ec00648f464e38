package unnamed;

import com.syvinor.uwcore.ktx.database.UWDatabase_Impl;

/**
 * Builds one of nine database helpers, selected by the index given at construction.
 */
public final class DaoFactory implements Function0 {
    public final int index;
    public final UWDatabase_Impl database;

    public DaoFactory(UWDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.index;
        UWDatabase_Impl uWDatabase_Impl = this.database;
        // Indices 0 to 7 map to the listed types, and any other value falls through to DayLoader,
        // so an out-of-range index never fails. Every call creates a new instance.
        switch (i) {
            case 0:
                return new RecordDao(uWDatabase_Impl);
            case 1:
                return new ScheduleLoader(uWDatabase_Impl);
            case 2:
                return new GalleryImageSyncerImpl(uWDatabase_Impl);
            case 3:
                return new CacheHolder(uWDatabase_Impl);
            case 4:
                return new LineupRepository(uWDatabase_Impl);
            case 5:
                return new EntryDao(uWDatabase_Impl);
            case 6:
                return new AnnotationLoader2(uWDatabase_Impl);
            case 7:
                return new ItemDao(uWDatabase_Impl);
            default:
                return new DayLoader(uWDatabase_Impl);
        }
    }
}
