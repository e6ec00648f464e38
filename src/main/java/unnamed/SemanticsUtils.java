/*
 * Reads flags from an item's semantic state to answer several questions. It tells whether the item
 * is hidden or focusable. It builds a spoken state description from the toggle, selected, progress
 * and editable-text flags, using Compose string resources. It can also pick the item's text, test
 * for toggle or selection flags, and search up the tree for a matching ancestor.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.R;

import java.util.Collection;
import java.util.List;

public abstract class SemanticsUtils {
    public static final boolean isHidden(ItemView itemView) {
        ItemState itemState = itemView.computeState();
        ItemFlagKey key = ItemFlags.VISIBLE_MARKER;
        // XOR with true negates the result, so an item is hidden exactly when its computed state
        // lacks VISIBLE_MARKER.
        return true ^ itemState.values.contains(key);
    }

    /**
     * An item that is invisible is never focusable. An item that merges its descendants always is.
     * Any other item must be a non-synthetic leaf, with no ancestor that merges descendants, and
     * must have content.
     */
    public static final boolean isFocusable(ItemView itemView, Resources resources) {
        List list = (List) ItemStates.getOrNull(itemView.state, ItemFlags.CONTENT_DESCRIPTION);
        TreeNode mergingAncestor = null;
        // Content means at least one of these is present: a first content description, a text from
        // getCollectionInfo, a state description, or a toggle or selected flag.
        boolean hasContent = !((list != null ? (String) ListHelpers.firstOrNull(list) : null) == null
                && getCollectionInfo(itemView) == null
                && getStateDescription(itemView, resources) == null
                && !hasToggleOrSelected(itemView));
        if (!ReleasableBase.isInvisible(itemView)) {
            if (!itemView.state.mergesDescendants) {
                boolean isStandalone;
                // Only a non-synthetic item whose collectChildren(4, ...) result is empty goes on
                // to search for a merging ancestor.
                if (!itemView.isSynthetic && ItemView.collectChildren(4, itemView).isEmpty()) {
                    // The search stops at the nearest ancestor that merges descendants; if none is
                    // found, the item stands alone.
                    for (TreeNode node = itemView.node.getParent(); node != null; node = node.getParent()) {
                        ItemState state = node.getState();
                        if (state != null && state.mergesDescendants) {
                            mergingAncestor = node;
                            break;
                        }
                    }
                    isStandalone = mergingAncestor == null;
                } else {
                    isStandalone = false;
                }
                if (!isStandalone || !hasContent) {
                    return false;
                }
            }
            // An item that merges its descendants reaches this line without any content check.
            return true;
        }
        return false;
    }

    /**
     * An explicit STATE_DESCRIPTION takes priority, because each later step fills in description
     * only while it is still null.
     */
    public static final String getStateDescription(ItemView itemView, Resources resources) {
        Object description = ItemStates.getOrNull(itemView.state, ItemFlags.STATE_DESCRIPTION);
        ItemState itemState = itemView.state;
        ToggleState toggleState = (ToggleState) ItemStates.getOrNull(itemState, ItemFlags.TOGGLE_STATE);
        ItemRole itemRole = (ItemRole) ItemStates.getOrNull(itemState, ItemFlags.ROLE);
        String emptyDescription = null;
        if (toggleState != null) {
            switch (toggleState) {
                // On and Off add no text; only Indeterminate supplies a default.
                case On:
                case Off:
                    break;
                case Indeterminate:
                    if (description == null) {
                        description = resources.getString(R.string.indeterminate);
                    }
                    break;
                default:
                    // Any other toggle value makes the method return null.
                    IllegalStateHelper.unexpectedCase();
                    return null;
            }
        }
        Boolean bool = (Boolean) ItemStates.getOrNull(itemState, ItemFlags.SELECTED);
        // A selected flag that is present but false still yields text, the not-selected string.
        if (bool != null) {
            boolean z = bool.booleanValue();
            if (description == null) {
                if (z) {
                    description = resources.getString(R.string.selected);
                } else {
                    description = resources.getString(R.string.not_selected);
                }
            }
        }
        ProgressRange progressRange = (ProgressRange) ItemStates.getOrNull(itemState, ItemFlags.PROGRESS);
        if (progressRange != null) {
            if (progressRange != ProgressRange.INDETERMINATE) {
                if (description == null) {
                    float start = progressRange.range.getStart();
                    float span = progressRange.range.getEndInclusive() - start;
                    // The current value is normalized into 0..1 within the range. For example,
                    // range 0..10 with current 2.5 gives 0.25, and a zero-width range gives 0.
                    float progress = span == 0f ? 0f : Math.max(0f, Math.min(1f, (progressRange.current - start) / span));
                    // A non-zero fraction never shows as 0% and a fraction below 1 never shows as
                    // 100%. Progress 0.001 rounds to 0 and is raised to 1. Progress 0.9999 rounds
                    // to 100 and is lowered to 99. Progress 0.25 gives 25.
                    int percent = progress == 0f ? 0 : progress == 1f ? 100 : Math.max(1, Math.min(99, Math.round(progress * 100)));
                    description = resources.getString(R.string.template_percent, Integer.valueOf(percent));
                }
            } else if (description == null) {
                description = resources.getString(R.string.in_progress);
            }
        }
        ItemFlagKey editableText = ItemFlags.EDITABLE_TEXT;
        if (itemState.values.contains(editableText)) {
            // The state is recomputed through a new ItemView whose second argument is true. The
            // empty-state text is chosen only when that state has no content description, no text,
            // and missing or empty editable text.
            ItemState k = new ItemView(itemView.owner, true, itemView.node, itemState).computeState();
            Collection collection = (Collection) ItemStates.getOrNull(k, ItemFlags.CONTENT_DESCRIPTION);
            if (collection == null || collection.isEmpty()) {
                Collection texts = (Collection) ItemStates.getOrNull(k, ItemFlags.TEXT);
                if (texts == null || texts.isEmpty()) {
                    CharSequence charSequence = (CharSequence) ItemStates.getOrNull(k, editableText);
                    if (charSequence == null || charSequence.length() == 0) {
                        emptyDescription = resources.getString(R.string.state_empty);
                    }
                }
            }
            description = emptyDescription;
        }
        return (String) description;
    }

    /**
     * Returns the editable text when it is set, otherwise the first TEXT entry, otherwise null.
     */
    public static final StyledText getCollectionInfo(ItemView itemView) {
        StyledText editable = (StyledText) ItemStates.getOrNull(itemView.state, ItemFlags.EDITABLE_TEXT);
        List list = (List) ItemStates.getOrNull(itemView.state, ItemFlags.TEXT);
        StyledText firstText = list != null ? (StyledText) ListHelpers.firstOrNull(list) : null;
        if (editable == null) {
            return firstText;
        }
        return editable;
    }

    /**
     * Only checks whether TOGGLE_STATE or SELECTED is present, not their values, so SELECTED set
     * to false still counts.
     */
    public static final boolean hasToggleOrSelected(ItemView itemView) {
        boolean z;
        ToggleState toggleState = (ToggleState) ItemStates.getOrNull(itemView.state, ItemFlags.TOGGLE_STATE);
        ItemState itemState = itemView.state;
        ItemRole itemRole = (ItemRole) ItemStates.getOrNull(itemState, ItemFlags.ROLE);
        if (toggleState != null) {
            z = true;
        } else {
            z = false;
        }
        if (((Boolean) ItemStates.getOrNull(itemState, ItemFlags.SELECTED)) != null) {
            return true;
        }
        return z;
    }

    /**
     * The search starts at the parent, so treeNode itself is never tested; it returns the nearest
     * ancestor that matches, or null.
     */
    public static final TreeNode findAncestor(TreeNode treeNode, SingleArgFunction predicate) {
        TreeNode q = treeNode.getParent();
        while (q != null) {
            if (((Boolean) predicate.invoke(q)).booleanValue()) {
                return q;
            }
            q = q.getParent();
        }
        return null;
    }
}
