package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.io.File;
import java.util.HashMap;

/**
 * Uploads a file for a ticket; the portal's answer (the upload's id) goes to the upload callback.
 */
public final class AttachmentUploadRequest extends UploadAttachmentRequest {

    public AttachmentUploadRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.UploadAttachmentCallback uploadCallback, File file) {
        super(repository, params, uploadCallback, file);
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null || requestBody == null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.uploadAttachment(requestBody, optionsMap, appendUrl).enqueue(new AttachmentUploadResponseHandler(this));
    }
}
