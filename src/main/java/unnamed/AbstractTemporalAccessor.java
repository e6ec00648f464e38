/*
 * Supplies shared field access for temporal accessors: get reads getLong and validates it through
 * range, which returns a supported ChronoField's own range, throws for an unsupported one, and
 * lets any other field refine its range against this accessor.
 */
package unnamed;

public abstract class AbstractTemporalAccessor implements TemporalAccessor {
    public AbstractTemporalAccessor() {}

    @Override
    public int get(TemporalField field) {
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public Object query(TemporalQuery query) {
        // Three query constants are answered with null; any other query is handed this accessor.
        if (query == TemporalQueries.a || query == TemporalQueries.b || query == TemporalQueries.c) {
            return null;
        }
        return query.k(this);
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            if (isSupported(field)) {
                return field.range();
            }
            throw new UnsupportedFieldException(StringHelper.concat("Unsupported field: ", field));
        }
        return field.rangeRefinedBy(this);
    }

    public AbstractTemporalAccessor(int i) {}
}
