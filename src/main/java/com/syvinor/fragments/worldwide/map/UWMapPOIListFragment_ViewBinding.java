/*
 * Fills UWMapPOIListFragment's RecyclerView field from the view at android.R.id.list and clears it
 * on unbind, which throws IllegalStateException if called a second time.
 */
package com.syvinor.fragments.worldwide.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UWMapPOIListFragment_ViewBinding implements Unbinder {
    public UWMapPOIListFragment target;

    public UWMapPOIListFragment_ViewBinding(UWMapPOIListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UWMapPOIListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
