package com.zoho.desk.asap.asap_tickets.repositorys;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

/**
 * Gson's type for a downloaded ticket as its entity.
 */
public final class TicketsAPIRepo$getTicketDetails$1$onTicketDetailsCallback$ticketEntity$1 extends TypeToken<TicketEntity> {
}
