package unnamed;

import java.util.ArrayList;

/**
 * The parts of a drop summary while it is being read.
 */
public final class DropHolder {
    public Object drops = new ArrayList();
    public Object windowStart;
    public Object window;
    public Object packageName;
}
