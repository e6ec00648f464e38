/*
 * Fetches the resolution of one ticket by id after the base setup in super.run(), and sends the
 * reply to a TicketResolutionResponseHandler built from this request, which holds
 * resolutionCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface;

import java.util.HashMap;

public final class TicketResolutionRequest extends APIRequest {
    public final String ticketId;
    public final ZDPortalCallback.TicketResolutionCallback resolutionCallback;


    public TicketResolutionRequest(TicketAPIRepository ticketPortalAPIRepository, HashMap<String, String> params, ZDPortalCallback.TicketResolutionCallback viewCallback, String ticketId, ZDPortalCallback.TicketResolutionCallback resolutionCallback) {
        super(ticketPortalAPIRepository, params, viewCallback);
        this.ticketId = ticketId;
        this.resolutionCallback = resolutionCallback;
    }

    @Override
    public final void run() {
        super.run();

        // A preset exception, for example the 403 that DeskBaseAPIRepository sets for a signed-out
        // user on an authenticated send, skips the call.
        if(this.exception != null) {
            return;
        }
        ZohoDeskNetworkInterface networkInterface = DeskBaseAPIRepository.networkInterface;
        HashMap<String, String> optionsMap = this.optionsMap;
        String appendUrl = this.appendUrl;

        // ticketId is passed as given, with no null or empty check.
        networkInterface.getTicketResolution(ticketId, optionsMap, appendUrl).enqueue(new TicketResolutionResponseHandler(this));
    }
}
