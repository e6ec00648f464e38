/*
 * Publishes a pair on the fragment's event holder subject for its current subscribers; when the
 * holder or its subject is missing, the pair is dropped.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.sdk.ui.viewmodel.FragmentEventHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.subjects.PublishSubject;
import unnamed.SelectionResult;
import unnamed.Unit;

public final class EventSubjectEmitter extends Lambda implements Function1 {
    public final BaseFragment fragment;

    public EventSubjectEmitter(BaseFragment baseFragment) {
        super(1);
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectionResult selectionResult = (SelectionResult) o;
        FragmentEventHolder eventHolder = this.fragment.eventHolder;
        if (eventHolder != null) {
            PublishSubject subject = eventHolder.subject;
            if (subject != null) {
                // A PublishSubject delivers only to observers subscribed at this moment, so a pair
                // sent before anyone subscribes is not replayed later.
                subject.onNext(selectionResult);
            }
        }
        return Unit.INSTANCE;
    }
}
