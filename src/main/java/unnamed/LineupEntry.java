package unnamed;

/**
 * An entry of a content list the backend serves; the screens read it through its completion.
 */
public class LineupEntry {
    public int year;
    public String title;
    public String imageUri;
    public String thumbnailUri;

    /** A row of lineup_history. */
    public LineupEntry(java.util.Map<String, Object> row) {
        Object lineupYear = row.get("lu_year");
        this.year = lineupYear instanceof Number ? ((Number) lineupYear).intValue() : 0;
        this.title = (String) row.get("lu_title");
        this.imageUri = (String) row.get("lu_image");
        this.thumbnailUri = (String) row.get("lu_thumbnail");
    }
}
