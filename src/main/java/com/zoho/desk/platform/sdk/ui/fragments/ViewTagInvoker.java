/*
 * Pushes fresh view data into the bound views of one recycler item. The pair gives the item's
 * content pattern data and a list of view data. The item's adapter position is found by unique id,
 * and its attached holder is looked up by that position. Each view data entry goes to the data
 * updater stored in the tag of the child view whose key matches. Entries whose view cannot be
 * reached are skipped without error.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.sdk.navigation.data.BoundViewTag;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SelectionResult;
import unnamed.Unit;

public final class ViewTagInvoker extends Lambda implements Function1 {
    public final RecyclerFragment recyclerFragment;

    public ViewTagInvoker(RecyclerFragment recyclerFragment) {
        super(1);
        this.recyclerFragment = recyclerFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectionResult selectionResult = (SelectionResult) o;
        ZPlatformContentPatternData first = (ZPlatformContentPatternData) selectionResult.getFirst();
        List second = (List) selectionResult.getSecond();
        ContentAdapter contentAdapter = this.recyclerFragment.contentAdapter;
        if (contentAdapter != null) {
            ArrayList items = contentAdapter.items;
            if (items != null) {
                Iterator it = items.iterator();
                // i is the position of the first adapter item with the same unique id, or -1; with
                // ids [p, q] and id q it is 1, while an unknown id ends the call without touching
                // any view.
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
                    int intValue = index.intValue();
                    // The view data list is iterated only after a match, so a null list throws
                    // NullPointerException only when the item was found.
                    for (Object item : second) {
                        ZPlatformViewData zPlatformViewData = (ZPlatformViewData) item;
                        // The recycler view is re-read for each entry;
                        // findViewHolderForAdapterPosition returns null for a position with no
                        // attached holder, such as one scrolled off screen, so such items are not
                        // updated.
                        RecyclerView recyclerView = this.recyclerFragment.recyclerView;
                        RecyclerView.ViewHolder viewHolder;
                        View itemView;
                        View view;
                        Object tag;
                        // Any missing link leaves the tag null and skips the entry. That means no
                        // recycler view, no holder at that index, no item view, or no view
                        // with the key.
                        if (recyclerView != null && (viewHolder = recyclerView.findViewHolderForAdapterPosition(intValue)) != null && (itemView = viewHolder.itemView) != null
                                && (view = ViewFinder.findViewWithKey(itemView, zPlatformViewData.getKey())) != null) {
                            tag = view.getTag();
                        } else {
                            tag = null;
                        }
                        // Only a BoundViewTag with a non-null dataUpdater is used; any other tag
                        // object is ignored.
                        BoundViewTag boundViewTag = tag instanceof BoundViewTag ? (BoundViewTag) tag : null;
                        if (boundViewTag != null) {
                            Function1 dataUpdater = boundViewTag.dataUpdater;
                            if (dataUpdater != null) {
                                // The updater receives the single matching entry, not the whole
                                // list, so each keyed view is updated on its own.
                                dataUpdater.invoke(zPlatformViewData);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
