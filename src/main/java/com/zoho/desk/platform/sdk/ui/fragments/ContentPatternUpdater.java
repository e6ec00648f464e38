/*
 * Replaces one item in the screen fragment's ScreenAdapter with new content pattern data and
 * rebinds its holder when one is registered. The pair carries the new data and an optional
 * position. With a position, that slot is replaced directly; without one, the item is found by
 * unique id. When the adapter is missing or no item matches, nothing changes.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenAdapter;
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenItemHolder;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SelectionResult;
import kotlin.Unit;

public final class ContentPatternUpdater extends Lambda implements Function1 {
    public final ScreenFragment screen;

    public ContentPatternUpdater(ScreenFragment screenFragment) {
        super(1);
        this.screen = screenFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectionResult selectionResult = (SelectionResult) o;
        ZPlatformContentPatternData first = (ZPlatformContentPatternData) selectionResult.getFirst();
        Integer second = (Integer) selectionResult.getSecond();
        // unit stays null only when the adapter is missing; control then falls to the id search,
        // which also finds no adapter and ends without a change.
        Unit unit = null;
        if (second != null) {
            int intValue = second.intValue();
            ScreenAdapter screenAdapter2 = this.screen.screenAdapter;
            if (screenAdapter2 != null) {
                // The position must lie within items, or set throws IndexOutOfBoundsException; it
                // replaces in place, so the list size is unchanged.
                screenAdapter2.items.set(intValue, first);
                // Holders are keyed by unique id, so a rebind happens only when a holder exists
                // for this id; otherwise only the stored data changes.
                ScreenItemHolder holder = (ScreenItemHolder) screenAdapter2.itemHolders.get(first.getUniqueId());
                if (holder != null) {
                    ScreenAdapter.bindItem(holder, intValue, first);
                }
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return Unit.INSTANCE;
            }
        }
        // No position given: locate the item by its unique id
        ScreenAdapter screenAdapter3 = this.screen.screenAdapter;
        if (screenAdapter3 != null) {
            ArrayList items = screenAdapter3.items;
            if (items != null) {
                Iterator it = items.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        // i ends as the index of the first item whose unique id equals the new
                        // data's, or -1; with ids [a, b, c] and new id b it is 1.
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
                    ScreenAdapter screenAdapter4 = this.screen.screenAdapter;
                    if (screenAdapter4 != null) {
                        screenAdapter4.items.set(intValue2, first);
                        ScreenItemHolder holder = (ScreenItemHolder) screenAdapter4.itemHolders.get(first.getUniqueId());
                        if (holder != null) {
                            ScreenAdapter.bindItem(holder, intValue2, first);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
