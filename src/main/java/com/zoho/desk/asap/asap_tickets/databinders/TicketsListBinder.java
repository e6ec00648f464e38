/*
 * Lists the signed-in user's tickets page by page. getZPlatformListData starts either a search or
 * a filtered fetch from fromIdx. Pages arrive at renderTicketData, which adds them to the current
 * list and moves fromIdx on; failures arrive at checkDataAndInvokeOnFail. Filters change through
 * the filter screen: doPerform sends the current filter there, and onResultData takes the picked
 * one and refreshes. A tapped row is kept in selectedTicket so that getBundle can pass its id and
 * number to the details screen.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The signed-in user's tickets, 20 at a time, under a status, type, department ("101" for all) and
 * account filter; a search lists the matching tickets instead. A row opens the ticket.
 */
public class TicketsListBinder extends ZDPortalListBinder {

    public final TicketsAPIRepo apiRepository;
    /**
     * True from the moment a fetch starts until its page is rendered or its failure is handled.
     */
    public boolean isTicketFetchInProgress;
    /**
     * Cleared at the start of each fetch and set only when that fetch fails.
     */
    public ZDPortalException currentException;
    public String ticketStatus;
    public String ticketType;
    public String departmentId = "101";
    public String accountId;
    /**
     * Set on a row tap, just before getBundle reads it for the details screen.
     */
    public TicketEntity selectedTicket;

    public TicketsListBinder(Context context) {
        super(context, "Tickets");
        this.apiRepository = new TicketsAPIRepo(context);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        super.initialize(bundle, onSuccess, onFail, uiHandler, navigationHandler);
        if (bundle != null) {
            ticketStatus = bundle.getString("ticketStatus", ticketStatus);
            ticketType = bundle.getString("ticketType", ticketType);
            departmentId = bundle.getString("departmentId", departmentId);
            accountId = bundle.getString("accountId", accountId);
        }
        onSuccess.invoke();
    }

    @Override
    public void getZPlatformListData(Function1 onListSuccess, Function1 onFail, String searchString, boolean isLoadMore) {
        // A fresh load starts again at index 1; a load-more keeps the index left by the previous
        // page.
        if (!isLoadMore) {
            setFromIdx(1);
        }
        setSearchString(searchString);
        currentException = null;
        isTicketFetchInProgress = true;
        Function1 onResult = onListSuccess::invoke;
        // A blank or whitespace-only search string counts as no search. The search call takes no
        // status, type, department or account, so the filter does not narrow a search.
        if (searchString != null && !searchString.trim().isEmpty()) {
            apiRepository.searchTickets(searchString, getFromIdx(), new TicketsListSearchHandler(this, onResult), new TicketsListFailureHandler(this, onFail::invoke));
        } else {
            // The failure path runs through TicketsListFailureCallback into
            // checkDataAndInvokeOnFail.
            apiRepository.getTicketsList(getFromIdx(), ticketStatus, ticketType, departmentId, accountId,
                    new TicketFetchStateListener(this, new TicketsFetchedAction(this, onResult, isLoadMore)),
                    new TicketsListErrorCallback(this, new TicketsListFailureCallback(this, onFail)));
        }
    }

    /**
     * Shows a page of tickets: a first page replaces the rows, a next page is added after them.
     */
    public void renderTicketData(Function1 onResult, List list, boolean isLoadMoreAvailable, boolean isLoadingMore) {
        isTicketFetchInProgress = false;
        // A load-more keeps the rows shown; a first page drops them before adding the new ones.
        if (!isLoadingMore) {
            getCurrentListData().clear();
        }
        ArrayList<ZPlatformContentPatternData> rows = new ArrayList<>();
        for (Object item : list) {
            TicketEntity ticket = (TicketEntity) item;
            // Tickets without an id are dropped, since the id is the row's key.
            if (ticket.getTicketId() != null) {
                rows.add(new ZPlatformContentPatternData(ticket.getTicketId(), ticket, null, null));
            }
        }
        this.isLoadMoreAvailable = isLoadMoreAvailable;
        if (isLoadMoreAvailable) {
            // The next page starts 20 further on: for example, after a first page fetched from 1,
            // the next load-more fetches from 21. When no more are available, the index stays put.
            setFromIdx(getFromIdx() + 20);
        }
        getCurrentListData().addAll(rows);
        // Whether the list has data is judged on the whole list, but onResult gets only this
        // page's rows.
        setListHasData(!getCurrentListData().isEmpty());
        onResult.invoke(rows);
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        if (uiHandler != null) {
            uiHandler.enableLoadMore(isLoadMoreAvailable);
        }
    }

    /**
     * A failed first page empties the list, so the screen shows the failure; a failed next page
     * keeps the rows shown.
     */
    @Override
    public void checkDataAndInvokeOnFail(Function1 onFail, ZDPortalException exception) {
        isTicketFetchInProgress = false;
        currentException = exception;
        // fromIdx is still 1 only while no page with more after it has arrived, so a failed first
        // page empties the list. For example, a failure fetching from 21 leaves the first 20 rows
        // shown.
        if (getFromIdx() == 1) {
            getCurrentListData().clear();
            setListHasData(false);
        }
        handleListError(onFail, exception);
    }

    @Override
    public ArrayList<ZPlatformViewData> bindListItem(ZPlatformContentPatternData data, ArrayList<ZPlatformViewData> items) {
        TicketEntity ticket = (TicketEntity) data.getData();
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpListItemTitle")) {
                item.setData(ticket.getSubject(), null);
            } else if (item.getKey().equals("zpListItemDescription")) {
                // For example, ticket number 104 with status Open shows "#104 · Open".
                item.setData("#" + ticket.getTicketnumber() + " · " + ticket.getStatus(), null);
            }
        }
        return items;
    }

    @Override
    public void onTextChange(String optionId, String viewKey, String text) {
        ZPlatformOnListUIHandler uiHandler = getUiHandler();
        // Only the search field's text starts a search; other fields' changes are ignored.
        if (viewKey.equals("zpSearchField") && uiHandler != null) {
            uiHandler.search(text);
        }
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        // The base class handles the action first; then the filter button and row taps are handled
        // here.
        super.doPerform(action, data);
        if (action.equals("zpFilter") && getNavHandler() != null) {
            Bundle filter = new Bundle();
            filter.putString("departmentId", departmentId);
            filter.putString("accountId", accountId);
            // A null ticket type is sent as "1101", the value onResultData turns back into null.
            filter.putString("ticketType", ticketType == null ? "1101" : ticketType);
            getNavHandler().startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketFilterScreen").passData(filter).build());
        } else if (action.equals("onListItemClick") && data != null && data.getData() instanceof TicketEntity) {
            // Stored before navigating, because getBundle reads selectedTicket to fill the details
            // screen's bundle.
            selectedTicket = (TicketEntity) data.getData();
            ZPlatformOnNavigationHandler navHandler = getNavHandler();
            if (navHandler != null) {
                navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey("ticketDetailsScreen")
                        .passData(getBundle("ticketDetailsScreen")).build());
            }
        }
    }

    /**
     * The filter picked on the filter screen lists the tickets again under it; "1101", the
     * user's own tickets, is the list without a ticket type.
     */
    @Override
    public void onResultData(String requestKey, Bundle data) {
        if ("ticketsFilter".equals(requestKey) && data != null) {
            // A result without a department falls back to "101", and one without an account clears
            // it. The status filter is not changed here.
            departmentId = data.getString("departmentId", "101");
            accountId = data.getString("accountId");
            String type = data.getString("ticketType");
            ticketType = "1101".equals(type) ? null : type;
            ZPlatformOnListUIHandler uiHandler = getUiHandler();
            if (uiHandler != null) {
                // refresh makes the list load again, so the new filter takes effect from the first
                // page.
                uiHandler.refresh();
            }
        }
    }

    @Override
    public Bundle getBundle(String action) {
        Bundle bundle = super.getBundle(action);
        // Before any row is tapped, the base bundle goes out without ticket id or number.
        if (selectedTicket != null) {
            bundle.putString("ticketId", selectedTicket.getTicketId());
            bundle.putString("ticketNumber", selectedTicket.getTicketnumber());
        }
        return bundle;
    }
}
