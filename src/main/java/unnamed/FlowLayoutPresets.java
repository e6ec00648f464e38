/*
 * Builds shared arrangement objects once: a spacer on o12.Horizontal, and two horizontal bb9
 * values from ek6.n and ek6.m, each wrapped in n51 with argument 14. It also builds two vertical
 * ones from ek6.l and ek6.k with argument 15. spacedBy returns a new SpacedArrangement2 on each
 * call.
 */
package unnamed;

public abstract class FlowLayoutPresets {
    public static final rm2 defaultSpacer;
    public static final bb9 horizontalStartArrangement;
    public static final bb9 horizontalCenterArrangement;
    public static final bb9 verticalTopArrangement;
    public static final bb9 verticalBottomArrangement;

    static {
        o12 horizontal;
        rm2 spacer = new rm2(horizontal = o12.Horizontal);
        defaultSpacer = spacer;
        o80 start = ek6.n;
        horizontalStartArrangement = new bb9(horizontal, new n51(start, 14), start);
        o80 center = ek6.m;
        horizontalCenterArrangement = new bb9(horizontal, new n51(center, 14), center);
        o12 vertical;
        p80 top = ek6.l;
        verticalTopArrangement = new bb9(vertical = o12.Vertical, new n51(top, 15), top);
        p80 bottom = ek6.k;
        verticalBottomArrangement = new bb9(vertical, new n51(bottom, 15), bottom);
    }

    public static final ec5 spacedBy(float spacing, float secondSpacing) {
        return new SpacedArrangement2(spacing, secondSpacing);
    }

    public static ec5 defaultHorizontalArrangement() {
        o80 arrangement = ek6.n;
        // Returns a cached instance when ut3.i matches the arrangement against ek6.n or ek6.m.
        // Otherwise it builds a new horizontal bb9 the same way the static block does.
        return ut3.i(arrangement, ek6.n) ? FlowLayoutPresets.horizontalStartArrangement : (ut3.i(arrangement, ek6.m) ? FlowLayoutPresets.horizontalCenterArrangement : new bb9(o12.Horizontal, new n51(arrangement, 14), arrangement));
    }
}
