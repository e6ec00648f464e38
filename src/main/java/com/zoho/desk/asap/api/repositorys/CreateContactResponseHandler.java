/*
 * Routes the outcome of a create-contact call to the request's contactCallback. Errors go to
 * onException, and a success value is cast to ASAPContact and passed to onContactDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPContact;

public final class CreateContactResponseHandler extends LocalDataCallback {
    public final CreateContactRequest createContactRequest;

    public CreateContactResponseHandler(CreateContactRequest createContactRequest) {
        this.createContactRequest = createContactRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        createContactRequest.contactCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast throws ClassCastException if the delivered value is not an ASAPContact.
        createContactRequest.contactCallback.onContactDownloaded((ASAPContact) localResponse);
    }

}
