/*
 * Reads the item children of a state-list XML element into two parallel arrays. For each item, it
 * builds a state spec from the item's attributes (a resource id, negated when the attribute is
 * false) and an entry holding its widthChange as pixels or a percent fraction. Parsing stops at
 * the end of the document or at the end tag of the enclosing element. The first item, or any item
 * with an empty state spec, becomes the default entry. Both arrays grow by ten slots when full.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.util.TypedValue;

import com.google.android.material.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListInflater {
    public int size;
    public StateEntry entry;
    /**
     * Parallel to stateSizes and filled up to size; both must be allocated before inflate, since
     * growth reads their length.
     */
    public int[][] stateSets;
    public StateEntry[] stateSizes;

    public final void inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
        // Depth of the enclosing element's direct children; deeper start tags are skipped.
        int innerDepth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // 1, 2 and 3 are XmlPullParser's END_DOCUMENT, START_TAG and END_TAG.
            if (next == 1) {
                return;
            }
            int depth = xmlResourceParser.getDepth();
            // An end tag shallower than the children closes the enclosing element.
            if (depth < innerDepth && next == 3) {
                return;
            }
            if (next == 2 && depth <= innerDepth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                // Theme attributes are resolved only when a theme is given.
                TypedArray attributes = theme == null ? resources.obtainAttributes(attributeSet, R.styleable.StateListSizeChange) : theme.obtainStyledAttributes(attributeSet, R.styleable.StateListSizeChange, 0, 0);
                TypedValue widthValue = attributes.peekValue(R.styleable.StateListSizeChange_widthChange);
                SizeValue sizeValue = null;
                if (widthValue != null) {
                    int valueType = widthValue.type;
                    // Type 5 is a dimension, converted to whole pixels; type 6 is a fraction read
                    // with base 1, so 50% gives 0.5. Any other type leaves sizeValue null.
                    if (valueType != 5) {
                        if (valueType == 6) {
                            sizeValue = new SizeValue(SizeUnit.PERCENT, widthValue.getFraction(1.0f, 1.0f));
                        }
                    } else {
                        DisplayMetrics displayMetrics = attributes.getResources().getDisplayMetrics();
                        sizeValue = new SizeValue(SizeUnit.PIXELS, TypedValue.complexToDimensionPixelSize(widthValue.data, displayMetrics));
                    }
                }
                attributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateSpecSize = 0;
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    // Each attribute other than widthChange becomes a state; false values are
                    // stored negated, e.g. a false state attribute with id 12 stores -12.
                    if (attributeNameResource != R.attr.widthChange) {
                        int nextSize = stateSpecSize + 1;
                        if (!attributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateSpecSize] = attributeNameResource;
                        stateSpecSize = nextSize;
                    }
                }
                // Keeps only the first stateSpecSize slots, dropping those left for the skipped
                // widthChange.
                int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, stateSpecSize);
                StateEntry newEntry = new StateEntry(9, false);
                newEntry.cont = sizeValue;
                int count = this.size;
                // Later matches overwrite earlier ones, so the last empty-spec item wins over the
                // first item.
                if (count == 0 || trimmedStateSpec.length == 0) {
                    this.entry = newEntry;
                }
                int[][] currentSets = this.stateSets;
                // Grows both arrays together so index position stays aligned in each, e.g. 10 full
                // slots become 20.
                if (count >= currentSets.length) {
                    int newCapacity = count + 10;
                    int[][] grownSets = new int[newCapacity][];
                    System.arraycopy(currentSets, 0, grownSets, 0, count);
                    this.stateSets = grownSets;
                    StateEntry[] grownSizes = new StateEntry[newCapacity];
                    System.arraycopy(this.stateSizes, 0, grownSizes, 0, count);
                    this.stateSizes = grownSizes;
                }
                int[][] sets = this.stateSets;
                int position = this.size;
                sets[position] = trimmedStateSpec;
                this.stateSizes[position] = newEntry;
                this.size = position + 1;
            }
        }
    }
}
