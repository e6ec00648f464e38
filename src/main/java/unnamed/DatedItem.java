package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Day;

/** A line-up entry with its day: the day tabs are named after item's date. */
public class DatedItem {
    public Day item;
}
