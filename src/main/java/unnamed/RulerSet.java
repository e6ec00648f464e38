/*
 * Holds four ruler groups (inner and outer starts and ends), either as a leaf named by a string or
 * as a composite over other sets. A leaf gets groups built from null. A composite collects the
 * matching group from each child and wraps each array in its own adapter or evaluator. The kind
 * field records which constructor ran and drives toString, while the four getters return the
 * stored group whatever the kind.
 */
package unnamed;

import java.io.Serializable;

public final class RulerSet {
    /**
     * 1 for a string-built leaf, 0 for a composite of other sets.
     */
    public final int kind;
    /**
     * Either the leaf's String or the child RulerSet array, matching kind; toString casts on that
     * basis.
     */
    public final Serializable source;
    public final RulerList innerStart;
    public final Ruler innerEnd;
    public final RulerList outerStart;
    public final Ruler outerEnd;

    public RulerSet(String str) {
        this.kind = 1;
        this.source = str;
        this.innerStart = new RulerList(null);
        this.innerEnd = new Ruler(null);
        this.outerStart = new RulerList(null);
        this.outerEnd = new Ruler(null);
    }

    public final Ruler innermostEnds() {
        int i = this.kind;
        return this.innerEnd;
    }

    public final RulerList innermostStarts() {
        int i = this.kind;
        return this.innerStart;
    }

    public final RulerList outermostStarts() {
        int i = this.kind;
        return this.outerStart;
    }

    public final Ruler outermostEnds() {
        int i = this.kind;
        return this.outerEnd;
    }

    /**
     * Makes four passes over the children, one per group. For two children, innerStart wraps an
     * InnerStartsAdapter over both children's innermostStarts lists, and the other three groups
     * follow the same pattern. An empty array gives zero-length arrays to every adapter.
     */
    public RulerSet(RulerSet[] rulerSetArr) {
        this.kind = 0;
        this.source = rulerSetArr;
        int length = rulerSetArr.length;
        RulerList[] rulerListArr = new RulerList[length];
        for (int i = 0; i < length; i++) {
            rulerListArr[i] = ((RulerSet[]) this.source)[i].innermostStarts();
        }
        InnerStartsAdapter innerStartsAdapter = new InnerStartsAdapter(rulerListArr);
        this.innerStart = new RulerList(innerStartsAdapter);
        int length2 = ((RulerSet[]) this.source).length;
        Ruler[] rulerArr = new Ruler[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            rulerArr[i2] = ((RulerSet[]) this.source)[i2].innermostEnds();
        }
        this.innerEnd = new Ruler(new RulerEvaluator(rulerArr));
        int length3 = ((RulerSet[]) this.source).length;
        RulerList[] rulerListArr2 = new RulerList[length3];
        for (int i3 = 0; i3 < length3; i3++) {
            rulerListArr2[i3] = ((RulerSet[]) this.source)[i3].outermostStarts();
        }
        this.outerStart = new RulerList(new OuterStartsAdapter(rulerListArr2));
        int length4 = ((RulerSet[]) this.source).length;
        Ruler[] rulerArr2 = new Ruler[length4];
        for (int i4 = 0; i4 < length4; i4++) {
            rulerArr2[i4] = ((RulerSet[]) this.source)[i4].outermostEnds();
        }
        this.outerEnd = new Ruler(new OuterRulerEvaluator(rulerArr2));
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Serializable serializable = this.source;
        switch (i) {
            case 0:
                // A composite joins its children's strings between innermostOf( and ).
                return ArrayFormatting.joinToString((RulerSet[]) serializable, "innermostOf(", ")", null, 57);
            default:
                // A leaf formats its string with the RectRulers( prefix and a closing parenthesis.
                return PlatformUtils.concatWithChar(')', "RectRulers(", (String) serializable);
        }
    }
}
