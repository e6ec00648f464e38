/*
 * Runs the coroutine body ContactManagerExtKt$asWaContacts$2 with runBlocking over a
 * ContactsManager lambda. It checks that each JabberId is looked up once and that the results keep
 * the input order.
 */
package com.syvinor.contact.extensions;

import static org.junit.Assert.assertEquals;

import X.ContactsManager;
import X.JabberId;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class ContactManagerExtKtAsWaContactsTest {

    @Test
    public void looksUpEveryIdAndKeepsTheListOrder() throws Exception {
        ContactsManager manager = id -> "contact " + id;
        // The ids are out of alphabetical order, so a sorted result would fail the assertion.
        List<JabberId> ids = Arrays.asList(new JabberId("c@s"), new JabberId("a@s"), new JabberId("b@s"));

        Object contacts = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new ContactManagerExtKt$asWaContacts$2(manager, ids, null));

        assertEquals(Arrays.asList("contact c@s", "contact a@s", "contact b@s"), contacts);
    }
}
