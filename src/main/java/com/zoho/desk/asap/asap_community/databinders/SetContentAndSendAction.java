/*
 * Takes the result string and saves it as the add/edit binder's currentContent. It then calls
 * triggerSendApi with the content captured at construction and the success and failure callbacks.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class SetContentAndSendAction extends Lambda implements Function1 {
    public final AddEditTopicBinder addEditTopicBinder;
    public final String content;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public SetContentAndSendAction(AddEditTopicBinder binder, String str, Function1 onSuccess, Function1 onFailure) {
        super(1);
        this.addEditTopicBinder = binder;
        this.content = str;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object p1) {
        String result = (String) p1;
        // Assigning first means currentContent already holds the new result when triggerSendApi
        // runs.
        this.addEditTopicBinder.currentContent = result;
        this.addEditTopicBinder.triggerSendApi(this.content, this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }
}
