/*
 * Handles a press on a blocked contact in the favourites picker. It loads the contact's display
 * name through withContext, then shows an unblock dialog whose message includes that name. The
 * dialog's callback holds the picker, its block manager and the contact's user JID. The body is a
 * two-state machine: state 0 starts the name lookup and state 1 resumes with its result, and both
 * fall through to the dialog code.
 */
package com.lanvedor.calling.favorite;

import X.BlockManager;
import X.ContactHelper;
import X.ContactInfo;
import X.Continuation;
import X.CoroutineContexts;
import X.CoroutineDispatcher;
import X.CoroutineErrors;
import X.CoroutineSingletons;
import X.DialogHelper;
import X.Function2;
import X.ResourceHelper;
import X.ResultKt;
import X.RuntimeHelper;
import X.SuspendLambda;
import X.SuspendLambdas;
import X.UnblockCallback;
import X.Unit;

import com.syvinor.R;
import com.syvinor.blocklist.UnblockDialogFragment;
import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;

public final class FavoritePicker$onBlockedItemPressed$1 extends SuspendLambda implements Function2 {
    public int label;
    public final FavoritePicker this$0;
    public final ContactInfo $contact;

    public FavoritePicker$onBlockedItemPressed$1(FavoritePicker picker, ContactInfo contactInfo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = picker;
        this.$contact = contactInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FavoritePicker picker = this.this$0;
        ContactInfo contactInfo = this.$contact;
        return new FavoritePicker$onBlockedItemPressed$1(picker, contactInfo, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FavoritePicker$onBlockedItemPressed$1) SuspendLambdas.create(obj2, obj, this)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CoroutineDispatcher coroutineDispatcher = this.this$0.ioDispatcher;
                if (coroutineDispatcher == null) {
                    // The dispatcher is set only by injection. Reaching this point before
                    // injection fails with the property's name instead of dispatching to null.
                    throw RuntimeHelper.uninitializedProperty("ioDispatcher");
                }
                ContactInfo contactInfo = this.$contact;
                FavoritePicker$onBlockedItemPressed$1$name$1 nameLambda = new FavoritePicker$onBlockedItemPressed$1$name$1(this.this$0, contactInfo, null);
                // The label is advanced before withContext so that, if it suspends, the next
                // invokeSuspend call lands in case 1 with the name as obj.
                this.label = 1;
                // Display name is loaded on the IO dispatcher
                obj = CoroutineContexts.withContext(this, coroutineDispatcher, nameLambda);
                if (obj == suspendCoroutine) {
                    return suspendCoroutine;
                }
                break;
            case 1:
                // Resumed with the name. A failed lookup is rethrown here and no dialog is shown.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw CoroutineErrors.illegalState();
        }
        // Whichever path was taken, obj now holds the loaded name.
        String message = ResourceHelper.getFormattedString(this.this$0, obj, new Object[1], 0, R.string.APKTOOL_DUMMYVAL_0x7f1223fa);
        BlockManager blockManager = this.this$0.blockManager;
        // The contact's JID is requested as a UserJid for the unblock callback.
        Jid jid = ContactHelper.getJid(this.$contact, UserJid.class);
        DialogHelper.showDialog(UnblockDialogFragment.newInstance(new UnblockCallback(this.this$0, blockManager, jid, 0), message, R.string.APKTOOL_DUMMYVAL_0x7f12035c, false), this.this$0);
        return Unit.INSTANCE;
    }
}
