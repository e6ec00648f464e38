/*
 * Reports the outcome of an attachment delete to the delete callback of its
 * AttachmentDeleteRequest, and forwards errors unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;

public final class AttachmentDeleteResponseHandler extends LocalDataCallback {
    public final AttachmentDeleteRequest attachmentDeleteRequest;

    public AttachmentDeleteResponseHandler(AttachmentDeleteRequest attachmentDeleteRequest) {
        this.attachmentDeleteRequest = attachmentDeleteRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        attachmentDeleteRequest.deleteCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The response object is ignored, so success is signalled by the call alone and carries no
        // data.
        attachmentDeleteRequest.deleteCallback.onAttachmentDeleted();
    }

}
