/*
 * Handles three community API results and one error path for CommunityAPIRepo. A downloaded
 * category or an updated comment is converted to its local entity class by serializing it to JSON
 * and parsing it back with the repository's Gson, then passed to successCallback. An added topic
 * is passed on unchanged, after its category may be marked updated in the local database. Every
 * exception, whatever the kind, reaches errorCallback.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;

/**
 * {@link ZDPortalCallback.CommunityAddTopicCallback},
 * {@link ZDPortalCallback.CommunityUpdateCommentCallback}, and
 * {@link ZDPortalCallback.CommunityCategoryCallback}: categories and comments are
 * converted to their entity counterparts via the repository's Gson instance,
 * results are forwarded to {@link #successCallback} and failures to
 * {@link #errorCallback}.
 */
public final class CommunityEntityCallback implements
        ZDPortalCallback.CommunityAddTopicCallback,
        ZDPortalCallback.CommunityUpdateCommentCallback,
        ZDPortalCallback.CommunityCategoryCallback {

    public final CommunityAPIRepo repo;
    public final Function1 successCallback;
    public final Function1 errorCallback;
    /**
     * Affects only whether onException null-checks the exception: kind 1 passes it through
     * unchecked, while other values throw NullPointerException on null.
     */
    public final int kind;

    public CommunityEntityCallback(CommunityAPIRepo repo,
                                   Function1 successCallback,
                                   Function1 errorCallback,
                                   int kind) {
        this.kind = kind;
        this.repo = repo;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onCommunityCategoryDownloaded(CommunityCategory communityCategory) {
        communityCategory.getClass();
        // The JSON round trip copies fields whose serialized names match between the API type and
        // the entity class.
        CommunityCategoryEntity entity = repo.gson.fromJson(
                repo.gson.toJson(communityCategory),
                CommunityCategoryEntity.class);
        entity.getClass();
        successCallback.invoke(entity);
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
        switch (kind) {
            case 0:
                zDPortalException.getClass();
                errorCallback.invoke(zDPortalException);
                return;
            case 1:
                errorCallback.invoke(zDPortalException);
                return;
            default:
                zDPortalException.getClass();
                errorCallback.invoke(zDPortalException);
                return;
        }
    }

    @Override
    public void onTopicCommentUpdated(CommunityTopicComment communityTopicComment) {
        // Uses the same JSON round trip as categories, producing a CommunityTopicCommentEntity.
        String json = repo.gson.toJson(communityTopicComment);
        CommunityTopicCommentEntity entity = repo.gson.fromJson(json, CommunityTopicCommentEntity.class);
        entity.getClass();
        successCallback.invoke(entity);
    }

    @Override
    public void onTopicAdded(CommunityTopic communityTopic) {
        communityTopic.getClass();
        // Topics with status AWAITINGAPPROVAL leave the category untouched; any other status, null
        // included, marks the category with that id as updated (TRUE) before successCallback runs.
        if (!Intrinsics.areEqual(communityTopic.getStatus(), "AWAITINGAPPROVAL")) {
            repo.getCommunityDatabase().deskCommunityCategoryDAO().markCategoryUpdated(communityTopic.getCategoryId(), Boolean.TRUE);
        }
        successCallback.invoke(communityTopic);
    }
}
