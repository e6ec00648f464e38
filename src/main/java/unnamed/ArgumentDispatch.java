/*
 * Wraps one of four database write operations as a one-argument Kotlin function. The constructor
 * fixes a case index, the owning annotation DAO and a list of items. invoke casts its argument to
 * a DatabaseConnection, hands the list to the adapter that the index selects, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ArgumentDispatch implements Function1 {
    public final int index;
    public final AnnotationDaoImpl owner;
    public final ArrayList items;

    public ArgumentDispatch(AnnotationDaoImpl annotationLoader, ArrayList arrayList, int i) {
        this.index = i;
        this.owner = annotationLoader;
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        AnnotationDaoImpl anotSrv = this.owner;
        DatabaseConnection db = (DatabaseConnection) p0;
        switch (i) {
            case 0:
                anotSrv.firstInsertAdapter.insert(db, arrayList);
                return unit;

            case 1:
                anotSrv.secondInsertAdapter.insert(db, arrayList);
                return unit;

            case 2:
                anotSrv.thirdInsertAdapter.insert(db, arrayList);
                return unit;

            // Any index other than 0, 1 or 2, including a negative one, goes to the
            // delete-or-update adapter instead of an insert adapter.
            default:
                anotSrv.deleteOrUpdateAdapter.handleMultiple(db, arrayList);
                return unit;
        }
    }
}
