/*
 * Lists the signed-in user's topic drafts page by page from the repository and tracks the checked
 * rows in selectedDrafts. A row click opens the editor, with the draft passed as JSON. A first
 * load resets the page index, the rows and the selection, while a load-more appends and moves the
 * index on by the rows received. Deleting sends one request per checked draft; each request enters
 * an ASAPDispatcherGroup before it starts, and ClearDraftsAction is handed to the group's notify
 * after the loop.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The signed-in user's drafts, a page at a time: a draft opens in the topic editor, and the drafts
 * checked are deleted together.
 */
public class TopicDraftsListBinder extends ZDPortalListBinder {

    public final CommunityAPIRepo communityRepository;
    /**
     * Rows checked for deletion, taken from getCurrentListData in onCheckedChange and matched with
     * contains and remove.
     */
    public final ArrayList<ZPlatformContentPatternData> selectedDrafts = new ArrayList<>();
    private final Gson gson = new Gson();
    /**
     * The portal's total from the last page received; getTotalCount uses it only while more pages
     * remain.
     */
    private int serverCount;
    private boolean needRefresh;
    /**
     * The last draft clicked; once it is set, every later bundle carries it.
     */
    private CommunityTopic selectedDraft;

    public TopicDraftsListBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // A fresh load starts at index 1 and drops both the rows and the checked drafts, so no
        // selection from before the refresh survives.
        if (!isLoadMore) {
            setFromIdx(1);
            getCurrentListData().clear();
            selectedDrafts.clear();
        }
        communityRepository.getDrafts(getFromIdx(), (page, hasMore) -> {
            DeskTopicsList drafts = (DeskTopicsList) page;
            serverCount = drafts.getCount();
            ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
            for (CommunityTopic draft : drafts.getData()) {
                rows.add(new ZPlatformContentPatternData(draft.getId(), draft, null, null));
            }
            getCurrentListData().addAll(rows);
            // Example: fromIdx 1 and a page of 20 rows means the next page is asked for from 21.
            setFromIdx(getFromIdx() + rows.size());
            // The repository's second value says whether another page exists; it also switches
            // load-more on or off in the UI.
            isLoadMoreAvailable = (Boolean) hasMore;
            onListSuccess.invoke(rows);
            if (getUiHandler() != null) {
                getUiHandler().enableLoadMore(isLoadMoreAvailable);
            }
            return Unit.INSTANCE;
        }, new DraftsLoadFailHandler(this, error -> {
            onFail.invoke(error);
            return Unit.INSTANCE;
        }));
    }

    /** How many drafts there are: those listed, or (while more pages are left) the portal's count. */
    public int getTotalCount() {
        // Example: 20 drafts listed, more pages left and a server count of 45 gives 45; on the
        // last page it gives the listed size.
        return isLoadMoreAvailable ? serverCount : getCurrentListData().size();
    }

    public void invokeOnFail(Function1 onFail, ZDPortalException exception, boolean isDataAvailable) {
        getZdpCommonUtil().invokeOnFail(onFail, exception, isDataAvailable);
    }

    public void handleErrorToast(ZDPortalException exception, String message) {
        // A network error message takes precedence over the message passed in.
        String networkMessage = getZdpCommonUtil().checkForNetworkErrorMessage(exception);
        if (getUiHandler() != null) {
            getUiHandler().showToast(networkMessage != null ? networkMessage : message);
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        CommunityTopic draft = (CommunityTopic) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(draft.getSubject(), null);
            } else if (item.getKey().equals("zpDraftSelect")) {
                // The checkbox reflects whether this row is in selectedDrafts, so checks survive a
                // rebind.
                item.setData(null, selectedDrafts.contains(data));
            }
        }
        return items;
    }

    @Override
    public void onCheckedChange(String optionId, String viewKey, boolean isChecked) {
        for (ZPlatformContentPatternData row : getCurrentListData()) {
            if (row.getUniqueId().equals(optionId)) {
                // Removing first, then adding only when checked, keeps a row in the selection at
                // most once however often it is toggled.
                selectedDrafts.remove(row);
                if (isChecked) {
                    selectedDrafts.add(row);
                }
            }
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        // A click stores the draft before navigating, so that getBundle can put it in the editor's
        // bundle.
        if (action.equals("onListItemClick") && data != null && getNavHandler() != null) {
            selectedDraft = (CommunityTopic) data.getData();
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().add()
                    .setNavigationKey("communityTopicEditorScreen").passData(getBundle(action)).build());
        } else if (action.equals("zpDeleteDrafts") && !selectedDrafts.isEmpty()) {
            ASAPDispatcherGroup group = new ASAPDispatcherGroup();
            // The loop runs over a copy, so changes to selectedDrafts while the requests are out
            // leave it unaffected.
            for (ZPlatformContentPatternData draft : new ArrayList<>(selectedDrafts)) {
                // Each draft enters the group before its request starts.
                group.enter();
                DraftDeleteAction onDeleted = new DraftDeleteAction(this, draft, group);
                // On success the row is removed from the UI, then DraftDeleteAction runs for that
                // draft and the group; a failure goes to TopicDeleteFailureLambda with the group.
                communityRepository.deleteTopic(draft.getUniqueId(), () -> {
                    if (getUiHandler() != null) {
                        getUiHandler().removeData(draft);
                    }
                    return onDeleted.invoke();
                }, new TopicDeleteFailureLambda(this, group));
            }
            group.notify(new ClearDraftsAction(this));
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // The isDraft flag, the draft as JSON and its id are sent together, so the editor can load
        // the draft as it stands.
        if (selectedDraft != null) {
            bundle.putBoolean("isDraft", true);
            bundle.putString("draftData", gson.toJson(selectedDraft));
            bundle.putString("topicId", selectedDraft.getId());
        }
        return bundle;
    }

    public final boolean getNeedRefresh() {
        return needRefresh;
    }

    public final void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
