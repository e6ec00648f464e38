/*
 * Fills UWPreviousLineupFragment's grid field from the layout root and clears it again in unbind.
 * unbind may run only once per binding and throws IllegalStateException on a second call, because
 * target is null by then.
 */
package com.syvinor.fragments.worldwide.lineup;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWPreviousLineupFragment_ViewBinding implements Unbinder
{
    public UWPreviousLineupFragment target;

    public UWPreviousLineupFragment_ViewBinding(UWPreviousLineupFragment fragment, View source)
    {
        this.target = fragment;
        fragment.mGridView = ViewBindingUtils.f
            (source, R.id.lu_previous_grid, "field 'mGridView'", GridView.class);
    }

    @Override
    public void unbind()
    {
        UWPreviousLineupFragment fragment = this.target;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;
        fragment.mGridView = null;
    }
}
