/*
 * Coroutine body that sends a one-row "searching" placeholder list to the callback for a list
 * binder. invoke builds a new instance through create and runs invokeSuspend right away, and the
 * body never suspends. The binder's isSearchingShown flag gates the row, so later runs send
 * nothing until ClearListDataOnError resets the flag.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.R;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.Continuation;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.CollectionUtils2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class SearchingPlaceholderCoroutine extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final ListBinder listBinder;

    public SearchingPlaceholderCoroutine(ListBinder listBinder, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.listBinder = listBinder;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchingPlaceholderCoroutine(this.listBinder, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchingPlaceholderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure. The Unit passed in from invoke goes
        // straight through.
        ResultKt.throwOnFailure(obj);
        // Show the "searching" placeholder only once
        if (!this.listBinder.isSearchingShown) {
            ZPlatformContentPatternData[] rows = new ZPlatformContentPatternData[1];
            // The single row uses the binder's searchingHolderId, the localized "searching" label,
            // and the "SearchingHolder" pattern.
            rows[0] = new ZPlatformContentPatternData(this.listBinder.searchingHolderId, this.listBinder.getDeskCommonUtil().getString(this.listBinder.getContext(), R.string.DeskPortal_Label_searching), "SearchingHolder", null, 8, null);
            this.callback.invoke(CollectionUtils2.arrayListOf(rows));
            // The flag is set only after the callback has received the row.
            this.listBinder.isSearchingShown = true;
        }
        return Unit.INSTANCE;
    }
}
