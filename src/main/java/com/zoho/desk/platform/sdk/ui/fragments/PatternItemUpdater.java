/*
 * Replaces one item in the recycler fragment's ContentAdapter with new content pattern data
 * through replaceItem. The pair holds the data and an optional position. A position is used
 * directly, while a null position starts a linear search for the item with the same unique id.
 * Nothing happens when the adapter is absent or no id matches.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SelectionResult;
import kotlin.Unit;

public final class PatternItemUpdater extends Lambda implements Function1 {
    public final RecyclerFragment recyclerFragment;

    public PatternItemUpdater(RecyclerFragment recyclerFragment) {
        super(1);
        this.recyclerFragment = recyclerFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectionResult selectionResult = (SelectionResult) o;
        ZPlatformContentPatternData first = (ZPlatformContentPatternData) selectionResult.getFirst();
        Integer second = (Integer) selectionResult.getSecond();
        // unit remains null only when the adapter is absent; control then falls to the search
        // below, which also sees no adapter and returns without a change.
        Unit unit = null;
        if (second != null) {
            int intValue = second.intValue();
            ContentAdapter contentAdapter2 = this.recyclerFragment.contentAdapter;
            if (contentAdapter2 != null) {
                // The position is passed on unchecked, so it must fit the adapter's items.
                contentAdapter2.replaceItem(intValue, first);
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return Unit.INSTANCE;
            }
        }
        // No position given: locate the item by its unique id
        ContentAdapter contentAdapter3 = this.recyclerFragment.contentAdapter;
        if (contentAdapter3 != null) {
            ArrayList items = contentAdapter3.items;
            if (items != null) {
                Iterator it = items.iterator();
                // Linear search: i becomes the index of the first matching unique id, or -1. With
                // ids [x, y, z] and new id z the result is 2, so replaceItem(2, data) runs; with
                // an unknown id it is -1 and nothing is replaced.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    } else if (Intrinsics.areEqual(((ZPlatformContentPatternData) it.next()).getUniqueId(), first.getUniqueId())) {
                        break;
                    } else {
                        i++;
                    }
                }
                Integer index = Integer.valueOf(i);
                if (!(i != -1)) {
                    index = null;
                }
                if (index != null) {
                    int intValue2 = index.intValue();
                    ContentAdapter contentAdapter4 = this.recyclerFragment.contentAdapter;
                    if (contentAdapter4 != null) {
                        contentAdapter4.replaceItem(intValue2, first);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
