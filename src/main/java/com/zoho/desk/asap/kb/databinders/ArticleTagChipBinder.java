/*
 * Chip list binder for an article's tags. A tag tap stores the tag as selected, fires a tag-click
 * event from the article detail screen, and navigates with a bundle carrying the tag, the
 * side-menu flag and the category id.
 */
package com.zoho.desk.asap.kb.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.common.databinders.ZDPChipListBaseBinder;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.List;

public final class ArticleTagChipBinder extends ZDPChipListBaseBinder {
    public final String categoryId;

    public ArticleTagChipBinder(Context context, String categoryId, List tags) {
        super(context, tags);
        this.categoryId = categoryId;
    }

    @Override
    public final void doPerform(String s, ZPlatformPatternData zPlatformPatternData) {
        // Only the tag-click action is handled; its pattern data must be content data holding a
        // String, or the casts throw.
        if (s.equals("zpTagClicked")) {
            setSelectedTag((String) ((ZPlatformContentPatternData) zPlatformPatternData).getData());
            triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_TAG_CLICK, ZDPEvents.EventScreen.ARTICLE_DETAIL, null, getSelectedTag());
            ZPlatformOnNavigationHandler navHandler = getNavHandler();
            if (navHandler != null) {
                navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().add().passData(getBundle(s)).build());
            }
        }
    }

    @Override
    public final Bundle getBundle(String screen) {
        Bundle bundle = super.getBundle(screen);
        String selectedTag = getSelectedTag();
        // With no selected tag, the bundle is returned as the parent built it, without any of the
        // three extras.
        if (selectedTag != null) {
            bundle.putString("selectedTag", selectedTag);
            bundle.putBoolean("isHideSideMenu", isHideSideMenu());
            bundle.putString("categoryId", this.categoryId);
        }
        return bundle;
    }
}
