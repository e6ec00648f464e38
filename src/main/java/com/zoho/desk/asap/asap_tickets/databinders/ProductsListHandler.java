/*
 * Two-argument callback that appends a received list of products to the add/edit binder's
 * productsList and then leaves the dispatcher group; the second argument is never read.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import unnamed.Unit;

public final class ProductsListHandler extends Lambda implements Function2 {
    public final AddEditTicketBinder binder;
    public final ASAPDispatcherGroup group;

    public ProductsListHandler(AddEditTicketBinder addEditTicketBinder, ASAPDispatcherGroup group) {
        super(2);
        this.binder = addEditTicketBinder;
        this.group = group;
    }

    @Override
    public final Object invoke(Object products, Object ignored) {
        // Any argument that is not an ArrayList makes this cast throw ClassCastException, and then
        // leave() is not reached.
        ArrayList list = (ArrayList) products;
        this.binder.productsList.addAll(list);
        this.group.leave();
        return Unit.a;
    }
}
