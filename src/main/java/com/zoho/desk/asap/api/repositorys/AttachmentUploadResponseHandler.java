/*
 * Adapts the result of an attachment upload to the request's upload callback. Errors pass through
 * unchanged, and a success is cast to ASAPAttachmentUploadResponse.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;

public final class AttachmentUploadResponseHandler extends LocalDataCallback {
    public final AttachmentUploadRequest uploadRequest;

    public AttachmentUploadResponseHandler(AttachmentUploadRequest uploadRequest) {
        this.uploadRequest = uploadRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        uploadRequest.uploadCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // A response of another type fails the cast with ClassCastException instead of reaching
        // onAttachmentUploaded.
        uploadRequest.uploadCallback.onAttachmentUploaded((ASAPAttachmentUploadResponse) localResponse);
    }

}
