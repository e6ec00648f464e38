/*
 * Loads a batch of content items into the recycler fragment's adapter. It first sizes the recycler
 * view's item view cache when the view model asks for it. It then discards the recycler view if
 * the adapter is missing or empty. Finally it either inserts the batch at the given position or,
 * with no position, passes the batch to applyItems.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentAdapter;
import com.zoho.desk.platform.sdk.ui.viewmodel.RecyclerViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SelectionResult;
import kotlin.Unit;

public final class RecyclerRefreshHandler extends Lambda implements Function1 {
    public final RecyclerFragment recyclerFragment;

    public RecyclerRefreshHandler(RecyclerFragment recyclerFragment) {
        super(1);
        this.recyclerFragment = recyclerFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectionResult selectionResult = (SelectionResult) o;
        ArrayList items;
        ArrayList first = (ArrayList) selectionResult.getFirst();
        ContentAdapter contentAdapter = this.recyclerFragment.contentAdapter;
        boolean clearRecycler = true;
        // The cache size is the current item count plus the footer count plus one, taken before
        // the batch is added; with 10 items and 1 footer it is 12, and with no adapter it is 1.
        Integer cacheSize = Integer.valueOf((contentAdapter != null ? contentAdapter.items.size() + contentAdapter.footerCount() : 0) + 1);
        RecyclerViewModel recyclerViewModel = this.recyclerFragment.viewModel;
        // viewModel is late-initialized; when it is unset the call skips all adapter work and
        // throws at the end.
        if (recyclerViewModel != null) {
            if (recyclerViewModel.isItemCacheNeeded()) {
                RecyclerView recyclerView = this.recyclerFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setItemViewCacheSize(((Number) cacheSize).intValue());
                }
            }
            ContentAdapter contentAdapter2 = this.recyclerFragment.contentAdapter;
            if (contentAdapter2 != null) {
                items = contentAdapter2.items;
                // clearRecycler stays true only when there is no adapter or its items list is
                // empty.
                if (items == null || !items.isEmpty()) {
                    clearRecycler = false;
                }
            }
            // No adapter or an empty one: drop the current recycler view
            if (clearRecycler) {
                // The field is nulled before clearRecyclerView runs, so during that call the
                // fragment's recyclerView already reads null.
                this.recyclerFragment.recyclerView = null;
                RecyclerFragment.clearRecyclerView(this.recyclerFragment);
            }
            Integer second = (Integer) selectionResult.getSecond();
            Unit unit = null;
            if (second != null) {
                int intValue = second.intValue();
                ContentAdapter contentAdapter3 = this.recyclerFragment.contentAdapter;
                if (contentAdapter3 != null) {
                    // With a position, the batch goes to addItems at that index; a null position
                    // falls through to applyItems below, and with no adapter neither runs.
                    contentAdapter3.addItems(first, intValue);
                    unit = Unit.INSTANCE;
                }
                if (unit != null) {
                    return Unit.INSTANCE;
                }
            }
            ContentAdapter contentAdapter4 = this.recyclerFragment.contentAdapter;
            if (contentAdapter4 != null) {
                ContentAdapter.applyItems(contentAdapter4, first);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
