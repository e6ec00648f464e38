/*
 * Defers a call to AddEditTopicBinder.checkForTagRemoval. The tag and the two callbacks sit in
 * ObjectHolder references and are read only when invoke runs. Values stored into those holders
 * after construction are therefore the ones the binder receives.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.ObjectHolder;
import unnamed.Unit;

/**
 * Runs the binder's tag removal check with the referenced tag and callbacks.
 */
public final class TagRemovalAction extends Lambda implements Function0 {
    public final AddEditTopicBinder binder;
    public final ObjectHolder tagRef;
    public final ObjectHolder addCallbackRef;
    public final ObjectHolder removeCallbackRef;

    public TagRemovalAction(AddEditTopicBinder binder, ObjectHolder tagRef, ObjectHolder addCallbackRef, ObjectHolder removeCallbackRef) {
        super(0);
        this.binder = binder;
        this.tagRef = tagRef;
        this.addCallbackRef = addCallbackRef;
        this.removeCallbackRef = removeCallbackRef;
    }

    @Override
    public final Object invoke() {
        AddEditTopicBinder addEditTopicBinder = this.binder;
        // The casts expect the holders to contain a String and two Function1 values; a holder of
        // another type throws ClassCastException here.
        String tag = (String) this.tagRef.element;
        Function1 function1 = (Function1) this.addCallbackRef.element;
        Function1 function12 = (Function1) this.removeCallbackRef.element;
        addEditTopicBinder.checkForTagRemoval(tag, function1, function12);
        return Unit.INSTANCE;
    }
}
