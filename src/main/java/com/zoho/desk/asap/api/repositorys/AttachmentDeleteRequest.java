/*
 * Deletes a ticket attachment by its id. APIRequest.run builds the options, then deleteAttachment
 * is enqueued with an AttachmentDeleteResponseHandler that holds this request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AttachmentDeleteRequest extends APIRequest {
    public final String attachmentId;
    public final ZDPortalCallback.AttachmentDeleteCallback deleteCallback;

    public AttachmentDeleteRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.AttachmentDeleteCallback viewCallback, String attachmentId, ZDPortalCallback.AttachmentDeleteCallback deleteCallback) {
        super(repository, params, viewCallback);
        this.attachmentId = attachmentId;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Stops after a preset exception, which super.run has already sent to the view callback.
        if (this.exception != null) {
            return;
        }

        // Only the attachment id, the merged options and appendUrl are sent; the call needs no
        // body.
        DeskBaseAPIRepository.networkInterface.deleteAttachment(attachmentId, optionsMap, appendUrl).enqueue(new AttachmentDeleteResponseHandler(this));
    }
}
