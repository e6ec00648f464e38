/*
 * Turns a category-list result into a success or error call on the caller's handlers, delivering
 * the list cached on the repo rather than the one passed in.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TopicCategoryListCallback extends Lambda<Unit> implements Function2<List<?>, Boolean,
        Unit> {
    public final CommunityAPIRepo repo;
    public final Function1 onSuccess;
    public final Function1<? super ZDPortalException, Unit> onError;

    public TopicCategoryListCallback(CommunityAPIRepo repo,
            Function1 onSuccess, Function1<? super
            ZDPortalException, Unit> onError) {
        super(2);
        this.repo = repo;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public Unit invoke(List<?> categoryList, Boolean showMore) {
        // Calls with showMore true do nothing and just return Unit.
        if (!showMore) {
            // Success needs both lists non-empty: the incoming list only gates the result, and
            // repo.createTopicCategoryList is what gets delivered; if either is empty, the same
            // "No data" exception is raised.
            if (!categoryList.isEmpty()) {
                if (!repo.createTopicCategoryList.isEmpty()) {
                    onSuccess.invoke(repo.createTopicCategoryList);
                } else {
                    onError.invoke(new ZDPortalException(104, "No data"));
                }
            } else {
                onError.invoke(new ZDPortalException(104, "No data"));
            }
        }
        return Unit.INSTANCE;
    }
}
