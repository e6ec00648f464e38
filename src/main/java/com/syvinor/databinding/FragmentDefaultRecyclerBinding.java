/*
 * Binds fragment_default_recycler, whose whole layout is a single RecyclerView, so bind has no
 * child views to search for. It casts the given view and stores it both as the root and as the
 * list field.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;

public final class FragmentDefaultRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Always the same object as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentDefaultRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_default_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings this method accepts null: a null view is logged with the bare text
   * "rootView" and yields null. A non-null view that is not a RecyclerView throws
   * ClassCastException at the cast.
   */
  @Nullable
  public static FragmentDefaultRecyclerBinding bind(@Nullable View rootView) {
    if (rootView == null) {
      UWLogger.error("rootView");
      return null;
    }

    RecyclerView list = (RecyclerView) rootView;

    return new FragmentDefaultRecyclerBinding((RecyclerView) rootView, list);
  }
}
