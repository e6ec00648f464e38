/*
 * Binds the list fragment's recycler view and its two empty-result text views from the inflated
 * layout into the fragment's fields, and nulls them again on unbind, which may run only once per
 * binding.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWLineupListFragment_ViewBinding implements Unbinder {
  public UWLineupListFragment target;

  public UWLineupListFragment_ViewBinding(UWLineupListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = ViewBindingUtils.f(source, R.id.lineup_recylerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoSearchResultTextView = ViewBindingUtils.f(source, R.id.lineup_search_no_results, "field 'mNoSearchResultTextView'", TextView.class);
    target.mNoFilterResultTextView = ViewBindingUtils.f(source, R.id.lineup_filter_no_results, "field 'mNoFilterResultTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UWLineupListFragment target = this.target;
    // A null target means unbind already ran, and throwing here stops the same binding from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoSearchResultTextView = null;
    target.mNoFilterResultTextView = null;
  }
}
