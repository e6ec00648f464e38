/*
 * Receives one page of topic comments plus a flag saying whether more exist, and turns the page
 * into list rows on the comments binder. Each top-level comment becomes a comment row, followed by
 * a child row for each of its replies. Each top-level comment is also recorded in the binder's
 * full comment list and id map. The page offset advances by the number of top-level comments only.
 * A non-empty page goes to onSuccess and updates load-more; an empty page sets the no-comments
 * texts and images and reports failure.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentsPageLoader extends Lambda implements Function2 {
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final TopicCommentsListBinder binder;

    public CommentsPageLoader(TopicCommentsListBinder binder, Function1 function1, Function1 function12) {
        super(2);
        this.binder = binder;
        this.onSuccess = function1;
        this.onFailure = function12;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List<? extends CommunityTopicCommentEntity> comments = (List<? extends CommunityTopicCommentEntity>) o;
        boolean hasMore = (Boolean) o1;
        comments.getClass();
        this.binder.isLoadMoreAvailable = hasMore;
        ArrayList rows = new ArrayList();
        // Checked before the offset moves, since fromIdx 1 marks the first page. Example: fromIdx
        // 1 with 10 comments gives isFirstPage true and then fromIdx 11.
        boolean isFirstPage = this.binder.getFromIdx() == 1;
        this.binder.setFromIdx(this.binder.getFromIdx() + comments.size());
        for (CommunityTopicCommentEntity communityTopicCommentEntity : comments) {
            this.binder.totalCommentsList.add(communityTopicCommentEntity);
            // Each comment must have a non-null id; requireNonNull throws NullPointerException
            // otherwise.
            rows.add(new ZPlatformContentPatternData(Objects.requireNonNull(communityTopicCommentEntity.getId()), communityTopicCommentEntity, "zpCommentPattern", null, 8, null));
            Map<String, CommunityTopicCommentEntity> map = this.binder.commentsMap;
            String id = communityTopicCommentEntity.getId();
            id.getClass();
            map.put(id, communityTopicCommentEntity);
            List<CommunityTopicCommentEntity> replies = communityTopicCommentEntity.getReplies();
            if (replies != null) {
                for (CommunityTopicCommentEntity it : replies) {
                    this.binder.totalCommentsList.add(it);
                    // Each reply is tagged with its parent's id. Replies go into totalCommentsList
                    // but are not put in commentsMap.
                    it.setCommentId(communityTopicCommentEntity.getId());
                    rows.add(new ZPlatformContentPatternData(Objects.requireNonNull(it.getId()), it, "zpChildCommentPattern", null, 8, null));
                }
            }
        }
        // Uses the offset from before this page was added, so a reload from the first index
        // clears old rows.
        if (isFirstPage) {
            this.binder.getCurrentListData().clear();
        }
        this.binder.getCurrentListData().addAll(rows);
        // rows holds only this page, so an empty page takes the no-data branch even when earlier
        // pages already filled the list.
        if (!rows.isEmpty()) {
            this.onSuccess.invoke(rows);
            ZPlatformOnListUIHandler uiHandler = this.binder.getUiHandler();
            if (uiHandler != null) {
                uiHandler.enableLoadMore(this.binder.isLoadMoreAvailable);
            }
        } else {
            this.binder.setNoDataErrorHeaderRes(R.string.DeskPortal_errormsg_no_comments_header);
            String string = this.binder.getDeskCommonUtil()
                    .getString(this.binder.getContext(), R.string.DeskPortal_errormsg_no_comments_desc);
            string.getClass();
            this.binder.setNoDataErrorDescRes(string);
            this.binder.setNoDataErrorImg(R.drawable.zdp_ic_no_comments);
            this.binder.setNoDataErrorImgDark(R.drawable.zdp_ic_no_comments_night);
            this.binder.checkDataAndInvokeOnFail(this.onFailure, new ZDPortalException(104, "No data"));
        }
        return Unit.a;
    }
}
