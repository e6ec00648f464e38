/*
 * Returns a contact's display name from the picker's contact repository as a coroutine body. The
 * blocked-item handler runs it through withContext and puts the returned string into its unblock
 * prompt.
 */
package com.lanvedor.calling.favorite;

import X.ContactInfo;
import X.Continuation;
import X.CoroutineErrors;
import X.Function2;
import X.ResultKt;
import X.SuspendLambda;
import X.SuspendLambdas;
import X.Unit;

public final class FavoritePicker$onBlockedItemPressed$1$name$1 extends SuspendLambda implements Function2 {
    public int label;
    public final FavoritePicker this$0;
    public final ContactInfo $contact;

    public FavoritePicker$onBlockedItemPressed$1$name$1(FavoritePicker picker, ContactInfo contactInfo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = picker;
        this.$contact = contactInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FavoritePicker picker = this.this$0;
        ContactInfo contactInfo = this.$contact;
        return new FavoritePicker$onBlockedItemPressed$1$name$1(picker, contactInfo, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Gets an instance bound to the continuation passed second, then runs it with Unit as the
        // input result.
        return ((FavoritePicker$onBlockedItemPressed$1$name$1) SuspendLambdas.create(obj2, obj, this)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Label 0 is the only valid entry state. The body has no suspension point, so any other
        // label means the instance was reused.
        if (this.label != 0) {
            throw CoroutineErrors.illegalState();
        }
        ResultKt.throwOnFailure(obj);
        return this.this$0.contactRepository.getDisplayName(this.$contact);
    }
}
