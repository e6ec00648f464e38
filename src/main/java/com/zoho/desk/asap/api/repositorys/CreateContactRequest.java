/*
 * Creates a contact. After the base request's run leaves no exception, contactData is posted
 * through createContact with the prepared options and URL suffix. The reply goes to a
 * CreateContactResponseHandler, which calls contactCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CreateContactRequest extends APIRequest {
    /**
     * Sent as the request body just as given, and this class does not check its contents.
     */
    public final JsonObject contactData;
    public final ZDPortalCallback.ASAPContactCallback contactCallback;

    public CreateContactRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ASAPContactCallback viewCallback, JsonObject contactData, ZDPortalCallback.ASAPContactCallback contactCallback) {
        super(repository, params, viewCallback);
        this.contactData = contactData;
        this.contactCallback = contactCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A non-null exception after super.run means preparation failed, so no call is sent.
        if (this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.createContact(contactData, optionsMap, appendUrl).enqueue(new CreateContactResponseHandler(this));
    }
}
