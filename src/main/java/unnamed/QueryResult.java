package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows each query of a task gave, under the query's name; a row maps column names to values.
 */
public class QueryResult {
    public final Map<String, List<Map<String, Object>>> results = new LinkedHashMap<>();
}
