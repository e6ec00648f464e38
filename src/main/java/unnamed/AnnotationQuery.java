/*
 * Reads rows from one of two tables and pairs each row with a list of related annotations, acting
 * as a one-argument function over a SupportDatabase. The kind field picks the table: 0 reads
 * annotationGroups and yields AnnotationGroupWithItems, and any other value reads sitemaps and
 * yields SitemapWithAnnotations. Both paths loop over the statement twice. The first loop stores
 * an empty list under each row id, the loader fills those lists from the database, and the second
 * loop builds one entity per row and attaches the list stored under its id. The statement is
 * closed in a finally block on every path.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;
import com.syvinor.uwcore.ktx.database.entities.Sitemap;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Implementing Function1 lets the query be passed around as a callback; invoke casts its argument
 * to SupportDatabase, so any other type fails with ClassCastException.
 */
public final class AnnotationQuery implements Function1 {
    /**
     * 0 selects the annotation-group query; every other value falls through to the sitemap query
     * in the default branch.
     */
    public final int kind;

    public final AnnotationDaoImpl loader;

    public AnnotationQuery(AnnotationDaoImpl annotationDao, int i) {
        this.kind = i;
        this.loader = annotationDao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {

            default:
            {
                SupportDatabase supportDatabase = (SupportDatabase) obj;

                // getClass throws NullPointerException here if the database argument is null,
                // before any query runs.
                supportDatabase.getClass();
                SqlStatement statement = supportDatabase.w0("SELECT * FROM sitemaps");

                try {
                    int columnIdColumn = CursorUtil.N(statement, "id");
                    int columnCategoryColumn = CursorUtil.N(statement, "category");
                    int columnStyleUrlColumn = CursorUtil.N(statement, "styleUrl");
                    int annotationUrlColumn = CursorUtil.N(statement, "imageUrl");
                    int boundsColumn = CursorUtil.N(statement, "bounds");
                    int maxZoomColumn = CursorUtil.N(statement, "maxZoom");
                    int minZoomColumn = CursorUtil.N(statement, "minZoom");
                    // Holds one list per id read in the first loop; the loader fills these lists
                    // in place, and the second loop reads them back by id.
                    LongKeyMap longSparseArray = new LongKeyMap(null);

                    while (statement.r0()) {
                        long idColumn = statement.getLong(columnIdColumn);
                        if (!longSparseArray.b(idColumn)) {
                            longSparseArray.g(idColumn, new ArrayList());
                        }
                    }

                    // Rewinds the statement so the second loop can read the same rows again after
                    // the loader has run.
                    statement.reset();

                    AnnotationDaoImpl annotationDao = loader;
                    // This call must sit between the two loops: every id needs its list before
                    // loading, and the lists must be filled before the second loop reads them.
                    annotationDao.loadAnnotations(supportDatabase, longSparseArray);
                    ArrayList annotationsByGroup = new ArrayList();

                    while (statement.r0()) {
                        // The id is narrowed to int for the Sitemap, but the map lookup below
                        // reads it again as a long, so an id beyond int range still finds its
                        // list.
                        int idColumn = (int) statement.getLong(columnIdColumn);

                        String category = statement.g0(columnCategoryColumn);

                        // styleUrl, imageUrl and bounds may be null in the table; category is read
                        // with no null check.
                        String styleUrl = statement.isNull(columnStyleUrlColumn) ? null : statement.g0(columnStyleUrlColumn);
                        String imageUrl = statement.isNull(annotationUrlColumn) ? null : statement.g0(annotationUrlColumn);
                        String bounds = statement.isNull(boundsColumn) ? null : statement.g0(boundsColumn);

                        Sitemap.Boundaries boundaries;
                        if (bounds == null) {
                            boundaries = null;
                        } else {
                            // bounds holds JSON text decoded with the Boundaries serializer; any
                            // exception while decoding sets boundaries to null rather than failing
                            // the whole query.
                            try {
                                boundaries = (Sitemap.Boundaries) JsonCodec.d.a((ItemFormat) HitTestSourceHelper.C(Sitemap.Boundaries.Companion.serializer()), bounds);
                            } catch (Exception e) {
                                boundaries = null;
                            }
                        }

                        int maxZoom = (int) statement.getLong(maxZoomColumn);
                        int minZoom = (int) statement.getLong(minZoomColumn);

                        Sitemap sitemap = new Sitemap(
                                idColumn,
                                category,
                                styleUrl,
                                imageUrl,
                                boundaries,
                                maxZoom,
                                minZoom
                        );

                        // A row whose id has no list in the map aborts the query with
                        // IllegalStateException, and the finally block still closes the statement.
                        Object value = longSparseArray.c(statement.getLong(columnIdColumn));
                        if (value == null) {
                            throw new IllegalStateException("Required value was null.");
                        }

                        List annotations = (List) value;
                        annotationsByGroup.add(new SitemapWithAnnotations(sitemap, annotations));
                    }

                    return annotationsByGroup;

                } finally {
                    statement.close();
                }
            }


            // Same two-loop shape as the sitemap branch, with loadAnnotationsByGroup filling the
            // lists; ORDER BY sort ASC makes the result follow the sort column.
            case 0:
            {
                SupportDatabase supportDatabase = (SupportDatabase) obj;
                supportDatabase.getClass();
                SqlStatement statement = supportDatabase.w0("SELECT * FROM annotationGroups ORDER BY sort ASC");
                try {
                    int columnIdColumn = CursorUtil.N(statement, "id");
                    int columnValueColumn = CursorUtil.N(statement, "value");
                    int columnSortColumn = CursorUtil.N(statement, "sort");
                    int columnLabelColumn = CursorUtil.N(statement, "label");
                    LongKeyMap longSparseArray = new LongKeyMap(null);
                    while (statement.r0()) {
                        long idColumn = statement.getLong(columnIdColumn);
                        if (!longSparseArray.b(idColumn)) {
                            longSparseArray.g(idColumn, new ArrayList());
                        }
                    }
                    statement.reset();

                    AnnotationDaoImpl annotationDao = loader;

                    annotationDao.loadAnnotationsByGroup(supportDatabase, longSparseArray);
                    ArrayList annotationGroupWithItemsList2 = new ArrayList();
                    while (statement.r0()) {
                        int idColumn = (int) statement.getLong(columnIdColumn);
                        String groupValue = statement.g0(columnValueColumn);
                        int groupSortColumn = (int) statement.getLong(columnSortColumn);
                        String labelColumn = statement.g0(columnLabelColumn);
                        AnnotationGroup annotationGroup = new AnnotationGroup(idColumn, groupValue, groupSortColumn, labelColumn);
                        Object value = longSparseArray.c(statement.getLong(columnIdColumn));
                        if (value == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        List annotations = (List) value;
                        annotationGroupWithItemsList2.add(new AnnotationGroupWithItems(annotationGroup, annotations));
                    }
                    return annotationGroupWithItemsList2;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
