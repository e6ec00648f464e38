/*
 * Lazily builds one DAO or loader for the database. The constructor fixes an index, and each
 * invoke returns a new instance of the type that index selects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.syvinor.uwcore.ktx.database.UWDatabase_Impl;

public final class DaoFactory implements Function0 {
    public final int index;
    public final UWDatabase_Impl database;

    public DaoFactory(UWDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        UWDatabase_Impl database = this.database;
        switch (i) {
            case 0:
                return new RecordDao(database);
            case 1:
                return new ScheduleLoader(database);
            case 2:
                return new GalleryImageSyncerImpl(database);
            case 3:
                return new CacheHolder(database);
            case 4:
                return new LineupRepository(database);
            case 5:
                return new EntryDao(database);
            case 6:
                return new AnnotationDaoImpl(database);
            case 7:
                return new ItemDao(database);
            // Index 8, and any other value outside 0 to 7, yields a DayLoader.
            default:
                return new DayLoader(database);
        }
    }
}
