/*
 * Shows a topic's comments a page at a time and lets the user reply to the topic or to a comment.
 * initialize takes topicId from the bundle. getZPlatformListData asks the repository for a page
 * from fromIdx, with CommentsPageLoader and DataFailureHandler built on this binder; a fresh load
 * first clears the rows and both comment collections. A reply tap records the comment replied to,
 * if any, and opens the reply screen with getBundle. The new comment comes back through
 * onResultData, which places it in the list and passes the same result on through the navigation
 * handler.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import com.google.gson.Gson;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A topic's comments, a page at a time, each followed by its replies; the topic or a comment is
 * replied to in the reply editor, and a reply sent shows in the list.
 */
public class TopicCommentsListBinder extends ZDPortalListBinder {

    public final CommunityAPIRepo communityRepository;
    /**
     * Every comment known to the list, replies added from the editor included; cleared only on a
     * fresh load.
     */
    public final List<CommunityTopicCommentEntity> totalCommentsList = new ArrayList<>();
    /**
     * Keyed by comment id. onResultData adds only top-level comments, those with no parent
     * commentId.
     */
    public final Map<String, CommunityTopicCommentEntity> commentsMap = new HashMap<>();
    /**
     * Parses the reply editor's JSON result into a CommunityTopicCommentEntity.
     */
    private final Gson gson = new Gson();
    private String topicId;
    /**
     * Null when replying to the topic itself; getBundle passes it on as commentId.
     */
    private String replyToCommentId;

    public TopicCommentsListBinder(Context context) {
        super(context, ZDPCommonConstants.Companion.getCOMMUNITY_ID());
        this.communityRepository = CommunityAPIRepo.Companion.getInstance(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            topicId = bundle.getString("topicId", topicId);
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // A fresh load resets the index to 1 and empties all three collections, so a reload does
        // not mix in old comments; a load-more keeps them.
        if (!isLoadMore) {
            setFromIdx(1);
            getCurrentListData().clear();
            totalCommentsList.clear();
            commentsMap.clear();
        }
        communityRepository.getTopicComments(topicId, getFromIdx(),
                new CommentsPageLoader(this, rows -> onListSuccess.invoke(rows), error -> onFail.invoke(error)),
                new DataFailureHandler(this, onFail::invoke));
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        CommunityTopicCommentEntity comment = (CommunityTopicCommentEntity) data.getData();
        // Null content becomes an empty string before it reaches fromHtml.
        String content = comment.getContent() != null ? comment.getContent() : "";
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpCommentAuthor")) {
                // A comment with no creator leaves the author view null.
                item.setData(comment.getCreator() != null ? comment.getCreator().getName() : null, null);
            } else if (item.getKey().equals("zpCommentContent")) {
                // The HTML is reduced to plain text in compact mode and trimmed, so the leading
                // and trailing line breaks left by block tags are dropped.
                item.setData(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT).toString().trim(), null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        super.doPerform(action, data);
        if ((action.equals("zpReply") || action.equals("zpReplyToComment")) && getNavHandler() != null) {
            // Only "zpReplyToComment" with a row keeps that row's unique id. A plain reply clears
            // any earlier value, so the next bundle carries a null commentId.
            replyToCommentId = action.equals("zpReplyToComment") && data != null ? data.getUniqueId() : null;
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().add()
                    .setNavigationKey("communityTopicReplyScreen").passData(getBundle(action)).build());
        }
    }

    /** A reply sent from the editor joins the list: a comment at its end, a reply under its comment. */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        // Any other request key, or a result without data, is ignored.
        if (!requestKey.equals("replyAdded") || data == null) {
            return;
        }
        // The new comment arrives as JSON under "commentData".
        CommunityTopicCommentEntity added = gson.fromJson(data.getString("commentData"), CommunityTopicCommentEntity.class);
        totalCommentsList.add(added);
        // By default the new row goes at the end of the list, which is where a top-level comment
        // lands.
        int position = getCurrentListData().size();
        String pattern = "zpCommentPattern";
        if (added.getCommentId() != null) {
            pattern = "zpChildCommentPattern";
            // A reply goes after the last row that is its parent or another reply to the same
            // parent, because the loop keeps the last match. E.g. rows [C1, R1a, C2] and a reply
            // to C1 give position 2, between R1a and C2. With no match the reply stays at the end.
            for (int i = 0; i < getCurrentListData().size(); i++) {
                // Every row must hold a CommunityTopicCommentEntity for this cast.
                CommunityTopicCommentEntity shown = (CommunityTopicCommentEntity) getCurrentListData().get(i).getData();
                if (added.getCommentId().equals(shown.getId()) || added.getCommentId().equals(shown.getCommentId())) {
                    position = i + 1;
                }
            }
        } else {
            commentsMap.put(added.getId(), added);
        }
        ZPlatformContentPatternData row = new ZPlatformContentPatternData(added.getId(), added, pattern, null);
        getCurrentListData().add(position, row);
        if (getUiHandler() != null) {
            // The no-data state is turned off first, so a list that was empty shows the new row.
            getUiHandler().renderUIState(com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType.noData, false);
            getUiHandler().insertData(row, position);
        }
        // The topic under this list counts the reply too.
        if (getNavHandler() != null) {
            getNavHandler().setResult(requestKey, data);
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // commentId is put even when null, so a reply to the topic carries null rather than an
        // earlier comment id.
        bundle.putString("topicId", topicId);
        bundle.putString("commentId", replyToCommentId);
        return bundle;
    }
}
