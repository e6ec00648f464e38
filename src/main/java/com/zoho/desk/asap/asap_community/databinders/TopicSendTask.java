/*
 * Deferred send of a topic: it captures the binder, the payload string and both callbacks, and on
 * invoke passes them to the binder's triggerSendApi. This lets the send be passed around as a
 * no-argument action and run later.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class TopicSendTask extends Lambda implements Function0 {
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final AddEditTopicBinder binder;
    public final String payload;

    public TopicSendTask(AddEditTopicBinder addEditTopicBinder, String str, Function1 function1, Function1 function1Var) {
        super(0);
        this.binder = addEditTopicBinder;
        this.payload = str;
        this.onSuccess = function1;
        this.onFailure = function1Var;
    }

    @Override
    public final Object invoke() {
        this.binder.triggerSendApi(this.payload, this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }
}
