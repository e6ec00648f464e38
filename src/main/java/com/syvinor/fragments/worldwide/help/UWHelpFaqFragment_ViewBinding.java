/*
 * Fills the FAQ fragment's recycler field from the view with the platform list id, and unbind sets
 * it back to null; a second unbind throws IllegalStateException.
 */
package com.syvinor.fragments.worldwide.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UWHelpFaqFragment_ViewBinding implements Unbinder
{
    public UWHelpFaqFragment target;

    public UWHelpFaqFragment_ViewBinding(UWHelpFaqFragment target, View source)
    {
        this.target = target;

        // Throws if the layout has no RecyclerView with this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        UWHelpFaqFragment target;
        target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
    }
}
