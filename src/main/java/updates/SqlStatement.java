package updates;

/**
 * One downloaded content row as SQL: its insert, and the update of the row whose keyColumn holds
 * id. A row with useId set (of a table that is cleared before it is filled) is only inserted.
 */
public class SqlStatement {
    public int id;
    public String table;
    public String keyColumn;
    public boolean useId;
    public String insertSql;
    public String[] insertArgs;
    public String updateSql;
    public String[] updateArgs;
}
