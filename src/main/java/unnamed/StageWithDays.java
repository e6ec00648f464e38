/*
 * A value pair of a Stage and its list of days, with equality, hashing and text built from both
 * fields.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Stage;

import java.util.List;

public final class StageWithDays {
    public final List days;
    public final Stage stage;

    public StageWithDays(Stage stage, List days) {
        this.stage = stage;
        this.days = days;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality requires equal stages and equal day lists. A null stage or days list throws
        // here, as it does in hashCode.
        return this == obj || (obj instanceof StageWithDays && stage.equals(((StageWithDays) obj).stage) && days.equals(((StageWithDays) obj).days));
    }

    @Override
    public final int hashCode() {
        // 31 × stage hash + days hash; it uses the same fields as equals, so equal objects hash
        // alike.
        return days.hashCode() + stage.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "StageWithDays(stage=" + stage + ", days=" + days + ')';
    }
}
