/*
 * Removes one draft from the drafts list binder. It marks the list for refresh and drops the draft
 * from both the selection and the displayed rows. It then pulls the page offset back by one,
 * updates the repository's stored drafts with the draft's topic, and leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class DraftDeleteAction extends Lambda implements Function0 {
    public final ZPlatformContentPatternData draft;
    public final ASAPDispatcherGroup group;
    public final TopicDraftsListBinder binder;

    public DraftDeleteAction(TopicDraftsListBinder binder, ZPlatformContentPatternData zPlatformContentPatternData, ASAPDispatcherGroup asapDispatcherGroup) {
        super(0);
        this.binder = binder;
        this.draft = zPlatformContentPatternData;
        this.group = asapDispatcherGroup;
    }

    @Override
    public final Object invoke() {
        this.binder.setNeedRefresh(true);
        this.binder.selectedDrafts.remove(this.draft);
        this.binder.getCurrentListData().remove(this.draft);
        // The offset is kept in step with the one row just removed.
        this.binder.setFromIdx(this.binder.getFromIdx() - 1);
        CommunityAPIRepo communityAPIRepo = this.binder.communityRepository;
        Object data = this.draft.getData();
        // The row's data must be a non-null CommunityTopic, or this line throws.
        data.getClass();
        communityAPIRepo.updateDrafts((CommunityTopic) data, true, false);
        this.group.leave();
        return Unit.a;
    }
}
