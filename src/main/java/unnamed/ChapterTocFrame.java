/*
 * Holds a frame tagged CTOC with an element id, two flags, child element ids and nested frames.
 * Equality compares every field, while the hash uses only some of them.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTocFrame extends TaggedFrame {
    public final String[] childElementIds;
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final TaggedFrame[] subFrames;

    public ChapterTocFrame(String elementId, boolean isOrdered, boolean isTopLevel, String[] childElementIds, TaggedFrame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object obj) {
        ChapterTocFrame ctocVar;
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal, so subclasses never match. The arrays
        // compare element by element, so nested frames are compared with their own equals.
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = getClass();
            if (cls2 == cls) {
                ctocVar = (ChapterTocFrame) obj;
                if (this.isOrdered != ctocVar.isOrdered || this.isTopLevel != ctocVar.isTopLevel || !this.elementId.equals(ctocVar.elementId) || !Arrays.equals(this.childElementIds, ctocVar.childElementIds) || !Arrays.equals(this.subFrames, ctocVar.subFrames)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the flags and elementId are hashed, so frames that are equal still hash alike. With
        // isOrdered true and isTopLevel false this gives (527+1)*31 = 16368, then 16368*31 =
        // 507408, plus elementId's hash. elementId must be non-null, because both equals and
        // hashCode dereference it.
        int i = (((527 + (this.isOrdered ? 1 : 0)) * 31) + (this.isTopLevel ? 1 : 0)) * 31;
        String str = this.elementId;
        return str.hashCode() + i;
    }
}
