/*
 * Connects this module's twelve list and grid layouts to their binding classes for the data
 * binding framework. The static block fills three tables once: R.layout id to a local constant,
 * root view tag to R.layout id, and BR id to name. getDataBinder looks a layout id up in the first
 * table and checks the root view's tag against that layout's tag string before it builds a
 * binding. getLayoutId does the reverse lookup from a tag. collectDependencies lists five other
 * mappers for layouts outside these tables.
 */
package com.syvinor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvinor.databinding.GridLuItemArtistBindingImpl;
import com.syvinor.databinding.GridLuItemTimeBindingImpl;
import com.syvinor.databinding.GridPlItemBindingImpl;
import com.syvinor.databinding.GridSponsorItemBindingImpl;
import com.syvinor.databinding.LvHeaderLsStageBindingImpl;
import com.syvinor.databinding.LvHeaderLuTitleBindingImpl;
import com.syvinor.databinding.LvItemEventBindingImpl;
import com.syvinor.databinding.LvItemFilterStageBindingImpl;
import com.syvinor.databinding.LvItemLivesetBindingImpl;
import com.syvinor.databinding.LvItemLuArtistBindingImpl;
import com.syvinor.databinding.LvItemNewsBindingImpl;
import com.syvinor.databinding.LvItemPoiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.IllegalStateHelper;
import unnamed.UWCoreLogger;
import unnamed.StringHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 12 with no gaps. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout outside
   * this module. A new layout needs a constant, entries in both tag and id tables, and a case in
   * the switch.
   */
  private static final int LAYOUT_GRIDLUITEMARTIST = 1;

  private static final int LAYOUT_GRIDLUITEMTIME = 2;

  private static final int LAYOUT_GRIDPLITEM = 3;

  private static final int LAYOUT_GRIDSPONSORITEM = 4;

  private static final int LAYOUT_LVHEADERLSSTAGE = 5;

  private static final int LAYOUT_LVHEADERLUTITLE = 6;

  private static final int LAYOUT_LVITEMEVENT = 7;

  private static final int LAYOUT_LVITEMFILTERSTAGE = 8;

  private static final int LAYOUT_LVITEMLIVESET = 9;

  private static final int LAYOUT_LVITEMLUARTIST = 10;

  private static final int LAYOUT_LVITEMNEWS = 11;

  private static final int LAYOUT_LVITEMPOI = 12;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants above. The capacity of 12 matches
   * the entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  /** Keys are the root view tags that getDataBinder accepts and values are their R.layout ids. */
  private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(12);

  /** Keys are the BR ids and values are their names. */
  private static final SparseArray<String> brIdNames = new SparseArray<>(7);

  static {
    // The three tables must stay in step. For example, R.layout.lv_item_news maps to 11,
    // layoutIdsByTag maps layout/lv_item_news_0 back to that id, and case 11 in getDataBinder
    // expects the same tag.
    layoutIds.put(R.layout.grid_lu_item_artist, LAYOUT_GRIDLUITEMARTIST);
    layoutIds.put(R.layout.grid_lu_item_time, LAYOUT_GRIDLUITEMTIME);
    layoutIds.put(R.layout.grid_pl_item, LAYOUT_GRIDPLITEM);
    layoutIds.put(R.layout.grid_sponsor_item, LAYOUT_GRIDSPONSORITEM);
    layoutIds.put(R.layout.lv_header_ls_stage, LAYOUT_LVHEADERLSSTAGE);
    layoutIds.put(R.layout.lv_header_lu_title, LAYOUT_LVHEADERLUTITLE);
    layoutIds.put(R.layout.lv_item_event, LAYOUT_LVITEMEVENT);
    layoutIds.put(R.layout.lv_item_filter_stage, LAYOUT_LVITEMFILTERSTAGE);
    layoutIds.put(R.layout.lv_item_liveset, LAYOUT_LVITEMLIVESET);
    layoutIds.put(R.layout.lv_item_lu_artist, LAYOUT_LVITEMLUARTIST);
    layoutIds.put(R.layout.lv_item_news, LAYOUT_LVITEMNEWS);
    layoutIds.put(R.layout.lv_item_poi, LAYOUT_LVITEMPOI);
    layoutIdsByTag.put("layout/grid_lu_item_artist_0", R.layout.grid_lu_item_artist);
    layoutIdsByTag.put("layout/grid_lu_item_time_0", R.layout.grid_lu_item_time);
    layoutIdsByTag.put("layout/grid_pl_item_0", R.layout.grid_pl_item);
    layoutIdsByTag.put("layout/grid_sponsor_item_0", R.layout.grid_sponsor_item);
    layoutIdsByTag.put("layout/lv_header_ls_stage_0", R.layout.lv_header_ls_stage);
    layoutIdsByTag.put("layout/lv_header_lu_title_0", R.layout.lv_header_lu_title);
    layoutIdsByTag.put("layout/lv_item_event_0", R.layout.lv_item_event);
    layoutIdsByTag.put("layout/lv_item_filter_stage_0", R.layout.lv_item_filter_stage);
    layoutIdsByTag.put("layout/lv_item_liveset_0", R.layout.lv_item_liveset);
    layoutIdsByTag.put("layout/lv_item_lu_artist_0", R.layout.lv_item_lu_artist);
    layoutIdsByTag.put("layout/lv_item_news_0", R.layout.lv_item_news);
    layoutIdsByTag.put("layout/lv_item_poi_0", R.layout.lv_item_poi);
    // Each name is the BR field name spelled exactly, so convertBrIdToString(BR.item) gives item.
    // Each of the ids 0 to 6 is put once.
    brIdNames.put(BR._all, "_all");
    brIdNames.put(BR.event, "event");
    brIdNames.put(BR.handler, "handler");
    brIdNames.put(BR.inLocalTime, "inLocalTime");
    brIdNames.put(BR.isTimesVisible, "isTimesVisible");
    brIdNames.put(BR.item, "item");
    brIdNames.put(BR.position, "position");
  }

  @Override
  public final List collectDependencies() {
    // The capacity of 5 matches the five mappers added. Each call builds a new list with new
    // mapper instances.
    ArrayList result = new ArrayList(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syvinor.databinding.DataBinderMapperImpl());
    result.add(new com.syvinor.uwcore.DataBinderMapperImpl());
    result.add(new com.syvinor.uwcore.ktx.DataBinderMapperImpl());
    result.add(new com.syvinor.uwpassport.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // 0 for a null tag or a tag of another module's layout, so another mapper can take it.
    final Integer layoutId = layoutIdsByTag.get(tag);
    // Unboxing happens only after the null check. Returning the Integer directly would throw
    // NullPointerException for an unknown tag.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // SparseArray.get gives null for an id that the static block does not put, such as 7 or -1.
    return brIdNames.get(id);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, final View view, final int layoutId) {
    // An id from another module yields 0 here, skips every tag check and ends at return null.
    final int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view is reported through UWCoreLogger.fail. If that call returns, the method
        // falls through to null.
        UWCoreLogger.fail("view must have a tag");
      } else {
        // Each case accepts only its own tag. A view tagged layout/lv_item_poi_0 but passed with
        // R.layout.lv_item_news lands in case 11 and fails the equals test there. It then goes to
        // failArgument, and if that call returns, the break leads to return null.
        switch(localizedLayoutId) {
          case  LAYOUT_GRIDLUITEMARTIST: {
            // Calling equals on the literal means a tag that is not a String never matches,
            // whatever type it has.
            if("layout/grid_lu_item_artist_0".equals(tag)) {
              // The DataBindingComponent parameter is not passed on; each binding is built with
              // null in its place.
              return new GridLuItemArtistBindingImpl(null, view);
            }
            // The received tag goes into the message, so the mismatched layout can be told from
            // the report.
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for grid_lu_item_artist is invalid. Received: "));
          }
          break;
          case  LAYOUT_GRIDLUITEMTIME: {
            if("layout/grid_lu_item_time_0".equals(tag)) {
              return new GridLuItemTimeBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for grid_lu_item_time is invalid. Received: "));
          }
          break;
          case  LAYOUT_GRIDPLITEM: {
            if("layout/grid_pl_item_0".equals(tag)) {
              return new GridPlItemBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for grid_pl_item is invalid. Received: "));
          }
          break;
          case  LAYOUT_GRIDSPONSORITEM: {
            if("layout/grid_sponsor_item_0".equals(tag)) {
              return new GridSponsorItemBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for grid_sponsor_item is invalid. Received: "));
          }
          break;
          case  LAYOUT_LVHEADERLSSTAGE: {
            if("layout/lv_header_ls_stage_0".equals(tag)) {
              return new LvHeaderLsStageBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for lv_header_ls_stage is invalid. Received: "));
          }
          break;
          case  LAYOUT_LVHEADERLUTITLE: {
            if("layout/lv_header_lu_title_0".equals(tag)) {
              return new LvHeaderLuTitleBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for lv_header_lu_title is invalid. Received: "));
          }
          break;
          case  LAYOUT_LVITEMEVENT: {
            if("layout/lv_item_event_0".equals(tag)) {
              return new LvItemEventBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for lv_item_event is invalid. Received: "));
          }
          break;
          case  LAYOUT_LVITEMFILTERSTAGE: {
            if("layout/lv_item_filter_stage_0".equals(tag)) {
              return new LvItemFilterStageBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for lv_item_filter_stage is invalid. Received: "));
          }
          break;
          case  LAYOUT_LVITEMLIVESET: {
            if("layout/lv_item_liveset_0".equals(tag)) {
              return new LvItemLivesetBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for lv_item_liveset is invalid. Received: "));
          }
          break;
          case  LAYOUT_LVITEMLUARTIST: {
            if("layout/lv_item_lu_artist_0".equals(tag)) {
              return new LvItemLuArtistBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for lv_item_lu_artist is invalid. Received: "));
          }
          break;
          case  LAYOUT_LVITEMNEWS: {
            if("layout/lv_item_news_0".equals(tag)) {
              return new LvItemNewsBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for lv_item_news is invalid. Received: "));
          }
          break;
          case  LAYOUT_LVITEMPOI: {
            if("layout/lv_item_poi_0".equals(tag)) {
              return new LvItemPoiBindingImpl(null, view);
            }
            IllegalStateHelper.failArgument(StringHelper.concatWithObject(tag, "The tag for lv_item_poi is invalid. Received: "));
          }
          break;
        }
      }
    }
    // Reached for an unknown layout id, for an untagged view, and for a failed tag check whose
    // reporting call returned.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent mapper, final View[] views, final int layoutId) {
    // An empty array returns before views[0] is read. An unknown layout id and a tagged first view
    // also return at once. Only an untagged first view of a known layout is reported, and that
    // path returns null too, so no binding is ever built from several root views.
    if(views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    }
    UWCoreLogger.fail("view must have a tag");
    return null;
  }
}
