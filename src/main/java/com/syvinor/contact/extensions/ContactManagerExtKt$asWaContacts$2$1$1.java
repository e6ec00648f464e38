/*
 * Looks up the contact for one JabberId as a suspend lambda with a receiver and one argument.
 * create binds a copy of the captured manager and id to a new continuation, and invokeSuspend runs
 * it. At state 0 it rethrows any failure passed in, then returns getWaContact's value straight
 * away.
 */
package com.syvinor.contact.extensions;

import X.Casts;
import X.ContactsManager;
import kotlin.coroutines.Continuation;
import X.ContinuationImpl;
import X.CoroutineErrors;
import X.JabberId;
import kotlin.ResultKt;
import X.SuspendFunction2;
import kotlin.Unit;
public final class ContactManagerExtKt$asWaContacts$2$1$1 extends ContinuationImpl implements SuspendFunction2 {
	public int label;
	public final ContactsManager $contactManager;
	public final JabberId $it;

	public ContactManagerExtKt$asWaContacts$2$1$1(ContactsManager contactsManager, JabberId id, Continuation continuation) {
		super(2, continuation);
		this.$contactManager = contactsManager;
		this.$it = id;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// The incoming receiver obj is ignored because the body needs only the captured manager
		// and id.
		return new ContactManagerExtKt$asWaContacts$2$1$1(this.$contactManager, this.$it, continuation);
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		return ((ContactManagerExtKt$asWaContacts$2$1$1) Casts.createCoroutine(obj2, obj, this)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Nothing here sets label, so 0 is the only state this body accepts; any other value ends
		// in the illegal-state error.
		if (this.label == 0) {
			ResultKt.throwOnFailure(obj);
			return this.$contactManager.getWaContact(this.$it);
		}
		throw CoroutineErrors.illegalState();
	}
}
