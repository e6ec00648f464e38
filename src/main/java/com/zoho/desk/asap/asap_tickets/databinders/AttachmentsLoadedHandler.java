package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

/**
 * Hands a ticket's attachments to its properties screen, then leaves the group the screen waits
 * on.
 */
public final class AttachmentsLoadedHandler extends Lambda implements Function1 {
    public final TicketPropertiesBinder binder;
    public final ASAPDispatcherGroup group;

    public AttachmentsLoadedHandler(TicketPropertiesBinder binder, ASAPDispatcherGroup group) {
        super(1);
        this.binder = binder;
        this.group = group;
    }

    @Override
    public final Object invoke(Object o) {
        binder.setAttachments((List) o);
        group.leave();
        return Unit.INSTANCE;
    }
}
