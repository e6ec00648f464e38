/*
 * Reacts to edited topic content. When ut3.i returns false for the binder's currentContent and the
 * new string, it passes the new string to the binder's isValidContent; otherwise it does nothing.
 * A null value fails the getClass check.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ut3;

public final class ContentChangeLambda extends Lambda implements Function1 {
    public final AddEditTopicBinder binder;

    public ContentChangeLambda(AddEditTopicBinder addEditTopicBinder) {
        super(1);
        this.binder = addEditTopicBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        String content = (String) obj;
        content.getClass();
        AddEditTopicBinder addEditTopicBinder = this.binder;
        if (!ut3.i(addEditTopicBinder.currentContent, content)) {
            addEditTopicBinder.isValidContent(content);
        }
        return Unit.a;
    }
}
