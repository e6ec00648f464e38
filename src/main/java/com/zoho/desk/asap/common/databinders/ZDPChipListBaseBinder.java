/*
 * Turns a list of strings into chip rows for a list screen. Each row's id is the string's index
 * and its label is the string itself. The current list data is replaced on each load, and the
 * selected tag is only stored here.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Base of the portal's chip lists (an article's tags, the emails CC'd on a reply): a chip per
 * tag, its position as its id; the tag selected last is kept.
 */
public abstract class ZDPChipListBaseBinder extends ZDPortalListBinder {

    public final List<String> tags;
    /**
     * Only stored and read here.
     */
    private String selectedTag;

    public ZDPChipListBaseBinder(Context context, List<String> tags) {
        super(context, null);
        // A null list becomes an empty one. A given list is kept by reference, so changes to it
        // show on the next load.
        this.tags = tags != null ? tags : new ArrayList<>();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        ArrayList<ZPlatformContentPatternData> chips = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            // Ids are indexes: tags ["a","b"] give ids "0" and "1", so duplicate tags still get
            // distinct ids.
            chips.add(new ZPlatformContentPatternData(String.valueOf(i), tags.get(i), null, null));
        }
        getCurrentListData().clear();
        getCurrentListData().addAll(chips);
        onListSuccess.invoke(chips);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpChipLabel")) {
                // String.valueOf turns a null tag into the text "null".
                item.setData(String.valueOf(data.getData()), null);
            }
        }
        return items;
    }

    public final String getSelectedTag() {
        return selectedTag;
    }

    public final void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    public final List<String> getTags() {
        return tags;
    }
}
