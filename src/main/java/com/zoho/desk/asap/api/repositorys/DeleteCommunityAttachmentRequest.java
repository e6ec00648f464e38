/*
 * Deletes a community attachment by id after the shared request setup, and enqueues the call with
 * a DeleteCommunityAttachmentResponseHandler that reports back through this request. viewCallback
 * goes to APIRequest, while deleteCallback is kept here for the handler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface;

import java.util.HashMap;

public final class DeleteCommunityAttachmentRequest extends APIRequest {
    public final String attachmentId;
    public final ZDPortalCallback.AttachmentDeleteCallback deleteCallback;

    public DeleteCommunityAttachmentRequest(CommunityAPIRepository communityAPIRepository, HashMap<String, String> params, ZDPortalCallback.AttachmentDeleteCallback viewCallback, String attachmentId, ZDPortalCallback.AttachmentDeleteCallback deleteCallback) {
        super(communityAPIRepository, params, viewCallback);
        this.attachmentId = attachmentId;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A preset exception, for example the 403 or the no-network error set by
        // DeskBaseAPIRepository, prevents the delete call.
        if(this.exception != null) {
            return;
        }

        ZohoDeskNetworkInterface networkInterface = DeskBaseAPIRepository.networkInterface;
        HashMap<String, String> optionsMap = this.optionsMap;
        String appendUrl = this.appendUrl;

        // attachmentId is sent as given, and null or empty ids are not checked here.
        networkInterface.deleteCommunityAttachment(attachmentId, optionsMap, appendUrl).enqueue(new DeleteCommunityAttachmentResponseHandler(this));
    }
}
