/*
 * Decides a community category's lock state from its parent before handing it to onSuccess. A
 * category whose own id is among the stored root category ids is passed through unchanged. So is
 * one without a parent id when the department id is null or StringChecks.T0 holds for it.
 * Otherwise, when the parent id is a root id or the department id fails that test, the parent is
 * read from the local category table.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import kotlin.jvm.internal.Lambda;

import unnamed.StringChecks;
import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryResolveLambda extends Lambda implements Function1 {
    public final Function1 onError;
    public final Function1 onSuccess;
    public final TopicDetailsBinder binder;
    public final boolean fetchFromServer;

    public CategoryResolveLambda(TopicDetailsBinder topicDetailsBinder, Function1 onSuccess, boolean fetchFromServer, Function1 onError) {
        super(1);
        this.binder = topicDetailsBinder;
        this.onSuccess = onSuccess;
        this.fetchFromServer = fetchFromServer;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj) {
        CommunityCategoryEntity communityCategoryEntity = (CommunityCategoryEntity) obj;
        communityCategoryEntity.getClass();
        if (this.binder.getPrefUtil().getCommunityRootCategIds() == null || !this.binder.getPrefUtil().getCommunityRootCategIds().contains(communityCategoryEntity.getId())) {
            String departmentId = this.binder.getPrefUtil().getDepartmentId();
            if ((departmentId != null && !StringChecks.T0(departmentId)) || communityCategoryEntity.getParentCategoryId() != null) {
                if ((this.binder.getPrefUtil().getCommunityRootCategIds() != null && this.binder.getPrefUtil().getCommunityRootCategIds().contains(communityCategoryEntity.getParentCategoryId())) || (departmentId = this.binder.getPrefUtil().getDepartmentId()) == null || StringChecks.T0(departmentId)) {
                    CommunityCategoryEntity parentCategory = this.binder.communityRepository.getCommunityDatabase().deskCommunityCategoryDAO().getCategoryById(communityCategoryEntity.getParentCategoryId());
                    // The server is used when fetchFromServer is set or no local parent row
                    // exists. CategoryLockUpdater gets onSuccess and the category, and errors go
                    // to onError through DataErrorForwarder; onError is used only on this path.
                    if (this.fetchFromServer || parentCategory == null) {
                        this.binder.communityRepository.getCommunityCategoryDetails(communityCategoryEntity.getParentCategoryId(), new CategoryLockUpdater(this.onSuccess, communityCategoryEntity), new DataErrorForwarder(this.onError));
                    } else {
                        // The category ends up locked if either it or its parent is. Example:
                        // parent locked and child unlocked gives locked; both unlocked stays
                        // unlocked.
                        communityCategoryEntity.setLocked(parentCategory.isLocked() || communityCategoryEntity.isLocked());
                        this.onSuccess.invoke(communityCategoryEntity);
                    }
                }
                return Unit.a;
            }
        }
        // Also reached when departmentId is null or StringChecks.T0 holds and there is no parent id.
        this.onSuccess.invoke(communityCategoryEntity);
        return Unit.a;
    }
}
