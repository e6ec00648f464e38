/*
 * Maps layout ids and binding-variable ids for this module's data binding, and lists the mappers
 * of other modules to consult. Both lookup tables shown here are empty apart from the "_all"
 * entry, so getDataBinder returns null for any layout id. getLayoutId returns 0 for any tag.
 */
package com.syvinor.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.UWCoreLogger;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * No entries are ever put here. SparseIntArray.get then yields 0 for every layout id, which the
   * getDataBinder methods treat as having no binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Maps binding-variable ids to names. Only id 0 has an entry, as "_all".
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    private InnerBrLookup() {
    }

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps layout tags to ids, but it starts with no entries and none are added here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(0);

    private InnerLayoutIdLookup() {
    }
  }

  @Override // unnamed.DataBinderMapper
  public List<DataBinderMapper> collectDependencies() {
    // A new list with three new mapper instances is built on every call. Each covers a different
    // module's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syvinor.uwcore.DataBinderMapperImpl());
    result.add(new com.syvinor.uwcore.ktx.DataBinderMapperImpl());
    return result;
  }

  @Override // unnamed.DataBinderMapper
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0) {
      // An id missing from the lookup reads as 0, so the method returns null right away.
      int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (tag <= 0) {
        return null;
      }
      if (views[0].getTag() != null) {
        return null;
      }
      UWCoreLogger.error("view must have a tag");
      return null;
    }
    return null;
  }

  /**
   * Returns "_all" for 0. For any other id, SparseArray.get returns null.
   */
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override // unnamed.DataBinderMapper
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (tag <= 0) {
      return null;
    }
    if (view.getTag() != null) {
      return null;
    }
    UWCoreLogger.error("view must have a tag");
    return null;
  }

  public int getLayoutId(String tag) {
    Integer tmpVal;
    // A null tag, or a tag absent from the empty map, both give 0.
    if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
      return 0;
    }
    return tmpVal.intValue();
  }
}
