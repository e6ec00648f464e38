package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The annotations of one POI category (group), with their types and groups, as the DAO loads them. */
public final class AnnotationQueryCallable implements Callable<List<AnnotationWithGroup>> {
    public final int groupId;
    public final AnnotationDaoImpl dao;
    public final int kind;

    public AnnotationQueryCallable(int groupId, AnnotationDaoImpl dao, int kind) {
        this.groupId = groupId;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public List<AnnotationWithGroup> call() {
        LongKeyMap items = new LongKeyMap(null);
        items.put(groupId, new ArrayList());
        dao.loadAnnotationsByGroup(new DatabaseConnection(dao.getDb().getOpenHelper().getWritableDatabase()), items);
        return (List<AnnotationWithGroup>) items.get(groupId);
    }
}
