/*
 * Shared base for the topic lists read a page at a time. It holds the repository and reports
 * initialization success at once. It turns a page of TopicEntity objects into rows and binds each
 * row's subject and reply count. A tapped row stores its topic in selectedTopic before navigation,
 * and getBundle reads that field to pass the topic's id and subject to the detail screen.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * Base of the topic lists read 25 at a time: a page read is kept (loadedList) and shown as rows,
 * and a topic opens its details.
 */
public abstract class PagedListBinder extends ZDPortalListBinder {

    public final CommunityAPIRepo communityRepository;
    public List loadedList = new ArrayList();
    /**
     * Set only when a row is tapped, and never cleared, so later getBundle calls still add that
     * topic.
     */
    private TopicEntity selectedTopic;

    public PagedListBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        // Subclasses that override initialize reach this through super, so success is reported
        // here after the base setup.
        onSuccess.invoke();
    }

    /** Adds the page's topics to rows (the list shown) and hands callback the page's rows. */
    public void renderPage(List topics, ArrayList rows, Function1 callback) {
        // Each row's unique id is the topic's id, with no pattern or extra data. The same topic id
        // on two pages gives two rows with one id.
        ArrayList<ZPlatformContentPatternData> page = new ArrayList<>();
        for (Object topic : topics) {
            TopicEntity entity = (TopicEntity) topic;
            page.add(new ZPlatformContentPatternData(entity.getId(), entity, null, null));
        }
        // rows is changed in place before the callback, so the list held and the page handed on
        // agree; an empty page adds nothing and hands on an empty list.
        rows.addAll(page);
        callback.invoke(page);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        // Every row must hold a TopicEntity, or the cast throws.
        TopicEntity topic = (TopicEntity) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(topic.getSubject(), null);
            } else if (item.getKey().equals("zpListItemDescription")) {
                item.setData(getContext().getString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_replies_count,
                        topic.getCommentCount() != null ? topic.getCommentCount() : "0"), null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // With no row data or no navigation handler, nothing opens.
        if (action.equals("onListItemClick") && data != null && getNavHandler() != null) {
            // Stored before getBundle runs, since the bundle is built from this field.
            selectedTopic = (TopicEntity) data.getData();
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().add()
                    .setNavigationKey("communityTopicDetailViewScreen").passData(getBundle(action)).build());
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // With no topic tapped yet, the bundle holds only what the base class puts in.
        if (selectedTopic != null) {
            bundle.putString("topicId", selectedTopic.getId());
            bundle.putString("screenTitle", selectedTopic.getSubject());
        }
        return bundle;
    }
}
