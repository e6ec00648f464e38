/*
 * Applies a fetched ticket template to the add/edit form. The binder turns the template JSON into
 * a prefill list, the template id is saved as prevTempId, the values are prefilled, and finally
 * the loader is hidden.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class TemplatePrefillCallback extends Lambda implements Function1 {
    public final AddEditTicketBinder binder;
    public final String templateId;

    public TemplatePrefillCallback(AddEditTicketBinder addEditTicketBinder, String str) {
        super(1);
        this.binder = addEditTicketBinder;
        this.templateId = str;
    }

    @Override
    public Object invoke(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        ArrayList arrayList = new ArrayList();
        ArrayList preFillList = this.binder.getPreFillTicketFiledsListForTemplate(jsonObject, arrayList);
        // prevTempId is set before preFillValues runs, so it already names this template while the
        // form is being prefilled.
        this.binder.prevTempId = this.templateId;
        this.binder.preFillValues(preFillList, true);
        this.binder.hideLoader();
        return Unit.INSTANCE;
    }
}
