/*
 * Failure handler for saving a topic or a draft on the add/edit screen. It sets the binder's
 * server error message and shows the error toast. It then hides the loader and clears the loading
 * and save-as-draft flags. Last, it re-renders the top navigation bar when a UI handler is
 * present.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveDraftFailureLambda extends Lambda implements Function1 {
    public final AddEditTopicBinder binder;

    public SaveDraftFailureLambda(AddEditTopicBinder addEditTopicBinder) {
        super(1);
        this.binder = addEditTopicBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        ZDPortalException zDPortalException = (ZDPortalException) obj;
        AddEditTopicBinder addEditTopicBinder = this.binder;
        // getToastMessage receives four candidates: draft-added and draft-updated failures from
        // the common module, and topic-added and topic-update failures from the community module.
        addEditTopicBinder.setServerErrorMsg(addEditTopicBinder.getToastMessage(R.string.DeskPortal_Toastmsg_draft_added_failed, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Toastmsg_topic_added_failure, R.string.DeskPortal_Toastmsg_draft_updated_failed, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Toastmsg_topic_update_failure));
        addEditTopicBinder.handleErrorToast(zDPortalException);
        addEditTopicBinder.hideLoader();
        addEditTopicBinder.setIsdataloading(false);
        addEditTopicBinder.setSaveAsDraft(false);
        ZPlatformOnUIHandler uiHandler = addEditTopicBinder.getUiHandler();
        if (uiHandler != null) {
            // Only the top navigation bar segment is redrawn, and only after the flags above have
            // been reset.
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
        }
        return Unit.a;
    }
}
