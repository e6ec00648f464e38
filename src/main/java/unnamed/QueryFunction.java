/*
 * Reads every row of the stages table, ordered by sort ascending, into a list of Stage whatever
 * kind it was built with, since invoke never checks kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvinor.uwcore.ktx.database.entities.Stage;

import java.util.ArrayList;

/**
 * A DAO query on a database connection, selected by kind; kind 16 reads every stage, by sort
 * order.
 */
public final class QueryFunction implements Function1<DatabaseConnection, Object> {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(DatabaseConnection connection) {
        DatabaseStatement statement = connection.prepare("SELECT * FROM stages ORDER BY sort ASC");
        try {
            // Column indices are looked up once before the row loop rather than for each row.
            int idIndex = statement.getColumnIndex("id");
            int contentIndex = statement.getColumnIndex("content");
            int imageIndex = statement.getColumnIndex("image");
            int nameIndex = statement.getColumnIndex("name");
            int sortIndex = statement.getColumnIndex("sort");
            int subtitleIndex = statement.getColumnIndex("subtitle");
            int yearIndex = statement.getColumnIndex("year");
            ArrayList<Stage> result = new ArrayList<>();
            while (statement.step()) {
                // content, image and subtitle may be null; id, name, sort and year are read
                // without a null check, and the long values are narrowed to int.
                result.add(new Stage((int) statement.getLong(idIndex),
                        statement.isNull(contentIndex) ? null : statement.getText(contentIndex),
                        statement.isNull(imageIndex) ? null : statement.getText(imageIndex),
                        statement.getText(nameIndex),
                        (int) statement.getLong(sortIndex),
                        statement.isNull(subtitleIndex) ? null : statement.getText(subtitleIndex),
                        (int) statement.getLong(yearIndex)));
            }
            return result;
        } finally {
            // Closing in finally releases the statement even when a read throws, before the
            // exception propagates.
            statement.close();
        }
    }
}
