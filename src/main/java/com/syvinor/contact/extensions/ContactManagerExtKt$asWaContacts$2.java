/*
 * For a list of JabberIds, starts one async contact lookup per id in the receiver coroutine scope,
 * then awaits all of them and returns their combined results. create stores that scope in L$0, and
 * invokeSuspend reads it at state 0. label records the single suspension point at awaitAll: state
 * 0 launches the lookups, and state 1 resumes with awaitAll's outcome.
 */
package com.syvinor.contact.extensions;

import X.AsyncStart;
import X.AwaitAll;
import X.CollectionUtils;
import X.Casts;
import kotlin.coroutines.Continuation;
import X.ContinuationImpl;
import X.ContactsManager;
import X.CoroutineContextHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import X.Deferreds;
import X.CoroutineErrors;
import X.IteratorUtils;
import X.JabberId;
import kotlin.ResultKt;
import X.SuspendFunction2;
import kotlin.Unit;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public final class ContactManagerExtKt$asWaContacts$2 extends ContinuationImpl implements SuspendFunction2 {
	/**
	 * The CoroutineScope receiver, set by create and cast back in state 0 to launch each lookup.
	 */
	public Object L$0;
	public int label;
	public final List $this_asWaContacts;
	public final ContactsManager $contactManager;

	public ContactManagerExtKt$asWaContacts$2(ContactsManager contactsManager, List list, Continuation continuation) {
		super(2, continuation);
		this.$this_asWaContacts = list;
		this.$contactManager = contactsManager;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ContactManagerExtKt$asWaContacts$2 waContactsCollector = new ContactManagerExtKt$asWaContacts$2(this.$contactManager, this.$this_asWaContacts, continuation);
		// The scope has to be stored before invokeSuspend runs, because state 0 casts L$0 to
		// CoroutineScope.
		waContactsCollector.L$0 = obj;
		return waContactsCollector;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		return ((ContactManagerExtKt$asWaContacts$2) Casts.createCoroutine(obj2, obj, this)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		int state = this.label;
		if (state == 0) {
			ResultKt.throwOnFailure(result);
			CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
			List list = this.$this_asWaContacts;
			ContactsManager contactsManager = this.$contactManager;
			AbstractCollection destination = CollectionUtils.copyOf(list);
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				JabberId id = IteratorUtils.nextJabberId(iterator);
				// Each lookup runs as its own async child of the scope with default start, and its
				// Deferred is added in list order. For ids [a, b], two lookup lambdas are created,
				// one per id.
				destination.add(Deferreds.async(
						AsyncStart.DEFAULT, CoroutineContextHolder.INSTANCE,
						new ContactManagerExtKt$asWaContacts$2$1$1(contactsManager, id, null),
						coroutineScope));
			}
			// Set before awaitAll so that, if it suspends, the resumed call enters the state 1
			// branch instead of relaunching the lookups.
			this.label = 1;
			result = AwaitAll.awaitAll(destination, this);
			// Returning the marker hands control back to the caller; the coroutine machinery later
			// calls invokeSuspend again with awaitAll's outcome.
			if (result == suspended) {
				return suspended;
			}
		} else if (state == 1) {
			// On resume, result holds awaitAll's outcome, and a failed lookup is rethrown here.
			ResultKt.throwOnFailure(result);
		} else {
			throw CoroutineErrors.illegalState();
		}
		// Either awaitAll's value when it finished without suspending, or the value passed in on
		// resumption.
		return result;
	}
}
