/*
 * Maps layout ids to data binding classes for this module and lists the mappers of the modules it
 * depends on. Both getDataBinder overloads look the layout up in layoutIdMap and log an error when
 * a mapped root view has no tag. Both return null in every case.
 */
package com.syvinor.uwpassport;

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
   * Starts empty. SparseIntArray.get returns 0 for a missing key, so only layouts mapped to a
   * positive id reach the tag check.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        UWCoreLogger.error("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty view array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        UWCoreLogger.error("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List collectDependencies() {
    // Returns three dependency mappers: the base adapters one and two uwcore ones.
    ArrayList result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syvinor.uwcore.DataBinderMapperImpl());
    result.add(new com.syvinor.uwcore.ktx.DataBinderMapperImpl());
    return result;
  }
}
