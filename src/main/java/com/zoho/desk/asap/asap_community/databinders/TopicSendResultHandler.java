/*
 * Runs as the one-argument callback the topic editor gets with the send outcome. It ends the
 * binder's loading state and redraws the top navigation bar, and only an outcome of 0 picks one of
 * four failure texts through the binder for a toast.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Told how sending the topic ended (1 sent, 0 failed): the editor stops loading, and a failure is
 * told in a toast.
 */
public final class TopicSendResultHandler extends Lambda implements Function1 {
    public final AddEditTopicBinder binder;

    public TopicSendResultHandler(AddEditTopicBinder binder) {
        // Kotlin's Lambda is told its arity, here one argument, to match Function1.
        super(1);
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object result) {
        // These two steps run before the UI handler check, so they happen whether or not a handler
        // is set.
        binder.hideLoader();
        binder.setIsdataloading(false);
        ZPlatformOnUIHandler uiHandler = binder.getUiHandler();
        if (uiHandler != null) {
            // The bar is redrawn on success as well as on failure.
            uiHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
            // The outcome must be a Number or the cast throws; any value other than 0 shows no
            // toast.
            if (((Number) result).intValue() == 0) {
                // The binder's getToastMessage chooses among the draft-added, topic-added,
                // draft-updated and topic-updated failure texts.
                uiHandler.showToast(binder.getToastMessage(com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_draft_added_failed, R.string.DeskPortal_Toastmsg_topic_added_failure,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_draft_updated_failed, R.string.DeskPortal_Toastmsg_topic_update_failure));
            }
        }
        // Kotlin's Unit is returned because the Function1 result carries nothing.
        return Unit.INSTANCE;
    }
}
