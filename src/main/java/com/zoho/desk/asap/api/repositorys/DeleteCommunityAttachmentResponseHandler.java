/*
 * Reports a community attachment deletion to the request's deleteCallback. An error goes to
 * onException, and success is signalled through onAttachmentDeleted.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;

public final class DeleteCommunityAttachmentResponseHandler extends LocalDataCallback {
    public final DeleteCommunityAttachmentRequest deleteRequest;

    public DeleteCommunityAttachmentResponseHandler(DeleteCommunityAttachmentRequest deleteRequest) {
        this.deleteRequest = deleteRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        deleteRequest.deleteCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        deleteRequest.deleteCallback.onAttachmentDeleted();
    }

}
