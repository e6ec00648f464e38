/*
 * Data-binding mapper whose two getDataBinder overloads return null on every path, so no binding
 * is ever built here. Each overload looks up the layout in the shared layoutTagIds table. When the
 * entry is positive and the view (or the first view) has no tag, it reports an error through
 * UWCoreLogger before returning null. collectDependencies returns a one-element list that names
 * the androidx base adapters mapper as this mapper's dependency.
 */
package com.syvinor.uwcore.ktx;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.UWCoreLogger;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts with no entries; SparseIntArray.get yields 0 for a missing key, so any layoutId not
     * added here skips the tag check entirely.
     */
    public static final SparseIntArray layoutTagIds = new SparseIntArray(0);

    @Override

    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        int tagId = layoutTagIds.get(layoutId);
        if (tagId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                UWCoreLogger.error("view must have a tag");
            }
        }
        return null;
    }

    @Override

    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // Returning early on an empty array keeps views[0] below from throwing.
        if (views.length == 0) {
            return null;
        }
        int tagId = layoutTagIds.get(layoutId);
        if (tagId > 0) {
            // Only the first view's tag is examined; the rest of the array is ignored.
            final Object tag = views[0].getTag();
            if (tag == null) {
                UWCoreLogger.error("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }
}
