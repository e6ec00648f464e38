/*
 * Builds a points estimate from a JSON object by reading its awards, points and level members;
 * unknown members are ignored, and missing ones keep the defaults of 0 points, no awards and level
 * "silver". A member that repeats overwrites points or level, while its awards are appended to the
 * existing list.
 */
package unnamed;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PassportActivationEstimate
implements Serializable {
    static final long serialVersionUID = 5896542;
    private int mAmount = 0;
    private List<PassportActivationAward> mAwards = new ArrayList();
    private String mLevel = "silver";

    public PassportActivationEstimate(JsonObject json) {
        for (JsonObject.Member member : json) {
            JsonValue value = member.getValue();
            String name = member.getName();
            switch (name) {
                case "awards":
                    if (value.isArray()) {
                        for (JsonValue jsonValue : (Iterable<JsonValue>) value.asArray()) {
                            // Array entries that are not objects are skipped.
                            if (!jsonValue.isObject()) continue;
                            JsonObject awardJson = jsonValue.asObject();
                            this.mAwards.add(new PassportActivationAward(awardJson));
                        }
                    }
                    continue;
                case "points":
                    if (value.isNumber()) {
                        // Numeric points go through AttributeUtils.toNumber and are truncated by
                        // intValue, e.g. 12.7 gives 12.
                        this.mAmount = AttributeUtils.toNumber(value).intValue();
                        continue;
                    }
                    if (value.isString()) {
                        String text = value.asString();
                        try {
                            // String points use the default locale's NumberFormat, which parses
                            // from the start and stops at the first character it cannot use:
                            // "1,250" gives 1250 in an English locale and "12abc" gives 12. A
                            // string that cannot be parsed at all prints the stack trace and
                            // leaves the amount as it was.
                            this.mAmount = NumberFormat.getInstance().parse(text).intValue();
                        }
                        catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                case "level":
                    if (value.isString()) {
                        this.mLevel = value.asString();
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    public int getAmount() {
        return this.mAmount;
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public List<PassportActivationAward> getAwards() {
        return this.mAwards;
    }

    public String getLevel() {
        return this.mLevel;
    }

    public String toString() {
        return "[UWPassportActivationEstimate] \n\tLevel: " + this.mLevel + "\n\tAmount: " + this.mAmount + "\n\tAwards: " + this.mAwards;
    }
}
