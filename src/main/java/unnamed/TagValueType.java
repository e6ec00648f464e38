package unnamed;

public enum TagValueType
{
    /** Value is a {@link Boolean}. */
    BOOLEAN,

    /** Value is a {@link String}. */
    STRING,

    /** Long type if the provided value is a {@link Long}. */
    LONG,

    /** Double type if the provided value is a {@link Double}. */
    DOUBLE;

    /**
     * Picks the type from the value's runtime class; Integer or Float values match nothing and
     * reach the failure branch.
     */
    public static TagValueType fromValue(Object tagValue)
    {
        if (tagValue instanceof String)
        {
            return STRING;
        }
        else if (tagValue instanceof Boolean)
        {
            return BOOLEAN;
        }
        else if (tagValue instanceof Long)
        {
            return LONG;
        }
        else if (tagValue instanceof Double)
        {
            return DOUBLE;
        }
        else
        {
            // A null value throws NullPointerException at getClass. Otherwise null is returned
            // only if fail returns.
            IllegalStateHelper
                    .fail("invalid tag type: " + tagValue.getClass());
            return null;
        }
    }
}
