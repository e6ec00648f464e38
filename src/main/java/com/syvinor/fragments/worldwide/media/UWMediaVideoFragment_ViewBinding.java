/*
 * Binds the video fragment's required RecyclerView under android.R.id.list, throwing if it is
 * missing or of another type; unbind nulls it.
 */
package com.syvinor.fragments.worldwide.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UWMediaVideoFragment_ViewBinding implements Unbinder {

    public UWMediaVideoFragment target;

    public UWMediaVideoFragment_ViewBinding(UWMediaVideoFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UWMediaVideoFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
